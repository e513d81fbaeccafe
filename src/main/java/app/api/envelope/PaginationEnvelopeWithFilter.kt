/*
 * Maps a paged results list along with an optional filters object and the store fields
 * isShopMatch, storeId and storeName. The paging properties override PaginationEnvelopeBase, whose
 * constructor is called here with no arguments.
 */
package app.api.envelope

import com.google.gson.annotations.SerializedName

data class PaginationEnvelopeWithFilter<T1, T2>(
    @SerializedName("count")
    override var totalCount: Long,
    @SerializedName(value = "hasNext", alternate = ["has_next_page"])
    override var hasNextPage: Boolean,
    @SerializedName(value = "hasPrevious", alternate = ["has_previous_page"])
    override var hasPreviousPage: Boolean,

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

}
