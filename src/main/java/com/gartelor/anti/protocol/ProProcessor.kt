package com.gartelor.anti.protocol

import com.gartelor.anti.expansion.toRInt

/**
 * 解后回调
 * @property processCallback 帧数据回调
 */
class ProProcessor(
    private val processCallback:(ProFrame) -> Unit
) {

    private var bytes = ByteArray(256)
    private var writeIndex = 0

    /**
     * 打包
     */
    fun bonding(byteArray:ByteArray) {
        if (byteArray.isEmpty()) {
            return
        }
        // Only the first byte of a chunk is tested for 0x7E. Such a chunk drops any partial frame
        // collected so far.
        if (byteArray[0] == 0x7E.toByte()) {
            // 新包
            writeIndex = 0
        } else if (writeIndex + byteArray.size >= 256) {
            // 下一帧长度超出了最大值，抛弃
            writeIndex = 0
        }
        if (byteArray.size > bytes.size) {
            // 单包长度超出了缓冲区，抛弃
            writeIndex = 0
            return
        }
        // 写入到当前包中
        byteArray.copyInto(bytes,writeIndex,0,byteArray.size)
        // 设置书写位置
        writeIndex += byteArray.size
        if (writeIndex > 8) {
            // 最小逻辑帧长度为8 以上才行
            // 总长度为第5个字节
            val total = bytes[5].toRInt()
            if (writeIndex == total) {
                // 当前长度等于总长度则认为一帧已经完成，提交数据
                // copyOf gives the callback its own array, because the next frame overwrites this
                // buffer.
                ProFrame.parse(bytes.copyOf(total))?.let { processCallback(it) }
            }
        }
    }

}
