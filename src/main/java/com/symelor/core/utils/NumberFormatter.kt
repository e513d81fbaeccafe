/*
 * Formats numbers with at most two decimals through one shared DecimalFormat: 3.456 becomes
 * "3.46", 2.5 becomes "2.5", and 4 becomes "4".
 */
package com.symelor.core.utils

import java.text.DecimalFormat

class NumberFormatter {
    companion object {
        private val formatter = DecimalFormat("0.00")

        init {
            formatter.minimumFractionDigits = 0
            val numberFormatter = DecimalFormat("0.0")
            numberFormatter.minimumFractionDigits = 0
        }
        fun format(value: Number): String {
            return formatter.format(value)
        }

        fun formatOrDash(value: Number): String {
            val formattedValue = formatter.format(value)
            return when (formattedValue) {
                // Values whose output is "0", such as 0 or 0.004, print as "--".
                null -> "--"
                "0" -> "--"
                else -> formattedValue
            }
        }
    }
}
