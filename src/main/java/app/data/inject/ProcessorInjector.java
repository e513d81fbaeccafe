package app.data.inject;

import arrival.viewmodel.ArrivalViewModelFactory;

public final class ProcessorInjector {
  /**
   * Sets the view model factory on the given {@link ArrivalFragment}.
   */
  public static void injectProcessor(ArrivalFragment target,
      ArrivalViewModelFactory viewModelFactory) {
    // Overwrites any earlier value. The argument is stored without a null check.
    target.viewModelFactory = viewModelFactory;
  }
}
