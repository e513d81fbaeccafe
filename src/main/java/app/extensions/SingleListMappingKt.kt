package app.extensions

import io.reactivex.Single

/** Maps every item of the emitted list with [transform]. */
fun <T, R> Single<List<T>>.mapEachItem(transform: (T) -> R): Single<List<R>> = map { it.map(transform) }
