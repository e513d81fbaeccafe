/*
 * Two static setters each assign one fragment field directly, so those fields must be reachable
 * from this package; the calls are independent and may come in either order.
 */
package com.symelor.stores.details.view;

import app.network.SchedulerProvider;
import e.h.n.n.viewmodel.CartViewModelFactory;

/**
 * Writes StoreDetailsFragment's injected fields for DaggerStoreDetailsComponent.
 */
public final class StoreDetailsFragmentInjector {
    public static void injectViewModelFactory(StoreDetailsFragment instance, CartViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectScheduler(StoreDetailsFragment instance, SchedulerProvider scheduler) {
        instance.scheduler = scheduler;
    }
}
