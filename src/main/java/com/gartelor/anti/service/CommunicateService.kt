/*
 * Keeps one Bluetooth LE GATT link to a battery pack, polls it and passes the parsed replies to a
 * single client through the AIDL binder returned by onBind. A connectDevice call leads to
 * connectGatt, then to service discovery, then to enabling notifications on the ffe1
 * characteristic; once a descriptor write comes back, startMonitoring sends the start-up requests
 * and then polls for state. Each incoming notification goes to proProcessor, and the frames it
 * yields reach processorCallback, which caches them, stores the device, posts alerts and calls the
 * client. Every write goes through sendCharacteristic under one mutex, and shouldPause holds
 * polling back while a sleep or rename reply is pending.
 */
package com.gartelor.anti.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile.STATE_CONNECTED
import android.bluetooth.BluetoothProfile.STATE_DISCONNECTED
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.gartelor.anti.ICommunicateCallback
import com.gartelor.anti.ICommunicateInterface
import com.gartelor.anti.MainActivity
import com.gartelor.anti.R
import com.gartelor.anti.database.AppDataBase
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.expansion.getAlarmContentText
import com.gartelor.anti.expansion.isAbnormal
import com.gartelor.anti.expansion.toHex
import com.gartelor.anti.protocol.BatteryAlarm
import com.gartelor.anti.protocol.BatteryInfo
import com.gartelor.anti.protocol.BatteryState
import com.gartelor.anti.protocol.ProFrame
import com.gartelor.anti.protocol.ProProcessor
import com.tencent.mmkv.MMKV

import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import mu.KLogging

class CommunicateService : Service(), CoroutineScope {

    /**
     * Parent of every coroutine launched here, so cancelling it in onDestroy also ends the polling
     * loop, queued sends and a pending reconnect wait.
     */
    private val job: CompletableJob by lazy { Job() }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * Set in onBind; frames can only arrive after connectDevice, which is reachable only through
     * the binder onBind returns, so noticeProcessor finds it assigned.
     */
    private lateinit var notificationManager: NotificationManager

