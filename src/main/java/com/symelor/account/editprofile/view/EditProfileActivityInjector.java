package com.symelor.account.editprofile.view;

import app.profile.viewmodel.ProfileViewModelFactory;

public final class EditProfileActivityInjector {
  /**
   * Writes the activity's factory field directly, so that field must stay visible to this package.
   */
  public static void injectViewModelFactory(EditProfileActivity instance,
      ProfileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
