package com.melvito.feedback.home.view;

import app.bogo.viewmodel.BogoViewModelFactory;

public final class FeedBackBottomSheetFragmentInjector {
  /**
   * Sets the sheet's view model factory; FeedBackComponent calls it from inject.
   */
  public static void injectViewModelFactory(FeedBackBottomSheetFragment instance, BogoViewModelFactory viewModelFactory) {
    instance.vmf = viewModelFactory;
  }
}
