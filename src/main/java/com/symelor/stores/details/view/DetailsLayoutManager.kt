package com.symelor.stores.details.view

import android.content.Context
import androidx.recyclerview.widget.n

/**
 * Subclass of [n] whose [B] always returns -1.
 */
internal class DetailsLayoutManager(
    context: Context
) : n(context) {
    override fun B(): Int = -1
}
