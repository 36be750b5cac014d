package com.gartelor.anti;

import com.gartelor.anti.protocol.BatteryAlarm;
import com.gartelor.anti.protocol.BatteryInfo;
import com.gartelor.anti.protocol.BatteryRecord;
import com.gartelor.anti.protocol.BatteryState;

interface ICommunicateCallback {
    void onConnectStateChange(String name, String address, int state);
    void onBatteryInfoChange(in BatteryInfo info);
    void onBatteryStateChange(in BatteryState batteryState);
    void onBatteryAlarm(in BatteryAlarm alarm);
    void onRecordCountCallback(int totalCount);
    void onRecordCallback(in BatteryRecord record);
    void onBatteryBleSleepCallback(boolean success);
    void onBatteryRenameCallback(boolean success);
}
