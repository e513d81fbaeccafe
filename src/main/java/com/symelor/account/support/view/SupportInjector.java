/*
 * Stores the given NormeVexViewModelFactory in a SupportFragment's vmf field, replacing any
 * earlier value.
 */
package com.symelor.account.support.view;

import app.normevex.viewmodel.NormeVexViewModelFactory;

public final class SupportInjector {
  public static void injectPresenter(SupportFragment instance,
      NormeVexViewModelFactory presenter) {
    instance.vmf = presenter;
  }
}
