package com.melvito.offers.bogoOfferBottomSheet.view;

import offers.bogo.viewmodel.BogoViewModelFactory;

public final class BogoOfferBottomSheetFragmentInjector {
  /**
   * Sets the sheet's view model factory; DaggerOffersComponent calls it from inject.
   */
  public static void injectViewModelFactory(BogoOfferBottomSheetFragment instance, BogoViewModelFactory viewModelFactory) {
    instance.vmf = viewModelFactory;
  }
}
