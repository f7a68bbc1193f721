package com.ralvomex.util

object RandomUtil {
    fun getPositiveLong(): Long {
        val random = java.util.Random()
        // The high word is below Integer.MAX_VALUE, so the sign bit stays clear; for example, a
        // high word of 1 gives 4294967296 plus the low word.
        var uuid = random.nextInt(Integer.MAX_VALUE).toLong()
        uuid = uuid shl 32
        // mask the low word so a negative int does not set the sign bit
        uuid = uuid or (random.nextInt().toLong() and 0xFFFFFFFFL)
        return uuid
    }
}
