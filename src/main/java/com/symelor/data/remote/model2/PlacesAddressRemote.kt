/*
 * Maps the autocomplete JSON, and because every parameter has a default, a missing predictions key
 * leaves an empty list.
 */
package com.symelor.data.remote.model2

import com.google.gson.annotations.SerializedName

/**
 * Places autocomplete answer: one prediction per suggested place.
 */
data class PlacesAddressRemote(
    @SerializedName("predictions") val predictions: List<PlacePredictionRemote> = emptyList()
)

/**
 * Read with the snake_case keys place_id and structured_formatting.
 */
data class PlacePredictionRemote(
    @SerializedName("description") val description: String,
    @SerializedName("place_id") val placeId: String,
    @SerializedName("structured_formatting") val structuredFormatting: LongShortAddress
)
