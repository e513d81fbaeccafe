/*
 * Declares the remote source of scratch cards: the first page is fetched by page number, and later
 * pages by a query string.
 */
package scratchcard.data

import app.api.envelope.PaginationDataEnvelope
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import io.reactivex.Single

interface ScratchCardRemote {
    fun getScratchCard(page: Int, offset: Long): Single<PaginationDataEnvelope<ScratchCardRemoteResponse>>
    fun getMoreScratchCards(queryString: String): Single<PaginationDataEnvelope<ScratchCardRemoteResponse>>
}
