package app.core.ui

import com.symelor.homedelivery.R

/** Styleable attribute tables the custom views read, from the generated R. */
object StyleableIds {
    @JvmField val EmptyContentView: IntArray = R.styleable.EmptyContentView
    @JvmField val EmptyContentView_titleText = R.styleable.EmptyContentView_titleText
    @JvmField val EmptyContentView_descText = R.styleable.EmptyContentView_descText
    @JvmField val EmptyContentView_iconRes = R.styleable.EmptyContentView_iconRes
    @JvmField val EmptyContentView_showDescription = R.styleable.EmptyContentView_showDescription
}
