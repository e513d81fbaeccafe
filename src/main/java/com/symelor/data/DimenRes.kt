package com.symelor.data

import com.symelor.homedelivery.R

/** Dimension ids the data models name, read from the generated R. */
object DimenRes {
    val text_small = R.dimen.text_small
}
