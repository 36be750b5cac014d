/*
 * Tests the battery frame format directly. frame builds a frame from start byte 0x7E, bytes 1 and
 * 0, the instruction, the secondary code and the total length, then adds the payload and a CRC16M
 * over all of those. parse feeds such a frame to ProFrame.parse and fails the test on null. The
 * tests cover the request builders, ProProcessor joining chunks, rejection of broken frames and
 * the fields each typed parser reads.
 */
package com.gartelor.anti.protocol

import com.gartelor.anti.expansion.CRC16M
import com.gartelor.anti.expansion.byteArrayList
import com.gartelor.anti.expansion.checkCRC16
import com.gartelor.anti.expansion.exampleFrameByteArray
import com.gartelor.anti.expansion.toByteArray
import com.gartelor.anti.service.obtainAbnormal
import com.gartelor.anti.service.renameBytes
import com.gartelor.anti.service.sendObtainInfo
import com.gartelor.anti.service.sendObtainRecordCount
import com.gartelor.anti.service.sendObtainState
import com.gartelor.anti.service.sendSleepBatteryBlt
import com.gartelor.anti.service.setBMSClock
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The frame rules the battery link rests on (ProFrame.parse logs through android.util.Log). */
@RunWith(RobolectricTestRunner::class)
class ProtocolTest {

    private fun frame(instruction: Int, secondary: Int, payload: ByteArray): ByteArray {
        // Six header bytes plus two CRC bytes make the 8 added to the payload size, so the length
        // byte counts the whole frame: a 47-byte payload gives 55.
        val head = byteArrayOf(0x7E, 1, 0, instruction.toByte(), secondary.toByte(), (payload.size + 8).toByte()) + payload
        // The CRC covers every byte before it and is appended in the reverse of toByteArray's
        // two-byte order.
        return head + toByteArray(CRC16M().apply { update(head, head.size) }.value, 2).reversedArray()
    }

    private fun parse(instruction: Int, secondary: Int, payload: ByteArray) = ProFrame.parse(frame(instruction, secondary, payload))!!

    @Test
    fun requestsAreWholeFramesAskingForTheirAnswer() {
        assertTrue(exampleFrameByteArray.checkCRC16())
        // Each request parses back as a frame from address 0 to 255, whose type is the type of the
        // answer it asks for.
        listOf(sendObtainInfo to ProFrame.TYPE_SETTING_INFO, sendObtainState to ProFrame.TYPE_STATE_INFO,
            sendObtainRecordCount to ProFrame.TYPE_RECORD_COUNT, obtainAbnormal(200) to ProFrame.TYPE_RECORD_INFO,
            sendSleepBatteryBlt to ProFrame.TYPE_SLEEP_BLT, renameBytes("Pack1") to ProFrame.TYPE_RENAME,
            setBMSClock() to ProFrame.TYPE_CLOCK).forEach { (request, type) ->
            val frame = ProFrame.parse(request)!!
            assertEquals(listOf(0, 255, type), listOf(frame.sourceAddress, frame.destinationAddress, frame.frameType))
        }
        // Index 200 goes out as the two bytes 200 and 0, low byte first.
        assertArrayEquals(byteArrayOf(200.toByte(), 0), ProFrame.parse(obtainAbnormal(200))!!.data)
        assertEquals("Pack1", String(ProFrame.parse(renameBytes("Pack1"))!!.data))
        assertEquals(5, ProFrame.parse(setBMSClock())!!.data.size)
    }

    @Test
    fun chunksJoinIntoFramesAndANewStartDropsAPartOne() {
        val frames = mutableListOf<ProFrame>()
        val processor = ProProcessor { frames += it }
        // The first chunk is fed once on its own before the full run. The new start in the run
        // must drop it, or no single clean frame would come out.
        processor.bonding(byteArrayList[0])
        byteArrayList.forEach { processor.bonding(it) }
        assertEquals(listOf(ProFrame.parse(exampleFrameByteArray)), frames)
    }

    @Test
    fun framesWithAWrongLengthOrCrcAreRejected() {
        // A 48-byte copy no longer matches the length the frame declares.
        assertNull(ProFrame.parse(exampleFrameByteArray.copyOf(48)))
        assertNull(ProFrame.parse(exampleFrameByteArray.copyOf().also { it[10] = 1 }))
        assertNull(ProFrame.parse(exampleFrameByteArray.copyOf().also { it[0] = 0 }))
    }

