package app.api.envelope

import com.google.gson.annotations.SerializedName

/**
 * data maps to a single T rather than a list. The base is built with no arguments, unlike
 * PaginationDataEnvelope.
 */
data class PaginationDataSeeAllMonthlyItemsEnvelope<T>(
    @SerializedName("success")
    private var success: Boolean,
    @SerializedName("count")
    private var pageCount: Long,
    @SerializedName(value = "next", alternate = ["has_next_page"])
    private var hasNextPage: String,
    @SerializedName(value = "prev", alternate = ["has_previous_page"])
    private var hasPreviousPage: String,
    @SerializedName("data")
   var results: T

) : CursorPaginationEnvelopeBase() {

    fun getHasPreviousPage(): String {
        return hasPreviousPage
    }

    override fun setHasPreviousPage(hasPreviousPage: String) {
        this.hasPreviousPage = hasPreviousPage
    }

    /**
     * The properties stay private, so these explicit accessors avoid clashing with generated
     * getters of the same name.
     */
    fun getPageCount(): Long {
        return pageCount
    }

    override fun setPageCount(pageCount: Long) {
        this.pageCount = pageCount
    }

    override fun getHasNextPage(): String {
        return hasNextPage
    }

    override fun setHasNextPage(hasNextPage: String) {
        this.hasNextPage = hasNextPage
    }

}
