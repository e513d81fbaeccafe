/*
 * Stores the given ReferralViewModelFactory in a ChangeLanguageFragment's viewModelFactory field,
 * replacing any value already there.
 */
package com.symelor.account.languagepreference.view;

import app.referral.viewmodel.ReferralViewModelFactory;

public final class LanguagePreferenceInjector {
  public static void injectPresenter(ChangeLanguageFragment instance,
      ReferralViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}
