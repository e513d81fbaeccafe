/*
 * Network contract for scratch cards: fetch one by id or mark it read, each returned as a Single.
 */
package scratchcard.repository

import com.symelor.data.offer2.ScratchCardNetworkModel
import io.reactivex.Single

interface ScratchCardRemoteSource {

    fun markScratchCardRead(scratchCardId: String): Single<ScratchCardNetworkModel>
    fun getScratchCard(scratchCardId: String): Single<ScratchCardNetworkModel>

}
