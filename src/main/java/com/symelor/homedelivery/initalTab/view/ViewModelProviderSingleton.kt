/*
 * Function object that asks ServiceLocator for an InitialTabViewModel on every call; whether the
 * result is new or shared depends on the locator.
 */
package com.symelor.homedelivery.initalTab.view

import unnamed.InitialTabViewModel
import unnamed.ServiceLocator

object ViewModelProviderSingleton : (() -> InitialTabViewModel) {
    override fun invoke() = ServiceLocator.provideInitialTabViewModel()
}
