/*
 * Maps a paged response with a count, Boolean next and previous flags that also accept snake_case
 * keys, and a results list. All three paging values go to PaginationEnvelopeBase.
 */
package app.api.envelope

import com.google.gson.annotations.SerializedName

data class PaginationEnvelope<T>(
    @SerializedName("count")
    override var totalCount: Long,
    @SerializedName(value = "hasNext", alternate = ["has_next_page"])
    override var hasNextPage: Boolean,
    @SerializedName(value = "hasPrevious", alternate = ["has_previous_page"])
    override var hasPreviousPage: Boolean,
    @SerializedName("results")
    val results: List<T>

) : PaginationEnvelopeBase(totalCount, hasNextPage, hasPreviousPage) {

}
