package com.gartelor.anti;

import com.gartelor.anti.ICommunicateCallback;

interface ICommunicateInterface {
    void connectDevice(String name, String address);
    void disConnectDevice(String name, String address);
    void addInfoCallback(ICommunicateCallback communicateCallback);
    void obtainRecordCount();
    void obtainRecord(int index);
    void sleepBatteryBlt();
    void renameBattery(String newName);
}
