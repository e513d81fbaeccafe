package com.symelor.sharedui.activities.base

/**
 * The app's activity that hosts one fragment, under the names the shared-UI screens use: each of
 * them overrides createFragment and nothing else of a host.
 */
typealias SingleFragmentActivity = app.ui.base.SingleFragmentActivity

typealias BaseFragmentActivity = app.ui.base.SingleFragmentActivity

typealias BaseFragmentHostActivity = app.ui.base.SingleFragmentActivity
