/*
 * Computes the Modbus CRC-16 that frames carry in their last two bytes. Frame builders append
 * value, and checkBuf recomputes the CRC over the rest of a frame and compares it.
 */
package com.gartelor.anti.expansion

/**
 * CRC-16/MODBUS (初值 0xFFFF，反向多项式 0xA001)。
 * value holds the two CRC bytes swapped, as Modbus sends them, so toByteArray(value, 2)
 * .reversedArray() puts the CRC low byte first.
 */
class CRC16M {

    var value = 0

    /**
     * 计算 bytes 前 length 个字节的校验值
     */
    fun update(bytes: ByteArray, length: Int) {
        var crc = 0xFFFF
        for (i in 0 until length) {
            // toRInt keeps a negative byte such as 0x80 from setting bits above the low 8.
            crc = crc xor bytes[i].toRInt()
            repeat(8) {
                crc = if ((crc and 1) != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
            }
        }
        // Example: a CRC of 0x1234 is stored as 0x3412.
        value = (crc and 0xFF) shl 8 or (crc ushr 8)
    }

    companion object {
        /**
         * 末两字节为其前所有字节的 CRC，低字节在前
         */
        fun checkBuf(buf: ByteArray): Boolean {
            val crc = CRC16M().apply { update(buf, buf.size - 2) }.value
            return buf[buf.size - 2] == (crc shr 8).toByte() && buf[buf.size - 1] == crc.toByte()
        }

        /**
         * %X formats a Byte as unsigned, two upper-case digits per byte with no separator: 0x7E,
         * 0xFF gives "7EFF".
         */
        fun getBufHexStr(buf: ByteArray): String = buf.joinToString("") { "%02X".format(it) }
    }
}
