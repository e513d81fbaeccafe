/*
 * Defines the repository: pages are requested through its methods, and their results arrive on a
 * shared subject.
 */
package scratchcard.data

import app.network.Result
import io.reactivex.subjects.Subject

interface ScratchCardRepository {

    val results : Subject<Result<List<Any>>>

    fun loadMore()

    fun reload(refresh: Boolean)

    val lottieOffer: String
}
