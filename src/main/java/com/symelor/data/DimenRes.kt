package com.symelor.data

import com.symelor.homedelivery.R

object DimenRes {
    val text_small = R.dimen.text_small
}
