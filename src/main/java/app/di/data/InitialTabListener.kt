package app.di.data

import app.initialtab.ui.InitialTabFragment

/**
 * Callback that receives the InitialTabFragment once it is ready.
 */
interface InitialTabListener {
    fun onInitialTabReady(fragment: InitialTabFragment)
}
