/*
 * Repository contract: the card actions return nothing, and results are observed through the state
 * Subject.
 */
package scratchcard.repository

import app.network.Result
import app.scratchcard.model.ScratchCardDetailsUiModel
import io.reactivex.subjects.Subject

interface ScratchCardRepository {

    fun markScratchCardAsRead(scratchCardId: String)
    fun revealScratchCard(scratchCardId: String)
    fun observeScratchCardState(): Subject<Result<ScratchCardDetailsUiModel>>

}
