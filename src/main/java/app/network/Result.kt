package app.network

sealed class Result<out T> {
    /**
     * Success and Progress have var fields, so their contents can change after creation.
     */
    data class Success<T>(var data: T) : Result<T>()
    data class Failure<T>(val e: Throwable) : Result<T>() {
        /** The name most callers read the cause under. */
        val error: Throwable get() = e
    }
    data class Progress<T>(var loading: Boolean) : Result<T>() {
        /** The name most callers read the flag under. */
        val isLoading: Boolean get() = loading
    }

    companion object {
        fun <T> success(data: T): Result<T> = Success(data)
        fun <T> failure(e: Throwable): Result<T> = Failure(e)
        /**
         * Called with no argument, this reports that loading is under way.
         */
        fun <T> progress(loading: Boolean = true): Result<T> = Progress(loading)
    }
}
