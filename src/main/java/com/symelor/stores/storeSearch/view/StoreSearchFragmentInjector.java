package com.symelor.stores.storeSearch.view;

import app.network.SchedulerProvider;
import store.search.viewmodel.StoreSearchViewModelFactory;

/**
 * Each method writes one injected field of StoreSearchFragment; a second call replaces the earlier value.
 */
public final class StoreSearchFragmentInjector {
    public static void injectViewModelFactory(StoreSearchFragment instance, StoreSearchViewModelFactory viewModelFactory) {
        instance.vmf = viewModelFactory;
    }

    public static void injectScheduler(StoreSearchFragment instance, SchedulerProvider scheduler) {
        instance.scheduler = scheduler;
    }
}
