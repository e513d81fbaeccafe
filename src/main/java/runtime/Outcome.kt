package runtime

import java.io.Serializable

// Holds either a plain value or a Failure wrapping the thrown exception.
@JvmInline
value class Outcome<out T> internal constructor(
    private val value: Any?
) : Serializable {
    // discovery

    fun isSuccess(): Boolean = value !is Failure

    // value & exception retrieval

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * Empty, but it lets extension functions be declared on Outcome.Companion.
     */
    companion object

    /**
     * Internal, so code outside the module cannot build one; equality follows the wrapped
     * exception.
     */
    internal class Failure(@JvmField val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
