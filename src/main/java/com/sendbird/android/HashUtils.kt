/*
 * Folds any number of values into one Int by the 31-multiplier scheme, giving each boxed primitive
 * a fixed per-type hash and using hashCode for everything else.
 */
package com.sendbird.android

internal object HashUtils {
    private fun hashValue(o: Any): Int = when (o) {
        is Int -> o
        is Char -> o.code
        is Short, is Byte -> (o as Number).toInt()
        is Boolean -> if (o) 1231 else 1237
        is Float -> java.lang.Float.floatToRawIntBits(o)
        is Long -> hashLong(o)
        is Double -> hashDouble(o)
        else -> o.hashCode()
    }

    /**
     * Xors the high 32 bits onto the low 32 before truncating, so 1L shl 32 hashes to 1 rather
     * than 0.
     */
    private fun hashLong(l: Long): Int = (l xor (l ushr 32)).toInt()
    private fun hashDouble(d: Double): Int = hashLong(java.lang.Double.doubleToRawLongBits(d))

    /**
     * Combines the hash codes of [values] in order; null values count as 0.
     */
    @JvmStatic
    fun hashAll(vararg values: Any?): Int {
        var result = 17
        for (value in values) {
            result = 31 * result + (if (value == null) 0 else hashValue(value))
        }
        return result
    }
}
