/*
 * Builds Android share intents for an image with text, or for text alone. OTHER opens a system
 * chooser, and any other ShareTarget aims at that one app. Both builders return null when that app
 * is not installed or when building throws; on a throw the exception is logged to analytics and
 * passed to errorBlock first. A ViewPager2 helper finds the fragment on the current page.
 */
package com.symelor.sharedui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsHolder
import app.extensions.toUri
import com.symelor.core.utils.isPackageInstalled
import java.io.File

fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // FragmentStateAdapter tags its fragments "f" plus the item id, which matches currentItem only
    // while item ids equal positions. Returns null when no fragment has that tag.
    return fragmentManager.findFragmentByTag("f" + currentItem)
}

fun createShareIntent(
    context: Context,
    subject: String,
    content: String,
    imagePath: Uri,
    mediaType: ShareTarget = ShareTarget.OTHER,
    errorBlock: (e: Exception) -> Unit = {}
): Intent? {
    return try {
        val imageFile = File(imagePath.path ?: "")
        // The path is wrapped in a File and turned into a Uri through the toUri extension; any
        // exception here ends in the catch below.
        val imageUri = imageFile.toUri(context)
        var shareIntent: Intent? = null
        if (mediaType == ShareTarget.OTHER) {
            shareIntent = Intent(Intent.ACTION_SEND).apply {
                this.type = "image/jpeg"
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, content)
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // Grants the receiving app read access to the image Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            shareIntent = Intent.createChooser(shareIntent, "Share Using")
        } else {
            // For a named app the intent is built only if its package is installed; otherwise
            // shareIntent stays null and null is returned.
            if (isPackageInstalled(context, mediaType.getPackageName())) {
                shareIntent = Intent(Intent.ACTION_SEND).apply {
                    this.type = "image/jpeg"
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, content)
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setPackage(mediaType.getPackageName())
                }
            }
        }
        shareIntent
    } catch (e: Exception) {
        AnalyticsHolder.instance.logException(e)
        errorBlock.invoke(e)
        null
    }
}

fun createTextShareIntent(
    context: Context,
    content: String,
    mediaType: ShareTarget = ShareTarget.OTHER,
    errorBlock: (e: Exception) -> Unit = {}
): Intent? {
    return try {
        var shareIntent: Intent? = null
        if (mediaType == ShareTarget.OTHER) {
            shareIntent = Intent(Intent.ACTION_SEND).apply {
                this.type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, content)
            }
            shareIntent = Intent.createChooser(shareIntent, "Share Using")
        } else {
            if (isPackageInstalled(context, mediaType.getPackageName())) {
                shareIntent = Intent(Intent.ACTION_SEND).apply {
                    this.type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, content)
                    setPackage(mediaType.getPackageName())
                }
            }
        }
        shareIntent
    } catch (e: Exception) {
        AnalyticsHolder.instance.logException(e)
        errorBlock.invoke(e)
        null
    }
}
