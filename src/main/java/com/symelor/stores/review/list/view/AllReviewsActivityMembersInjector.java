package com.symelor.stores.review.list.view;

import retailer.ui.viewmodel.RetailerViewModelFactory;

/**
 * Writes the injected field of AllReviewsActivity; a second call replaces the earlier value.
 */
public final class AllReviewsActivityMembersInjector {
  public static void injectViewModelFactory(AllReviewsActivity instance, RetailerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
