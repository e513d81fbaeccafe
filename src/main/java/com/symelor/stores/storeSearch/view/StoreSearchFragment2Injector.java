package com.symelor.stores.storeSearch.view;

import app.network.SchedulerProvider;
import store.search.viewmodel.StoreSearchViewModelFactory;

/**
 * Each method writes one injected field of StoreSearchFragment2; a second call replaces the earlier value.
 */
public final class StoreSearchFragment2Injector {
    public static void injectViewModelFactory(StoreSearchFragment2 instance, StoreSearchViewModelFactory viewModelFactory) {
        instance.vmf = viewModelFactory;
    }

    public static void injectScheduler(StoreSearchFragment2 instance, SchedulerProvider scheduler) {
        instance.scheduler = scheduler;
    }
}
