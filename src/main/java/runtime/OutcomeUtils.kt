/*
 * Wraps exceptions as Outcome failures and rethrows any failure found in a value.
 */
package runtime

fun createFailure(exception: Throwable): Any = Outcome.Failure(exception)

fun throwOnFailure(value: Any?) {
    if (value is Outcome.Failure) {
        throw value.exception
    }
}
