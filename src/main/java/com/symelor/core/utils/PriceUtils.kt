package com.symelor.core.utils

import java.text.DecimalFormat

/**
 * Prices as the lists show them, after the rupee sign: no trailing zero decimals.
 */
object PriceUtils {
    fun formatPrice(amount: Double): String = DecimalFormat("0.##").format(amount)
}
