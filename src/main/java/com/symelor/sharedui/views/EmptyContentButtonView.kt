package com.symelor.sharedui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drawable2.ViewIds
import app.modules.sharedui.R

class EmptyContentButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val defaultIconRes = R.drawable.ic_no_data
    }

    private val emptyContentIcon: ImageView get() = findViewById(ViewIds.emptyContentIcon)
    private val emptyContentDescription: TextView get() = findViewById(ViewIds.emptyContentDescription)
    private val emptyContentTitle: TextView get() = findViewById(ViewIds.emptyContentTitle)
    private val emptyContentActionButton: TextView get() = findViewById(ViewIds.emptyContentActionButton)
    private val tvBottomText: TextView get() = findViewById(ViewIds.tvBottomText)

    init {
        applyAttributes(context, attrs)
    }

    fun setIcon(iconRes: Int) {
        emptyContentIcon.setImageResource(iconRes)
    }

    fun setDescText(descText: String) {
        emptyContentDescription.text = descText
    }

    fun setTitleText(titleText: String) {
        emptyContentTitle.text = titleText
    }

    fun setButtonText(buttonText: String) {
        emptyContentActionButton.text = buttonText
    }

    fun setBottomText(bottomText: String) {
        tvBottomText.text = bottomText
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Inflated first because the setters below write to the inflated child views.
        LayoutInflater.from(context).inflate(R.layout.item_empty_content_button, this, true)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.EmptyContentButtonView, 0, 0
        )

        // A missing attribute leaves null, so the layout's own text is kept.
        val headerText = if (styledAttributes.hasValue(R.styleable.EmptyContentButtonView_headerText)) {
            styledAttributes.getString(R.styleable.EmptyContentButtonView_headerText)
        } else {
            null
        }

        val subHeaderText = if (styledAttributes.hasValue(R.styleable.EmptyContentButtonView_subHeaderText)) {
            styledAttributes.getString(R.styleable.EmptyContentButtonView_subHeaderText)
        } else {
            null
        }

        val buttonText = if (styledAttributes.hasValue(R.styleable.EmptyContentButtonView_buttonText)) {
            styledAttributes.getString(R.styleable.EmptyContentButtonView_buttonText)
        } else {
            null
        }

        val bottomText = if (styledAttributes.hasValue(R.styleable.EmptyContentButtonView_bottomText)) {
            styledAttributes.getString(R.styleable.EmptyContentButtonView_bottomText)
        } else {
            null
        }

        // The icon is always set, falling back to ic_no_data when the attribute is absent or not a
        // resource.
        val iconRes = if (styledAttributes.hasValue(R.styleable.EmptyContentButtonView_iconResource)) {
            styledAttributes.getResourceId(R.styleable.EmptyContentButtonView_iconResource, defaultIconRes)
        } else {
            defaultIconRes
        }

        // Recycled only after every value is read; the TypedArray must not be used afterwards.
        styledAttributes.recycle()

        headerText?.let { setTitleText(it) }
        subHeaderText?.let { setDescText(it) }
        buttonText?.let { setButtonText(it) }
        bottomText?.let { setBottomText(it) }
        setIcon(iconRes)

        emptyContentActionButton.setOnClickListener { }
        tvBottomText.setOnClickListener { }
    }
}
