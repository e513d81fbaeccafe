/*
 * Inflates layouts from a Context or a ViewGroup and runs a block on each view that a
 * ConstraintLayout Group references.
 */
package app.ui.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Group

fun Context.inflate(
    @LayoutRes layoutRes: Int,
    rootLayout: ViewGroup? = null,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(this).inflate(layoutRes, rootLayout, attachToRoot)

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Each id is looked up from rootView, so every referenced view must be in that hierarchy, or the
 * call on a missing view throws.
 */
fun Group.onChildrens(block: View.() -> Unit) = referencedIds
    .forEach { id -> rootView.findViewById<View>(id).block() }
