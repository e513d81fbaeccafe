/*
 * Stores the given MemberViewModelFactory in an AuthActivity's viewModelFactory field, replacing
 * any earlier value.
 */
package com.symelor.auth.host.view;

import app.viewmodel2.MemberViewModelFactory;

public final class AuthInjector {
  public static void injectPresenter(AuthActivity instance,
      MemberViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}
