/*
 * Checkbox that remembers its current listener so it can change its checked state without
 * notifying that listener.
 */
package com.symelor.sharedui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * Safely set a [CheckBox] state without triggering its [CheckedChangeListener] callback
 */

open class SilentCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * Holds whatever listener was last set, so setCheckSilently can put it back.
     */
    private var checkedChangeListener: OnCheckedChangeListener? = null

    fun setCheckSilently(checked: Boolean) {
        val listener = checkedChangeListener
        // Detach, change, then reattach the saved listener; a null listener stays null.
        setOnCheckedChangeListener(null)
        isChecked = checked
        setOnCheckedChangeListener(listener)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        this.checkedChangeListener = listener
    }
}
