/*
 * Reports whether the package manager can find a package by querying its info;
 * NameNotFoundException means not installed.
 */
package com.symelor.core.utils

import android.content.Context
import android.content.pm.PackageManager

fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
    return try {
        context.packageManager
            .getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
