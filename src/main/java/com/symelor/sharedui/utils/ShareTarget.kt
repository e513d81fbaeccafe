/*
 * Gives each share destination the Android package name of its app, read through getPackageName;
 * OTHER leads to the chooser.
 */
package com.symelor.sharedui.utils

import app.extensions.getEmptyString

enum class ShareTarget(private val packageName: String) {
    FACEBOOK("com.facebook.katana"),
    WHATSAPP("com.whatsapp"),
    INSTAGRAM("com.instagram.android"),
    TELEGRAM("org.telegram.messenger"),
    FACEBOOK_MESSENGER("com.facebook.orca"),
    OTHER(getEmptyString());

    fun getPackageName(): String {
        return packageName
    }
}
