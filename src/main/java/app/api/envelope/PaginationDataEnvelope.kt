package app.api.envelope

import com.google.gson.annotations.SerializedName

/**
 * Page flags are Strings, not Booleans. Gson accepts either listed key for each flag, and data
 * fills results.
 */
data class PaginationDataEnvelope<T>(
    @SerializedName("success")
    private val success: Boolean,
    @SerializedName("count")
    private var pageCount: Long,
    @SerializedName(value = "next", alternate = ["has_next_page"])
    private var hasNextPage: String,
    @SerializedName(value = "prev", alternate = ["has_previous_page"])
    private var hasPreviousPage: String,
    @SerializedName("data")
    val results: List<T>

) : CursorPaginationEnvelopeBase(pageCount, hasNextPage, hasPreviousPage) {

    fun getHasPreviousPage(): String {
        return hasPreviousPage
    }

    /**
     * The setters override base-class members but write only this class's own private fields.
     */
    override fun setHasPreviousPage(hasPreviousPage: String) {
        this.hasPreviousPage = hasPreviousPage
    }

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
