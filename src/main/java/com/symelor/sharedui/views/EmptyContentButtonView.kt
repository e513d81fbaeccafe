/*
 * Empty-state panel with an icon, title, description, action button and bottom text, inflated into
 * itself on construction. XML attributes supply the first values, and the public setters can
 * replace any of them later. Each setter finds its child view anew on each call. Missing
 * attributes leave the layout's own text as it is, while the icon falls back to a default
 * drawable.
 */
package com.symelor.sharedui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ui.StyleableIds
import app.drawable2.DrawableIds
import app.drawable2.LayoutIds
import app.drawable2.ViewIds

class EmptyContentButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val defaultIconRes = DrawableIds.ic_no_data
    }

    init {
        applyAttributes(context, attrs)
    }

    fun setIcon(iconRes: Int) {
        findViewById<AppCompatImageView>(ViewIds.emptyContentIcon).setImageResource(iconRes)
    }

    fun setDescText(descText: String) {
        findViewById<TextView>(ViewIds.emptyContentDescription).text = descText
    }

    fun setTitleText(titleText: String) {
        findViewById<TextView>(ViewIds.emptyContentTitle).text = titleText
    }

    fun setButtonText(buttonText: String) {
        findViewById<TextView>(ViewIds.emptyContentActionButton).text = buttonText
    }

    fun setBottomText(bottomText: String) {
        findViewById<TextView>(ViewIds.tvBottomText).text = bottomText
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Inflation must come before any setter, because each setter looks up its child view in
        // this layout.
        LayoutInflater.from(context).inflate(LayoutIds.item_empty_content_button, this, true)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, StyleableIds.EmptyContentButtonView, 0, 0
        )

        // hasValue tells a missing attribute (null) from one that is set, so only the attributes
        // actually given replace the layout's text.
        val headerText = if (styledAttributes.hasValue(StyleableIds.EmptyContentButtonView_headerText)) {
            styledAttributes.getString(StyleableIds.EmptyContentButtonView_headerText)
        } else {
            null
        }

        val subHeaderText = if (styledAttributes.hasValue(StyleableIds.EmptyContentButtonView_subHeaderText)) {
            styledAttributes.getString(StyleableIds.EmptyContentButtonView_subHeaderText)
        } else {
            null
        }

        val buttonText = if (styledAttributes.hasValue(StyleableIds.EmptyContentButtonView_buttonText)) {
            styledAttributes.getString(StyleableIds.EmptyContentButtonView_buttonText)
        } else {
            null
        }

        val bottomText = if (styledAttributes.hasValue(StyleableIds.EmptyContentButtonView_bottomText)) {
            styledAttributes.getString(StyleableIds.EmptyContentButtonView_bottomText)
        } else {
            null
        }

        val iconRes = if (styledAttributes.hasValue(StyleableIds.EmptyContentButtonView_iconResource)) {
            // A set value that is not a resource reference still yields defaultIconRes through the
            // getResourceId fallback.
            styledAttributes.getResourceId(StyleableIds.EmptyContentButtonView_iconResource, defaultIconRes)
        } else {
            defaultIconRes
        }

        // Recycled only after every value has been copied out, because the typed array must not be
        // read once recycled.
        styledAttributes.recycle()

        // A null value skips its setter and keeps the text from the inflated layout.
        headerText?.let { setTitleText(it) }
        subHeaderText?.let { setDescText(it) }
        buttonText?.let { setButtonText(it) }
        bottomText?.let { setBottomText(it) }
        setIcon(iconRes)

        findViewById<TextView>(ViewIds.emptyContentActionButton).setOnClickListener { }
        findViewById<TextView>(ViewIds.tvBottomText).setOnClickListener { }
    }
}
