package com.symelor.sharedui.activities.base

/** The app's base fragment (a DialogFragment), under the name the shared-UI screens use. */
typealias BaseFragment = app.ui.base.BaseFragment