    @Test
    fun eachParserRejectsOtherTypesAndShortPayloads() {
        // 80 zero bytes are enough for every parser here, so a throw for other needs no short
        // payload; its type 0x99 belongs to no parser.
        val other = parse(0x99, 0x30, ByteArray(80))
        listOf(Triple(0x31, 0x31, 75) to ProFrame::parseSetting, Triple(0x32, 0x31, 34) to ProFrame::parseState,
            Triple(0x60, 0x30, 1) to ProFrame::parseAlarm, Triple(0x33, 0x31, 1) to ProFrame::parseRecordCount,
            Triple(0x33, 0x30, 3) to ProFrame::parseRecordInfo, Triple(0x44, 0x30, 2) to ProFrame::parseSleepBlt,
            Triple(0x46, 0x30, 2) to ProFrame::parseRename, Triple(0x41, 0x30, 2) to ProFrame::parseClock
        ).forEach { (short, parser) ->
            assertThrows(Throwable::class.java) { parser(other) }
            // Each triple pairs a parser's own instruction and secondary code with a payload too
            // short for it. Record count and record info share instruction 0x33 and differ only by
            // secondary code, 0x31 against 0x30.
            assertThrows(Throwable::class.java) { parser(parse(short.first, short.second, ByteArray(short.third))) }
        }
    }

    @Test
    fun parsersReadTheirFields() {
        val payload = ByteArray(47).apply {
            this[0] = 80; this[5] = 0x10; this[6] = 0x32
            byteArrayOf(0x30, 0xF8.toByte(), 0xFF.toByte(), 0xFF.toByte()).copyInto(this, 11)
            this[30] = 4; this[34] = 0x20; this[35] = 0x0D; this[36] = 21; this[44] = 4
        }
        val state = parse(0x32, 0x31, payload).parseState()
        // Multi-byte fields read low byte first. Bytes 5–6 give 0x3210 = 12816, and bytes 11–14
        // give 0xFFFFF830, which is -2000 as a signed 32-bit value. Bytes 34–35 give cell 1's
        // 0x0D20 = 3360, and byte 36 gives its 21.
        assertEquals(listOf(80, 12816, -2000, 3360, 21), listOf(state.soc, state.voltage, state.current, state.cells[1].voltage, state.cells[1].temperature))
        assertEquals(listOf(0, 4, 0, 0), state.cells.map { it.state })
        // A new soc alone counts as no change, while a changed cell state at byte 44 does.
        assertFalse(state.isChange(parse(0x32, 0x31, payload.copyOf().also { it[0] = 20 }).parseState()))
        assertTrue(state.isChange(parse(0x32, 0x31, payload.copyOf().also { it[44] = 0 }).parseState()))

        val record = parse(0x33, 0x30, byteArrayOf(12, 0, 3, 0, 26, 12, 15, 9, 7, 0x01, 0x04, 0x01)).parseRecordInfo()
        assertEquals(3, record.index)
        record.records.single().run {
            // The year byte 26 reads as 2026.
            assertEquals(listOf(2026, 12, 15, 9, 7), listOf(year, month, day, hour, minute))
            assertTrue(cellChargingOverVoltageProtection && shortCircuitProtection && troubleRelease && isEffective)
            assertFalse(cellOverDischargeUnderVoltageProtection || longInterruptionCommunication)
        }
        assertEquals(BatteryAlarm(dischargeOverCurrent = true, reserved = true), parse(0x60, 0x30, byteArrayOf(1, 0x80.toByte())).parseAlarm())
        // Bytes 2 and 1 read low byte first: 1 × 256 + 2 = 258.
        assertEquals(258, parse(0x33, 0x31, byteArrayOf(2, 1)).parseRecordCount())
        // For rename and sleep replies, a 0 byte means success and 1 does not.
        assertTrue(parse(0x46, 0x30, byteArrayOf(0)).parseRename())
        assertFalse(parse(0x44, 0x30, byteArrayOf(1)).parseSleepBlt())
    }
}
