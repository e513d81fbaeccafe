package app

import com.symelor.homedelivery.R

/** Dimension ids the offers lists name, read from the generated R. */
object Dimens {
    val big_margin = R.dimen.big_margin
    val medium_margin = R.dimen.medium_margin
    val small_margin = R.dimen.small_margin
    val small_medium_padding = R.dimen.small_medium_padding
}
