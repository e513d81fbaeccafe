package com.melvito.feedback.home.view;

import app.features.feedback.home.viewmodel.FeedbackViewModelFactory;

public final class FeedBackBottomSheetFragmentInjector {
  /**
   * Sets the sheet's view model factory; FeedBackComponent calls it from inject.
   */
  public static void injectViewModelFactory(FeedBackBottomSheetFragment instance, FeedbackViewModelFactory viewModelFactory) {
    instance.vmf = viewModelFactory;
  }
}
