/*
 * Gives Kotlin and Java code plain static fields for the attribute arrays and index constants of
 * three custom views. Each IntArray is the set passed to obtainStyledAttributes. Each constant
 * whose name starts with that view's name is an index into the TypedArray returned for that array.
 * @JvmField makes these static fields in Java and not getters.
 */
package app.core.ui

import com.symelor.homedelivery.R

/** The styleables of the shared views, read from the generated R. */
object StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes before reading any EmptyContentView_ index below.
     */
    @JvmField val EmptyContentView: IntArray = R.styleable.EmptyContentView
    /**
     * An index into a TypedArray obtained with EmptyContentView only; used with another view's
     * array, it reads the wrong attribute.
     */
    @JvmField val EmptyContentView_titleText = R.styleable.EmptyContentView_titleText
    @JvmField val EmptyContentView_descText = R.styleable.EmptyContentView_descText
    @JvmField val EmptyContentView_iconRes = R.styleable.EmptyContentView_iconRes
    @JvmField val EmptyContentView_showDescription = R.styleable.EmptyContentView_showDescription

    /**
     * The array for EmptyContentViewSearch; its four indices below are valid only with it.
     */
    @JvmField val EmptyContentViewSearch: IntArray = R.styleable.EmptyContentViewSearch
    @JvmField val EmptyContentViewSearch_titleTextSearch = R.styleable.EmptyContentViewSearch_titleTextSearch
    @JvmField val EmptyContentViewSearch_descsText = R.styleable.EmptyContentViewSearch_descsText
    @JvmField val EmptyContentViewSearch_description = R.styleable.EmptyContentViewSearch_description
    @JvmField val EmptyContentViewSearch_lottieAnim = R.styleable.EmptyContentViewSearch_lottieAnim

    /**
     * The array for EmptyContentButtonView; its five indices below are valid only with it.
     */
    @JvmField val EmptyContentButtonView: IntArray = R.styleable.EmptyContentButtonView
    @JvmField val EmptyContentButtonView_headerText = R.styleable.EmptyContentButtonView_headerText
    @JvmField val EmptyContentButtonView_subHeaderText = R.styleable.EmptyContentButtonView_subHeaderText
    @JvmField val EmptyContentButtonView_buttonText = R.styleable.EmptyContentButtonView_buttonText
    @JvmField val EmptyContentButtonView_bottomText = R.styleable.EmptyContentButtonView_bottomText
    @JvmField val EmptyContentButtonView_iconResource = R.styleable.EmptyContentButtonView_iconResource
}
