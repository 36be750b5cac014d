/*
 * Stand-in for the battery pack (compiled with the tests and the start command, not into the app): a
 * 4-cell lithium pack's BMS behind a Bluetooth LE serial module, on Robolectric's Bluetooth shadows. It
 * advertises under its name and address, accepts the app's GATT connection, offers the serial service,
 * and answers each command frame written to it with a frame built from its own state, sent as 20-byte
 * notifications from its own radio thread. A caller changes its state through the public fields.
 */
package com.gartelor.anti.host

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.SystemClock
import com.gartelor.anti.expansion.CRC16M
import com.gartelor.anti.service.CommunicateService
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

class BatteryPack(name: String = "BAT-12V100", val address: String = "C4:7F:51:0A:12:34") {
    var name = name
        private set
    /** Cell voltages in mV, current in mA (charging > 0), box temperature in °C, charge in %. */
    val cells = intArrayOf(3312, 3305, 3318, 3309)
    @Volatile var current = 0
    @Volatile var temperature = 25
    @Volatile var soc = 86
    var cycles = 37
    var ratedCapacity = 100 // Ah
    var effectiveCapacity = 960 // 0.1 Ah
    var asleep = false
        private set
    /** History as the pack stores it, oldest first: year-2000, month, day, hour, minute, flags (2), released. */
    val records = mutableListOf<ByteArray>()
    val voltage: Int get() = cells.sum()

