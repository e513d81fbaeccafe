/*
 * Window and screen helpers: hiding the soft keyboard, testing landscape orientation, and reading
 * the default display's size in pixels.
 */
package com.symelor.core.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.view.Window
import android.view.inputmethod.InputMethodManager


fun Activity.dismissKeyboard() {
    val imm: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides only while an input method is taking text; when nothing has focus, a null token is
    // passed.
    if (imm.isAcceptingText) {
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}


fun isLandscape(resources: Resources) =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE


fun Window.screenWidth(): Int {
    // getSize fills this Point, so x is the width and y is the height.
    val size = Point()
    this.windowManager.defaultDisplay.getSize(size)
    return size.x
}

fun Window.screenHeight(): Int {
    val size = Point()
    this.windowManager.defaultDisplay.getSize(size)
    return size.y
}

/** The screen width, under the names the dialogs call it by. */
fun Window.getScreenWidth(): Int = screenWidth()

/**
 * The extension above also compiles to a static getScreenWidth(Window), so this overload needs its
 * own JVM name to avoid a signature clash.
 */
@JvmName("screenWidthOf")
fun getScreenWidth(window: Window): Int = window.screenWidth()
