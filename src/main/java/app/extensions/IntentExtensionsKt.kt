/*
 * Wraps an Intent in a PendingIntent that starts an activity; requestCode and flags default to 0.
 */
package app.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

fun Intent.toActivityPendingIntent(context: Context,
                                   requestCode: Int = 0,
                                   flags: Int = 0) =
        PendingIntent.getActivity(context, requestCode,
                this, flags)
