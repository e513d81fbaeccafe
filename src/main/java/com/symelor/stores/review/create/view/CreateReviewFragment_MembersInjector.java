package com.symelor.stores.review.create.view;

import store.review.stickerviewmodel.ReviewStickerViewModelFactory;

/**
 * Writes the injected field of CreateReviewFragment; a second call replaces the earlier value.
 */
public final class CreateReviewFragment_MembersInjector {
  public static void injectPresenter(CreateReviewFragment instance, ReviewStickerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
