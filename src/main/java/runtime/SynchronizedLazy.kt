/*
 * Computes a value on first read and caches it for all threads, taking the lock only while the
 * volatile field still holds the UninitializedValue sentinel.
 */
package runtime

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
private class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // Another thread may have finished initializing while this one waited for the
                // lock, so check again before running the initializer.
                if (_v2 !== UninitializedValue) {
                    _v2 as T
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Clearing the initializer lets whatever it captured be garbage collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializes an InitializedLazyImpl of the value, and reading value here forces initialization
     * first.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
