package com.symelor.stores.shopElasticSearch.view;

import app.network.SchedulerProvider;
import shop.search.viewmodel.SearchViewModelFactory;

/**
 * Each method writes one injected field of ShopSearchFragment; DaggerShopComponent calls both.
 */
public final class ShopSearchFragmentMembersInjector {
  public static void injectViewModelFactory(ShopSearchFragment instance, SearchViewModelFactory vmf) {
    instance.vmf = vmf;
  }

  public static void injectSchedulerProvider(ShopSearchFragment instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }
}
