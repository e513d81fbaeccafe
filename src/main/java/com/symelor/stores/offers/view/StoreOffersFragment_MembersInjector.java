package com.symelor.stores.offers.view;

import stores.review.create.viewmodel.CreateReviewViewModelFactory;

/**
 * Writes the injected field of StoreOffersFragment; a second call replaces the earlier value.
 */
public final class StoreOffersFragment_MembersInjector {
  public static void injectPresenter(StoreOffersFragment instance, CreateReviewViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
