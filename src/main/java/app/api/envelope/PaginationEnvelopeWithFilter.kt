package app.api.envelope

import com.google.gson.annotations.SerializedName

/**
 * Store match fields sit beside results. Only filters is nullable, and isShopMatch, storeId and
 * storeName are declared non-null.
 */
data class PaginationEnvelopeWithFilter<T1, T2>(
    @SerializedName("count")
    private var totalCount: Long,
    @SerializedName(value = "hasNext", alternate = ["has_next_page"])
    private var hasNextPage: Boolean,
    @SerializedName(value = "hasPrevious", alternate = ["has_previous_page"])
    private var hasPreviousPage: Boolean,

    @SerializedName("results")
    var results: List<T1>,
    @SerializedName("filters")
    var filters: T2? = null,

    @SerializedName("isShopMatch")
    var isShopMatch: Boolean,

    @SerializedName("storeId")
    var storeId: String,

    @SerializedName("storeName")
    var storeName: String
) : PaginationEnvelopeBase() {

    /**
     * Only getHasNextPage overrides the base. The previous-page and count getters are plain
     * members.
     */
    override fun getHasNextPage(): Boolean {
       return hasNextPage
    }

    override fun setHasNextPage(hasNextPage:Boolean) {
        this.hasNextPage = hasNextPage
    }

    fun getHasPreviousPage(): Boolean {
        return hasPreviousPage
    }

    override fun setHasPreviousPage(hasPreviousPage:Boolean) {
        this.hasPreviousPage = hasPreviousPage
    }

    fun getTotalCount(): Long {
        return totalCount
    }

    override fun setTotalCount(totalCount: Long) {
        this.totalCount = totalCount
    }

}