    val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)!!
    private val radio = Executors.newSingleThreadScheduledExecutor { Thread(it, "battery-pack radio").apply { isDaemon = true } }
    private val characteristic = BluetoothGattCharacteristic(CHARACTERISTIC,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
        addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    private val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(characteristic) }
    @Volatile private var link: BluetoothGatt? = null
    @Volatile private var appCallback: BluetoothGattCallback? = null
    @Volatile private var notifying = false
    private var clockOffset = 0L
    private var logged = 0

    init {
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { if (!asleep) accept(it) }
        log(0b1, false, 3 * DAY) // a cell over-voltage on a charger three days ago, cleared 20 minutes later
        log(0b1, true, 3 * DAY - 20 * MINUTE)
        log(DISCHARGE_OVER, false, DAY) // a discharging over-current yesterday
        log(DISCHARGE_OVER, true, DAY - MINUTE)
    }

    /** Puts the pack in the phone's reach: it shows up in LE scans, those to come and those running. */
    fun inRange() {
        val scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
        val advert = name.toByteArray()
        val result = ScanResult(device, ScanRecord.parseFromBytes(byteArrayOf((advert.size + 1).toByte(), 9) + advert),
            -58, SystemClock.elapsedRealtimeNanos())
        scanner.addScanResult(result)
        // Running scans hear of the pack once, synchronously inside this call. A phone delivers an
        // all-matches scan's results on the main thread, once for each advertisement it hears.
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    fun close() = radio.shutdownNow()

    /** The app's connectGatt reached the pack: it offers its service and accepts a moment later. */
    private fun accept(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(characteristic)
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) {
                if (state == BluetoothProfile.STATE_DISCONNECTED && link == g) link = null
                app.onConnectionStateChange(g, status, state)
            }
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
                notifying = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE.contentEquals(d.value)
                app.onDescriptorWrite(g, d, status)
            }
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val frame = c.value.copyOf()
                app.onCharacteristicWrite(g, c, status)
                if (!radio.isShutdown) radio.execute { answer(g, frame) } // a pack switched off answers nothing
            }
        })
        radio.schedule({ link = gatt; appCallback = app; notifying = false; shadow.notifyConnection(address) }, 100, TimeUnit.MILLISECONDS)
    }

    /** The firmware: checks a command frame and answers it from the pack's state; anything else is ignored. */
    private fun answer(gatt: BluetoothGatt, frame: ByteArray) {
        if (frame.size < 8 || frame[0] != START || frame.u(5) != frame.size || !CRC16M.checkBuf(frame)) return
        val request = frame.copyOfRange(6, frame.size - 2)
        val payload = when (frame.u(3) to frame.u(4)) {
            0x31 to 0x31 -> settings()
            0x32 to 0x31 -> state()
            0x60 to 0x30 -> le(alarms(), 2)
            0x33 to 0x31 -> { watch(); le(records.size, 2) }
            0x33 to 0x30 -> if (request.size < 2) return else records(request.u16(0))
            0x44 to 0x30 -> byteArrayOf(0).also { asleep = true }
            0x46 to 0x30 -> rename(String(request))
            0x41 to 0x30 -> setClock(request)
            else -> return
        }
        val head = byteArrayOf(START, ADDRESS, frame[1], frame[3], frame[4], (payload.size + 8).toByte()) + payload
        val crc = CRC16M().apply { update(head, head.size) }.value // its two bytes swapped: low byte first
        val reply = head + byteArrayOf((crc shr 8).toByte(), crc.toByte())
        for (i in reply.indices step 20) send(gatt, reply.copyOfRange(i, minOf(i + 20, reply.size)))
        if (asleep) radio.schedule({ shadowOf(gatt).notifyDisconnection(address) }, 50, TimeUnit.MILLISECONDS)
    }

    /** One notification; each carries its own value, as Android hands it over beside the characteristic. */
    private fun send(gatt: BluetoothGatt, chunk: ByteArray) {
        if (link != gatt || !notifying || !shadowOf(gatt).isConnected) return
        // Android hands over the characteristic found by service discovery. This one is a new
        // object outside any service, so getService() gives null and only its UUID and value
        // match.
        val ch = BluetoothGattCharacteristic(CHARACTERISTIC, characteristic.properties, characteristic.permissions).apply { value = chunk }
        appCallback?.onCharacteristicChanged(gatt, ch, chunk)
    }

    private fun rename(newName: String): ByteArray {
        if (newName.isEmpty()) return byteArrayOf(1)
        name = newName
        shadowOf(device).setName(newName)
        return byteArrayOf(0)
    }

    private fun setClock(p: ByteArray): ByteArray = try {
        val set = Calendar.getInstance().apply { isLenient = false; set(2000 + p.u(0), p.u(1) - 1, p.u(2), p.u(3), p.u(4), 0); timeInMillis }
        clockOffset = set.timeInMillis - System.currentTimeMillis()
        byteArrayOf(0)
    } catch (e: Exception) {
        byteArrayOf(1)
    }

    /** Settings: full voltage, groups, deviation, cells, volume, backlight, rated capacity (4), periods, then the limits. */
    private fun settings(): ByteArray = byteArrayOf(146.toByte(), 4, 2, cells.size.toByte(), 3, 5) + le(ratedCapacity, 4) +
        byteArrayOf(30, 30, 72) + le(50, 2) + byteArrayOf(1) +
        intArrayOf(14_400, 200, PACK_HIGH, 13_800, 11_000, PACK_LOW, 12_000, 3_600, CELL_HIGH, 3_400, 2_800, CELL_LOW, 3_000,
            55, HOT_CHARGE, 50, HOT_DISCHARGE, 5, COLD_CHARGE, 100, CHARGE_MAX / 1000, 95, 120, DISCHARGE_MAX / 1000)
            .fold(ByteArray(0)) { out, v -> out + le(v, 2) } + "BP2024000042".toByteArray()

    /** State as BatteryState reads it: soc, current/voltage/temperature states, box temperature, voltage, alarms,
     *  minutes to full, current, effective capacity, reserved, cycles, reserved, cells (mV, °C), the cells' states. */
    private fun state(): ByteArray {
        val p = watch()
        val currentState = when {
            p and SHORT != 0 -> 4
            p and DISCHARGE_OVER != 0 -> 3
            p and CHARGE_OVER != 0 -> 12
            current > 0 -> 10
            current < 0 -> 1
            else -> 0
        }
        val voltageState = if (p and 0b100 != 0) 12 else if (p and 0b1000 != 0) 2 else 0
        val temperatureState = if (p and 0b10_0000 != 0) 12 else if (p and 0b1000_0000 != 0) 5 else if (p and 0b1_0000 != 0) 14 else 0
        val minutes = if (current > 0) effectiveCapacity * (100 - soc) * 60 / current else 0
        return byteArrayOf(soc.toByte(), currentState.toByte(), voltageState.toByte(), temperatureState.toByte(), temperature.toByte()) +
            le(voltage, 2) + le(alarms(), 2) + le(minutes, 2) + le(current, 4) + le(effectiveCapacity, 4) + ByteArray(4) +
            le(cycles, 2) + ByteArray(5) + byteArrayOf(cells.size.toByte()) +
            cells.fold(ByteArray(0)) { out, mv -> out + le(mv, 2) + byteArrayOf(temperature.toByte()) } +
            ByteArray(4) { cellState(cells[it]).toByte() }
    }

    private fun cellState(mv: Int) = if (mv >= CELL_HIGH) 4 else if (mv <= CELL_LOW) 2 else 0

    /** Protections in the records' flag layout (first byte bits 0-7, second byte bits 0-2). */
    private fun protections(): Int {
        val charging = current > 0
        val discharging = current < 0
        return bits(cells.any { it >= CELL_HIGH }, cells.any { it <= CELL_LOW }, voltage >= PACK_HIGH, voltage <= PACK_LOW,
            charging && temperature <= COLD_CHARGE, charging && temperature >= HOT_CHARGE,
            discharging && temperature <= -20, discharging && temperature >= HOT_DISCHARGE,
            current >= CHARGE_MAX, current <= -DISCHARGE_MAX, current <= -SHORT_CIRCUIT)
    }

    /** Alarms in BatteryAlarm's order: warnings before the protections trip. */
    private fun alarms(): Int {
        val charging = current > 0
        val discharging = current < 0
        val warn = bits(current <= -120_000, current >= 100_000, charging && temperature >= 55, discharging && temperature >= 55,
            charging && temperature <= 5, discharging && temperature <= -10, voltage >= 14_400, voltage <= 11_000,
            cells.any { it >= 3_600 }, cells.any { it <= 2_800 }, soc <= 20)
        val p = protections()
        return warn or (bits(warn and 0x156 != 0, warn and 0x6A9 != 0, p and CHARGE_SIDE != 0, p and CHARGE_SIDE.inv() != 0) shl 11)
    }

    /** The BMS logs each change of its protections, what tripped or what cleared, and returns them. */
    @Synchronized
    private fun watch(): Int {
        val now = protections()
        if (now != logged) log(if (now != 0) now else logged, now == 0, 0)
        logged = now
        return now
    }

    private fun log(flags: Int, released: Boolean, ago: Long) {
        val c = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + clockOffset - ago }
        records += byteArrayOf((c[Calendar.YEAR] - 2000).toByte(), (c[Calendar.MONTH] + 1).toByte(), c[Calendar.DAY_OF_MONTH].toByte(),
            c[Calendar.HOUR_OF_DAY].toByte(), c[Calendar.MINUTE].toByte()) + le(flags, 2) + byteArrayOf(if (released) 1 else 0)
    }

    /** The newest ten records at or below the index: total, index of the newest sent, then the records. */
    private fun records(index: Int): ByteArray {
        watch()
        val all = records.toList()
        val last = minOf(index, all.size - 1)
        val page = if (last < 0) emptyList() else all.subList(maxOf(0, last - 9), last + 1)
        return le(all.size, 2) + le(maxOf(last, 0), 2) + page.fold(ByteArray(0)) { out, r -> out + r }
    }

    companion object {
        private val SERVICE = UUID.fromString(CommunicateService.SERVICE_UUID)
        private val CHARACTERISTIC = UUID.fromString(CommunicateService.CHARACTER_UUID)
        private val CCCD = UUID.fromString(CommunicateService.DESCRIPTOR_UUID)
        private const val START = 0x7E.toByte()
        private const val ADDRESS: Byte = 1
        private const val CELL_HIGH = 3_650
        private const val CELL_LOW = 2_500
        private const val PACK_HIGH = 14_600
        private const val PACK_LOW = 10_000
        private const val HOT_CHARGE = 65
        private const val HOT_DISCHARGE = 70
        private const val COLD_CHARGE = 0
        private const val CHARGE_MAX = 110_000
        private const val DISCHARGE_MAX = 150_000
        private const val SHORT_CIRCUIT = 300_000
        private const val CHARGE_OVER = 0x100
        private const val DISCHARGE_OVER = 0x200
        private const val SHORT = 0x400
        private const val CHARGE_SIDE = 0b1_0011_0101
        private const val MINUTE = 60_000L
        private const val DAY = 24 * 60 * MINUTE

        private fun bits(vararg on: Boolean) = on.foldIndexed(0) { i, acc, b -> if (b) acc or (1 shl i) else acc }
        private fun le(value: Int, size: Int) = ByteArray(size) { (value shr 8 * it).toByte() }
        private fun ByteArray.u(i: Int) = this[i].toInt() and 0xFF
        private fun ByteArray.u16(i: Int) = u(i) or (u(i + 1) shl 8)
    }
}
