package com.symelor.stores.storeCategory.view;

import app.network.SchedulerProvider;
import app.store.viewmodel2.StoreListViewModelFactory;

/**
 * Each method writes one injected field of StoreCategoryFragment; a second call replaces the earlier value.
 */
public final class CategoryViewInjector {
  public static void injectViewModelFactory(StoreCategoryFragment instance, StoreListViewModelFactory viewModelFactory) {
    instance.vmf = viewModelFactory;
  }

  public static void injectSchedulerProvider(StoreCategoryFragment instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
