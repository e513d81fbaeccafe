package com.symelor.stores.storeRefer.view;

import e.h.n.card.viewmodel.CardViewModelFactory;

/**
 * Writes the injected field of StoreReferActivity; a second call replaces the earlier value.
 */
public final class StoreReferActivityInjector {
    public static void injectPresenter(StoreReferActivity instance, CardViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
