package com.symelor.stores.storeSearch.view;

import app.network.SchedulerProvider;
import store.search.viewmodel.StoreSearchViewModelFactory;

/**
 * Each method writes one injected field of GlobalSearchActivity; a second call replaces the earlier value.
 */
public final class GlobalSearchActivityInjector {
    public static void injectViewModelFactory(GlobalSearchActivity instance, StoreSearchViewModelFactory viewModelFactory) {
        instance.vmf = viewModelFactory;
    }

    public static void injectScheduler(GlobalSearchActivity instance, SchedulerProvider scheduler) {
        instance.scheduler = scheduler;
    }
}
