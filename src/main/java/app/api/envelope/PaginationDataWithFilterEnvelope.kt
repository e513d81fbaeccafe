/*
 * Maps a paged response that carries a filters object alongside the data list; filters may be
 * null.
 */
package app.api.envelope

import com.google.gson.annotations.SerializedName

data class PaginationDataWithFilterEnvelope<T1, T2>(
    @SerializedName("success")
    private var success: Boolean,
    @SerializedName("totalCount")
    private var pageTotalCount: Long,
    @SerializedName("count")
    override var pageCount: Long,
    @SerializedName(value = "next", alternate = ["has_next_page"])
    override var hasNextPage: String,
    @SerializedName(value = "prev", alternate = ["has_previous_page"])
    override var hasPreviousPage: String,
    @SerializedName("data")
    var results: List<T1>,
    @SerializedName("filters")
    var filters: T2? = null

) : CursorPaginationEnvelopeBase() {

    /**
     * Reads the private totalCount value, which is kept separate from the count mapped to
     * pageCount and has no override in the base.
     */
    fun getPageTotalCount(): Long {
        return pageTotalCount
    }

}
