/*
 * Adds an exception as suppressed through the Platform implementation, but not onto itself.
 */
package runtime

import runtime.internal.Platform

fun Throwable.addSuppressedUnlessSame(exception: Throwable) {
    if (this !== exception) {
        Platform.implementation.addSuppressed(this, exception)
    }
}
