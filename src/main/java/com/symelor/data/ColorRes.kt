/*
 * Exposes color resource ids from the generated R as plain Int properties, and callers still
 * resolve them through a Context to get actual colors.
 */
package com.symelor.data

import com.symelor.homedelivery.R

object ColorRes {
    val white = R.color.white
    val text_black = R.color.text_black
    val favourite_color = R.color.favourite_color
    val dark_card_green = R.color.dark_card_green
    val card_orange_dark = R.color.card_orange_dark
    val card_blue_dark = R.color.card_blue_dark
    val light_green = R.color.light_green
    val card_orange = R.color.card_orange
    val card_blue = R.color.card_blue
    val home_scratch_card_info_bg_one = R.color.home_scratch_card_info_bg_one
}
