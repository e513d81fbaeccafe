/*
 * Assigns a WebViewViewModelFactory straight to a WebViewContainerActivity's viewModelFactory
 * field, without any checks.
 */
package com.symelor.genericwebview.webviewcontainer.view;

import webview.viewmodel.WebViewViewModelFactory;

public final class WebViewContainerInjector {
  public static void injectPresenter(WebViewContainerActivity activity, WebViewViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
