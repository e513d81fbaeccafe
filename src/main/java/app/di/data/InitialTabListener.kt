package app.di.data

import app.initialtab.ui.InitialTabInstance

/**
 * Callback that receives the InitialTabInstance once it is ready.
 */
interface InitialTabListener {
    fun onInitialTabReady(fragment: InitialTabInstance)
}
