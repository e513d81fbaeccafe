package com.symelor.sharedui.activities.base

/** The app's base activity, under the name the shared-UI screens use. */
typealias BaseActivity = app.ui.base.BaseActivity
