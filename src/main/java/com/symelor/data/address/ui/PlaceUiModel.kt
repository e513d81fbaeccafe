/*
 * Serializable place holder, where serializing succeeds only if the googleAddress CharSequence
 * instance is itself serializable, as String is.
 */
package com.symelor.data.address.ui

import java.io.Serializable

data class PlaceUiModel constructor(
    val googleAddress: CharSequence?,
    val placeName: String = "",
    val latitude: Double,
    val longitude: Double
) : Serializable
