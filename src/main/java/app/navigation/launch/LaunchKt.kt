/*
 * Starts activities from a Destination's intent in several ways: a plain launch with optional task
 * clearing, a launch for a result from an activity or fragment, a launch guarded by
 * resolveActivity, and launchIntent with extras and a new-task flag. The wrappers that take the
 * destination as a parameter forward to the extension forms.
 */
package app.navigation.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.extensions.toast
import app.navigation.Navigator.Destination
import app.resources4.StringResources

/**
 * Assigns flags instead of adding them, so any flags already on the intent are replaced; new-task
 * plus clear-task finishes the existing task before this activity starts.
 */
fun Intent.clearIntentStack(): Intent {
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    return this
}

fun Context.launch(
    navigator: Destination,
    bundle: Bundle? = null,
    clearTask: Boolean = false
) {
    navigator.launch(
        context = this,
        bundle = bundle,
        clearTask = clearTask
    )
}

fun Destination.launch(
    context: Context,
    bundle: Bundle? = null,
    clearTask: Boolean = false,
) {
    // The bundle is passed as start options, not as extras; launchIntent is the form that adds
    // extras.
    context.startActivity(
        intent.apply {
            if (clearTask) clearIntentStack()
        },
        bundle
    )
}

fun Destination.launchForResult(activity: Activity, requestCode: Int, bundle: Bundle? = null) {
    activity.startActivityForResult(intent, requestCode, bundle)
}

@Suppress("DEPRECATION")
fun Destination.launchForResult(fragment: Fragment, requestCode: Int, bundle: Bundle? = null) {
    fragment.startActivityForResult(intent, requestCode, bundle)
}

/**
 * Nothing starts when no app resolves the intent, and the error toast appears only if showToast is
 * true.
 */
fun Destination.tryLaunch(context: Context, showToast: Boolean = false) {
    val intent = this.intent
    if (intent.resolveActivity(context.packageManager) == null) {
        if (showToast) {
            context.getString(StringResources.error_occurred).toast(context)
        }
    } else {
        context.startActivity(intent)
    }
}

/**
 * Starts the destination's activity; extras are added to the intent, and newTask starts it in a
 * new task (needed when the context is not an activity).
 */
fun Destination.launchIntent(context: Context, extras: Bundle? = null, newTask: Boolean = false) {
    context.startActivity(
        intent.apply {
            extras?.let { putExtras(it) }
            // addFlags keeps existing flags, unlike clearIntentStack, which overwrites them.
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    )
}

/**
 * Without this JvmName, this function would compile to the same JVM signature as the extension
 * launchIntent above.
 */
@JvmName("launchDestination")
fun launchIntent(destination: Destination, context: Context, extras: Bundle? = null, newTask: Boolean = false) {
    destination.launchIntent(context, extras, newTask)
}

/** The destination-first shape of launchForResult(fragment, requestCode), as the order screen calls it. */
fun launchForResultFragment(destination: Destination, fragment: Fragment, requestCode: Int) =
    destination.launchForResult(fragment, requestCode)
