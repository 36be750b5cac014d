package com.gartelor.anti.protocol;

parcelable BatteryState;
