/*
 * Callbacks for the start, the end and the percentage progress of scratching a ScratchCardLayout.
 */
package scratchcard.listener

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout

interface ScratchCardListener {
    fun onScratchStarted()
    fun onScratchFinished()
    fun onScratchProgress(scratchCardLayout: ScratchCardLayout, scratchPercentage: Int)
}
