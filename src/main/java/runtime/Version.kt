/*
 * Packs the major, minor and patch numbers into one int, and versions compare, hash and test
 * equality by that code; CURRENT holds 1.5.31.
 */
package runtime

class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {

    private val versionCode: Int = encode(major, minor, patch)

    private fun encode(major: Int, minor: Int, patch: Int): Int {
        // A component above 255 would spill into the next byte, so it is rejected.
        if (major !in 0..255 || minor !in 0..255 || patch !in 0..255) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        }
        // Each component takes one byte, so 1.5.31 gives 65536 + 1280 + 31 = 66847.
        return major.shl(16) + minor.shl(8) + patch
    }

    override fun compareTo(other: Version): Int = versionCode - other.versionCode

    override fun equals(other: Any?): Boolean {
        val otherVersion = other as? Version ?: return false
        return versionCode == otherVersion.versionCode
    }

    override fun hashCode(): Int = versionCode

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT: Version = CurrentVersionValue.get()
    }
}

private object CurrentVersionValue {
    @JvmStatic
    fun get(): Version = Version(1, 5, 31)
}
