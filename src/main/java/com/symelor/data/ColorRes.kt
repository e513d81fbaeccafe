package com.symelor.data

import com.symelor.homedelivery.R

object ColorRes {
    val white = R.color.white
    val text_black = R.color.text_black
    val favourite_color = R.color.favourite_color
}
