/*
 * Shows an empty-content state with an icon: the view inflates its own layout, reads XML
 * attributes for title, description text, icon and description visibility, and applies them
 * through its public setters. Each setter finds its child view by id on every call rather than
 * caching it. Text is set only when its attribute exists, so the layout's text otherwise remains.
 * The icon falls back to DEFAULT_ICON and the description stays visible by default.
 */
package com.symelor.sharedui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drawable2.DrawableIds
import app.drawable2.LayoutIds
import app.core.ui.StyleableIds
import app.drawable2.ViewIds
import app.ui.util.gone
import app.ui.util.visible

class EmptyContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private val DEFAULT_ICON = DrawableIds.ic_no_data
    }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

        // Must run before any setter, since the setters look up children that exist only after
        // this inflation attaches them to this view.
        LayoutInflater.from(context).inflate(LayoutIds.item_empty_content, this, true)

        //read attributes
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.EmptyContentView, 0, 0)
        val title = if (ta.hasValue(StyleableIds.EmptyContentView_titleText)) {
            ta.getString(StyleableIds.EmptyContentView_titleText)
        } else {
            null
        }
        val desc = if (ta.hasValue(StyleableIds.EmptyContentView_descText)) {
            ta.getString(StyleableIds.EmptyContentView_descText)
        } else {
            null
        }
        // Either branch yields a drawable id, so setIcon always receives an image to show.
        val icon = if (ta.hasValue(StyleableIds.EmptyContentView_iconRes)) {
            ta.getResourceId(StyleableIds.EmptyContentView_iconRes, DEFAULT_ICON)
        } else {
            DEFAULT_ICON
        }

        // Defaults to true; only an explicit false hides the description.
        val showDescription = if (ta.hasValue(StyleableIds.EmptyContentView_showDescription)) {
            ta.getBoolean(StyleableIds.EmptyContentView_showDescription, true)
        } else {
            true
        }

        // Release the typed array after reading all four values; nothing reads it afterwards.
        ta.recycle()

        title?.let {
            setTitleText(it)
        }
        // Absent description text leaves the layout's own description in place, while its
        // visibility is still applied below.
        desc?.let {
            setDescText(it)
        }
        setIcon(icon)
        setDescriptionVisible(showDescription)
    }

    fun setDescriptionVisible(isVisible: Boolean) {
        val desc: AppCompatTextView = findViewById(ViewIds.emptyContentDescription)
        if (isVisible) desc.visible() else desc.gone()
    }

    fun setDescText(descText: String) {
        val descTV: TextView = findViewById(ViewIds.emptyContentDescription)
        descTV.text = descText
    }

    fun setIcon(@DrawableRes icon: Int) {
        val iconIV: AppCompatImageView = findViewById(ViewIds.emptyContentIcon)
        iconIV.setImageResource(icon)
    }

    fun setTitleText(titleText: String) {
        val titleTV: TextView = findViewById(ViewIds.emptyContentTitle)
        titleTV.text = titleText
    }
}
