package com.gartelor.anti.protocol;

parcelable BatteryInfo;
