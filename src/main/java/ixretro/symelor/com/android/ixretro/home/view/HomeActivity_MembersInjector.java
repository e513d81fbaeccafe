/*
 * Static setters for HomeActivity's four @Inject fields; each takes one value per call and does no
 * null check.
 */
package ixretro.symelor.com.android.ixretro.home.view;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.symelor.core.utils.LocationFacade;

import ixretro.symelor.com.android.ixretro.viewmodel.ViewModelFactory;

/**
 * Each method writes one injected field of HomeActivity; a second call replaces the earlier value.
 */
public final class HomeActivity_MembersInjector {
  /**
   * HomeActivity's onCreate uses locationFacade and viewModelFactory right after injection.
   * Reading a lateinit field before its setter has run throws
   * UninitializedPropertyAccessException.
   */
  public static void injectLocationFacade(HomeActivity instance, LocationFacade locationFacade) {
    instance.locationFacade = locationFacade;
  }

  public static void injectViewModelFactory(HomeActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsTracker(HomeActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectPreferences(HomeActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
