/*
 * Holds a paged response parsed by Gson, where the data array becomes a typed list. The count and
 * the next/prev cursor strings override the base properties and are also passed to the
 * CursorPaginationEnvelopeBase constructor.
 */
package app.api.envelope

import com.google.gson.annotations.SerializedName

data class PaginationDataEnvelope<T>(
    @SerializedName("success")
    private val success: Boolean,
    @SerializedName("count")
    override var pageCount: Long,
    @SerializedName(value = "next", alternate = ["has_next_page"])
    override var hasNextPage: String,
    @SerializedName(value = "prev", alternate = ["has_previous_page"])
    override var hasPreviousPage: String,
    @SerializedName("data")
    val results: List<T>

) : CursorPaginationEnvelopeBase(pageCount, hasNextPage, hasPreviousPage) {

}
