package com.symelor.ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group

/** Runs action on each view the group references (its ids, looked up in the group's parent). */
fun Group.forEachReferencedChild(action: (View) -> Unit) {
    val parent = parent as? ViewGroup ?: return
    referencedIds.forEach { id -> parent.findViewById<View>(id)?.let(action) }
}
