/*
 * Pairs a long form of an address text with its short form.
 */
package com.symelor.data.remote.model2

data class LongShortAddress(
    val longAddress: String,
    val shortAddress: String
)
