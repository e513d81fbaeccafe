package app

import com.symelor.homedelivery.R

/** Colour ids the offers lists name, read from the generated R. */
object Colors {
    val white = R.color.white
    val grey_bg = R.color.grey_bg
}
