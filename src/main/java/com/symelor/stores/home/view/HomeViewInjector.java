package com.symelor.stores.home.view;

import store.home.viewmodel.StoreHomeReferViewModelFactory;

/**
 * Writes the injected field of StoresHomeFragment; a second call replaces the earlier value.
 */
public final class HomeViewInjector {
  public static void inject(StoresHomeFragment instance, StoreHomeReferViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
