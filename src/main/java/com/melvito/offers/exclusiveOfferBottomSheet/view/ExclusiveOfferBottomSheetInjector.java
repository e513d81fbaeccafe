package com.melvito.offers.exclusiveOfferBottomSheet.view;

import app.offers.viewmodel.OffersViewModelFactory;

public final class ExclusiveOfferBottomSheetInjector {
  /**
   * Sets the sheet's view model factory; DaggerOfferComponent calls it from onOfferSelected.
   */
  public static void inject(ExclusiveOfferBottomSheetFragment instance, OffersViewModelFactory viewModelFactory) {
    instance.vmf = viewModelFactory;
  }
}
