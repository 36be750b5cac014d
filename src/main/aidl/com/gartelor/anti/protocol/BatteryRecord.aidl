package com.gartelor.anti.protocol;

parcelable BatteryRecord;
