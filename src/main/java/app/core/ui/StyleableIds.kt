package app.core.ui

import com.symelor.homedelivery.R

/** The styleable arrays and attribute indexes of the empty-state views, read from R. */
object StyleableIds {
    val EmptyContentView = R.styleable.EmptyContentView
    val EmptyContentView_titleText = R.styleable.EmptyContentView_titleText
    val EmptyContentView_descText = R.styleable.EmptyContentView_descText
    val EmptyContentView_iconRes = R.styleable.EmptyContentView_iconRes
    val EmptyContentView_showDescription = R.styleable.EmptyContentView_showDescription
    val EmptyContentViewSearch = R.styleable.EmptyContentViewSearch
    val EmptyContentViewSearch_titleTextSearch = R.styleable.EmptyContentViewSearch_titleTextSearch
    val EmptyContentViewSearch_descsText = R.styleable.EmptyContentViewSearch_descsText
    val EmptyContentViewSearch_description = R.styleable.EmptyContentViewSearch_description
    val EmptyContentViewSearch_lottieAnim = R.styleable.EmptyContentViewSearch_lottieAnim
}
