/*
 * Maps a paged response the same way as PaginationDataEnvelope, except that data is a single value
 * of type T rather than a list. The base class is built with no arguments.
 */
package app.api.envelope

import com.google.gson.annotations.SerializedName

data class PaginationDataSeeAllMonthlyItemsEnvelope<T>(
    @SerializedName("success")
    private var success: Boolean,
    @SerializedName("count")
    override var pageCount: Long,
    @SerializedName(value = "next", alternate = ["has_next_page"])
    override var hasNextPage: String,
    @SerializedName(value = "prev", alternate = ["has_previous_page"])
    override var hasPreviousPage: String,
    @SerializedName("data")
   var results: T

) : CursorPaginationEnvelopeBase() {

}
