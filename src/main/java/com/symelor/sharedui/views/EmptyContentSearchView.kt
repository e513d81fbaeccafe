/*
 * Shows an empty search result: the view inflates its own layout, reads XML attributes for title,
 * description text, description visibility and a Lottie animation, then applies them through the
 * same public setters callers can use later. Each setter looks up its child by id on every call,
 * so the view holds no child references and setters work at any time after construction. Title and
 * description text are applied only when their attribute is present; otherwise the layout's own
 * text stays. The animation falls back to DEFAULT_ANIM, and the description stays visible unless
 * an attribute turns it off.
 */
package com.symelor.sharedui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drawable2.LayoutIds
import app.drawable2.RawIds
import app.core.ui.StyleableIds
import app.drawable2.ViewIds
import app.ui.util.gone
import app.ui.util.visible
import com.airbnb.lottie.LottieAnimationView

class EmptyContentSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private val DEFAULT_ANIM = RawIds.lottie_search_not_found
    }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

        // Inflate first and attach to this view, because every setter below finds its child by id
        // and would find nothing before the layout exists.
        LayoutInflater.from(context).inflate(LayoutIds.item_empty_content_search, this, true)

        //read attributes
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.EmptyContentViewSearch, 0, 0)
        val title = if (ta.hasValue(StyleableIds.EmptyContentViewSearch_titleTextSearch)) {
            ta.getString(StyleableIds.EmptyContentViewSearch_titleTextSearch)
        } else {
            null
        }

        val desc = if (ta.hasValue(StyleableIds.EmptyContentViewSearch_descsText)) {
            ta.getString(StyleableIds.EmptyContentViewSearch_descsText)
        } else {
            null
        }
        // Defaults to true, so the description is hidden only when the attribute is explicitly
        // false.
        val showDescription = if (ta.hasValue(StyleableIds.EmptyContentViewSearch_description)) {
            ta.getBoolean(StyleableIds.EmptyContentViewSearch_description, true)
        } else {
            true
        }

        // Either branch yields a raw resource id, so setAnim below always receives a valid
        // animation, never zero.
        val showAnim = if (ta.hasValue(StyleableIds.EmptyContentViewSearch_lottieAnim)) {
            ta.getResourceId(StyleableIds.EmptyContentViewSearch_lottieAnim, DEFAULT_ANIM)
        } else {
            DEFAULT_ANIM
        }

        // Recycle the typed array only after every value has been read; it must not be read after
        // this call.
        ta.recycle()

        // A null title means the attribute was absent, so the layout's own title text is kept.
        title?.let {
            setTitleText(it)
        }
        desc?.let {
            setDescText(it)
        }
        setAnim(showAnim)
        setDescriptionVisible(showDescription)
    }

    fun setDescriptionVisible(isVisible: Boolean) {
        val desc: AppCompatTextView = findViewById(ViewIds.emptyContentDescription)
        if (isVisible) desc.visible() else desc.gone()
    }

    fun setAnim(anim: Int) {
        val image: LottieAnimationView = findViewById(ViewIds.emptyAnimation)
        image.setAnimation(anim)
    }

    fun setDescText(descText: String) {
        val descTV: TextView = findViewById(ViewIds.emptyContentDescription)
        descTV.text = descText
    }

    fun setTitleText(titleText: String) {
        val titleTV: TextView = findViewById(ViewIds.emptyContentTitle)
        titleTV.text = titleText
    }
}