    companion object : KLogging() {
        // 电池蓝牙串口服务及其读写特征（通知 + 写）
        const val SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb"
        const val CHARACTER_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb"
        // 客户端特征配置描述符
        const val DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Held around each sendCharacteristic call, so the four start-up frames and any client request
     * never interleave with a poll; since the 200 ms wait runs inside the lock, writes are at
     * least 200 ms apart.
     */
    private val mutex = Mutex()

    private val dataBase by lazy { AppDataBase.getInstance(this) }

    /**
     * Maps a device address to its last name; written on every setting frame.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    private val serviceUUID: UUID by lazy { UUID.fromString(SERVICE_UUID) }
    private val characterUUID: UUID by lazy { UUID.fromString(CHARACTER_UUID) }
    private val descriptorUUID: UUID by lazy { UUID.fromString(DESCRIPTOR_UUID) }

    /**
     * Name and address of the link in use; disConnectDevice matches against currentAddress, and
     * renameReConnect reconnects to it.
     */
    private var currentName: String = ""
    private var currentAddress = ""
    private var currentConnectState: Int = STATE_DISCONNECTED

    /**
     * Last parsed values, kept across disconnects; addInfoCallback replays them only while the
     * state is connected, and currentBatteryState is also the previous state that noticeProcessor
     * compares against.
     */
    private var currentBatteryInfo: BatteryInfo? = null
    private var currentBatteryState: BatteryState? = null
    private var currentBatteryAlarm: BatteryAlarm? = null

    /**
     * The single client; addInfoCallback replaces it and onUnbind clears it.
     */
    private var mCallback: ICommunicateCallback? = null

    //初始化该蓝牙适配器
    private val bltAdapter: BluetoothAdapter by lazy {
        (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    private var bltDevice: BluetoothDevice? = null

    private var bluetoothGatt: BluetoothGatt? = null
    private var gattCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Polling coroutine of the current link; disconnectGatt and a STATE_DISCONNECTED report cancel
     * it.
     */
    private var monitoringSendJob: Job? = null

    /**
     * Lazy because processorCallback is declared further down and would still be null during
     * construction; the first access happens in onCharacteristicChanged, after the object is fully
     * built.
     */
    private val proProcessor by lazy { ProProcessor(processorCallback) }

    /**
     * Set true by the sleep and rename sends and cleared by their reply frames and by each new
     * startMonitoring, so the loop skips polls only in between.
     */
    private var shouldPause = false

    //蓝牙连接状态变化监听
    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Stored first so that the callbacks below, and startMonitoring later, report the new
            // state.
            currentConnectState = newState
            if (status == BluetoothGatt.GATT_SUCCESS) {
                logger.info { "GATT_SUCCESS" }
            }

            when (newState) {
                STATE_CONNECTED -> {
                    // The result arrives in onServicesDiscovered; the client is not told about the
                    // connection until startMonitoring has sent its start-up frames.
                    bluetoothGatt?.discoverServices()
                }
                STATE_DISCONNECTED -> {
                    // A link the pack dropped, or one out of range, is reported to the client too.
                    mCallback?.onConnectStateChange(currentName, currentAddress, currentConnectState)
                    // Polling stops and the handle is closed and dropped, so later sends find
                    // bluetoothGatt null and skip the write through the safe calls.
                    monitoringSendJob?.cancel()
                    bluetoothGatt?.close()
                    bluetoothGatt = null
                    bltDevice = null
                }
                else -> {}
            }

        }

        //开启观察
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // If the pack lacks this service, gattCharacteristic ends up null, no descriptor is
            // written, and polling never starts.
            val service = bluetoothGatt?.getService(serviceUUID)
            //根据UUID获取特征实例
            gattCharacteristic = service?.getCharacteristic(characterUUID)
            //设置通知！这一步是接收数据的关键！
            bluetoothGatt?.setCharacteristicNotification(gattCharacteristic, true)
            //为所有描述符设置“开启通知”
            gattCharacteristic?.descriptors?.forEach {
                // Each descriptor on the characteristic gets the enable value, and each write
                // produces its own onDescriptorWrite.
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                //写进设备
                bluetoothGatt?.writeDescriptor(it)
            }
        }

        //开启发送数据指令
        override fun onDescriptorWrite(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            // Each written descriptor that holds the enable value launches a polling coroutine,
            // whose Job replaces monitoringSendJob.
            if (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE.contentEquals(descriptor.value)) {
                monitoringSendJob = startMonitoring()
            }
        }

        //接收数据
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            logger.error { "接收:${characteristic.value.toHex()}" }
            // The processor was built with processorCallback, so parsed ProFrame values come back
            // through it; frame types it has no branch for are ignored.
            proProcessor.bonding(characteristic.value)
        }

    }

    private val processorCallback: (ProFrame) -> Unit = {
        when (it.frameType) {
            ProFrame.TYPE_SETTING_INFO -> {
                currentBatteryInfo = it.parseSetting()
                currentBatteryInfo?.apply {
                    mCallback?.onBatteryInfoChange(this)
                }
                // Runs on every setting frame, so the stored name follows the pack's current name.
                mmkv.putString(currentAddress, currentName)
                dataBase.deviceDao()
                    .insert(Device(currentAddress, currentName, lastConnectionTime = System.currentTimeMillis()))
            }
            ProFrame.TYPE_STATE_INFO -> {
                val batteryState = it.parseState()
                mCallback?.onBatteryStateChange(batteryState)
                // Must run before currentBatteryState is replaced; otherwise the new state would
                // be compared with itself and no alert would ever be posted.
                noticeProcessor(currentBatteryState, batteryState) //通知
                currentBatteryState = batteryState
            }
            ProFrame.TYPE_ALARM_INFO -> {
                currentBatteryAlarm = it.parseAlarm()
                currentBatteryAlarm?.apply {
                    mCallback?.onBatteryAlarm(this)
                }
            }
            ProFrame.TYPE_RECORD_COUNT -> {
                mCallback?.onRecordCountCallback(it.parseRecordCount())
            }
            ProFrame.TYPE_RECORD_INFO -> {
                mCallback?.onRecordCallback(it.parseRecordInfo())
            }
            ProFrame.TYPE_SLEEP_BLT -> {
                // The reply ends the pause, so polling resumes; if the pack accepted sleep, the
                // link is dropped here.
                shouldPause = false
                val parseSleepBlt = it.parseSleepBlt()
                mCallback?.onBatteryBleSleepCallback(parseSleepBlt)
                if (parseSleepBlt) {
                    disconnectGatt()
                }
            }
            ProFrame.TYPE_RENAME -> {
                shouldPause = false
                // The reply also ends the pause; an accepted rename disconnects and then
                // reconnects 3 s later.
                val parseRename = it.parseRename()
                mCallback?.onBatteryRenameCallback(parseRename)
                // The pack advertises its new name once the link is made again.
                if (parseRename) {
                    renameReConnect()
                }
            }
            ProFrame.TYPE_CLOCK -> {
                logger.info { it.frameLog() }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26: the low-importance "battery" channel is for the ongoing
        // notification, and the high-importance "battery_sound" channel is for alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "battery",
                    "ordinary",
                    NotificationManager.IMPORTANCE_LOW
                )
            )
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "battery_sound",
                    "ordinary_sound",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            //点击后跳转的页面
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, "battery")
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentIntent(pendingIntent)
            .setContentTitle(getString(R.string.notification_title))
            .setContentText(getString(R.string.notification_text))
            .build()

        try {
            // Foreground id 100 is separate from alert id 110; a failure here is printed and the
            // binder is still returned.
            startForeground(100, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //返回的实例，用于绑定服务的生命周期
        return object : ICommunicateInterface.Stub() {
            override fun connectDevice(name: String, address: String) {
                // Stored before connecting, because every state report to the client carries these
                // values.
                currentName = name
                currentAddress = address
                communicateGatt(address)
            }

            override fun disConnectDevice(name: String?, address: String?) {
                // currentAddress is a non-null String, so a null address never matches and nothing
                // happens.
                if (currentAddress == address) {
                    disconnectGatt()
                }
            }

            /**
             * A new callback first gets the current link state and, if connected, whatever info,
             * state and alarm are cached; only then does it replace mCallback, and a null argument
             * simply clears it.
             */
            override fun addInfoCallback(communicateCallback: ICommunicateCallback?) {
                if (communicateCallback != null) {
                    //初始化后刷新状态
                    communicateCallback.onConnectStateChange(
                        currentName,
                        currentAddress,
                        currentConnectState
                    )
                    if (currentConnectState == STATE_CONNECTED) {
                        currentBatteryInfo?.apply {
                            communicateCallback.onBatteryInfoChange(this)
                        }
                        currentBatteryState?.apply {
                            communicateCallback.onBatteryStateChange(this)
                        }
                        currentBatteryAlarm?.apply {
                            communicateCallback.onBatteryAlarm(this)
                        }
                    }
                }
                mCallback = communicateCallback
            }

            override fun obtainRecordCount() {
                sendObtainRecordCount()
            }

            override fun obtainRecord(index: Int) {
                sendObtainRecord(index)
            }

            override fun sleepBatteryBlt() {
                sendSleepBatteryBlt()
            }

            override fun renameBattery(newName: String) {
                // The cached name changes here and the rename frame goes to the pack. MMKV and
                // the database pick the name up with the next info frame.
                currentName = newName
                // Reported at once, so the client shows the new name before the pack replies.
                mCallback?.onConnectStateChange(currentName, currentAddress, currentConnectState)
                sendBatteryRename(newName)
            }

        }
    }

    //连接该地址: address 的蓝牙配件并开启GATT通道
    private fun communicateGatt(address: String) {
        // Closes any earlier link and reports it as disconnected before opening the new one.
        disconnectGatt()
        // 判断蓝牙当前状态:不可用->即打开
        if (!bltAdapter.isEnabled) {
            bltAdapter.enable()
        }
        //根据地址获取远程蓝牙设备
        bltDevice = bltAdapter.getRemoteDevice(address)
        //连接GATT通道
        bluetoothGatt = bltDevice?.connectGatt(this, false, gattCallback)
    }


    //每隔1s发送【读取电池状态】
    private fun startMonitoring() = launch {
        // A pause set for an earlier link (a sleep or rename sent with no reply) does not carry over.
        shouldPause = false
        //获取状态
        mutex.withLock {
            sendCharacteristic(sendObtainState)
            delay(300)
            sendCharacteristic(sendObtainInfo)
            delay(300)
            sendCharacteristic(setBMSClock())
            sendCharacteristic(sendObtainRecordCount)
        }
        // This is where the client learns the link is usable, after notifications are on and the
        // start-up requests are sent.
        mCallback?.onConnectStateChange(currentName, currentAddress, currentConnectState)
        while (isActive) {
            delay(1000L)
            // Set while a sleep or rename reply is pending; that reply, or a new link, clears it.
            if (shouldPause) {
                continue
            }

            mutex.withLock {
                sendCharacteristic(sendObtainState)
            }
        }
    }

    private fun sendObtainRecordCount() = launch {
        mutex.withLock {
            sendCharacteristic(sendObtainRecordCount)
        }
    }

    private fun sendObtainRecord(index: Int) = launch {
        mutex.withLock {
            sendCharacteristic(obtainAbnormal(index))
        }
    }

    private fun sendSleepBatteryBlt() = launch {
        // Set before the lock is taken, so polls stop even while this send is still waiting for
        // the lock.
        shouldPause = true
        mutex.withLock {
            sendCharacteristic(sendSleepBatteryBlt)
        }
    }

    private fun sendBatteryRename(newName: String) = launch {
        shouldPause = true
        mutex.withLock {
            sendCharacteristic(renameBytes(newName))
        }
    }

    private suspend fun sendCharacteristic(byteArray: ByteArray) {
        // Callers hold the mutex across this wait, which spaces successive writes out.
        delay(200L)
        gattCharacteristic?.value = byteArray
        bluetoothGatt?.writeCharacteristic(gattCharacteristic)
        // Logged whether or not a write took place.
        logger.info { characteristicLog(byteArray) }
    }

    private fun characteristicLog(byteArray: ByteArray) = "发送:${byteArray.toHex()}"

    /**
     * Runs after the rename reply; the 3000 ms wait comes between the disconnect and the new
     * connectGatt, and communicateGatt disconnects once more before reconnecting to the unchanged
     * currentAddress.
     */
    private fun renameReConnect() = launch {
        disconnectGatt()
        delay(3000)
        communicateGatt(currentAddress)
    }

    private fun disconnectGatt() {
        // The state is reported as disconnected at once rather than on the later GATT callback;
        // bluetoothGatt is not nulled here, and communicateGatt overwrites it.
        currentConnectState = STATE_DISCONNECTED
        mCallback?.onConnectStateChange(currentName, currentAddress, currentConnectState)
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
        monitoringSendJob?.cancel()
    }

    /**
     * Nothing is posted when the state is unchanged, or on the first state with no alarm text. If
     * the previous state was abnormal and the text is now empty, the alert reads "return to
     * normal"; otherwise it shows the alarm text.
     */
    private fun noticeProcessor(lastState: BatteryState?, state: BatteryState) {
        //判断状态是否发生变化
        if (!state.isChange(lastState)) {
            return
        }
        //获取
        val text = getAlarmContentText(this, state)
        if (lastState == null && text.isEmpty()) {
            return
        }
        var realText = text
        if (lastState != null && lastState.isAbnormal() && text.isEmpty()) {
            realText = getString(R.string.return_to_normal)
        }
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            //点击后跳转的页面
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, "battery")
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentIntent(pendingIntent)
            .setContentTitle(getString(R.string.notification_title))
            .setContentText(realText)
        // Before O the sound is set here. From O on, the high-importance "battery_sound" channel
        // decides it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        } else {
            builder.setChannelId("battery_sound")
        }
        // A fixed id, so each alert replaces the previous one instead of stacking.
        notificationManager.notify(110, builder.build())

    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Only the client callback is dropped; the connection and polling go on until onDestroy.
        mCallback = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // Once Android destroys the service, the link and the polling end with it.
        disconnectGatt()
        // Cancelled after disconnectGatt, so the polling job is already stopped and any remaining
        // sends or waits end with it.
        job.cancel()
        super.onDestroy()
    }
}
