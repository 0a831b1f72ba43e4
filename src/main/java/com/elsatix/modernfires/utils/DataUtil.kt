/*
 * Converts between hexadecimal strings and byte arrays, with two characters for each byte.
 */
package com.elsatix.modernfires.utils

import java.util.Locale

/**
 * 将字符串形式的身份信息转换为以字节数组形式存储的身份信息
 * @param id
 * @return 字节流形式的身份信息
 */
fun transformIdentityToBytes(id: String): ByteArray? {
    var result: ByteArray? = null
    try {
        // An odd-length string drops its last character, so "ABC" gives one byte, 0xAB; a pair
        // that is not hex makes the whole result null.
        val length = id.length / 2
        result = ByteArray(length)
        for (i in 0..length - 1) {
            val s = id.substring(i * 2, (i + 1) * 2)
            result[i] = s.toInt(16).toByte()
        }
    } catch (e: NumberFormatException) {
        result = null
    }
    return result
}


fun bytesToHexString(data: ByteArray?, separator: String?): String {
    val splitter = if (separator == null) "" else separator
    var hexString = ""
    if (data != null && data.size > 0) {
        val sb = StringBuilder()
        for (b in data) {
            // The mask maps a signed byte into 0..255, so -1 becomes "FF" rather than "FFFFFFFF".
            val bb = b.toInt() and 0xff
            var blockHexString = Integer.toHexString(bb).uppercase(Locale.getDefault())
            if (blockHexString.length < 2) {
                blockHexString = "0$blockHexString"
            }
            sb.append(blockHexString).append(splitter)
        }
        // Removes the separator added after the last byte, so bytes 0x0A and 0xFF with ":" give
        // "0A:FF"; null or empty data gives "".
        sb.setLength(sb.length - splitter.length)
        hexString = sb.toString()
    }
    return hexString
}
