package com.gartelor.anti.protocol;

parcelable BatteryAlarm;
