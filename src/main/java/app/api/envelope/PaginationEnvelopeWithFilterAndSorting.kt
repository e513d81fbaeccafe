/*
 * Gson model for a paged response that carries results, filters and sortings beside the count, the
 * next and previous flags and a shop box position. It overrides the base's three properties to
 * bind them to JSON keys, which lets PaginationEnvelopeBase.copyFrom read them. Its equals,
 * hashCode and toString cover all seven fields.
 */
package app.api.envelope

import com.google.gson.annotations.SerializedName

class PaginationEnvelopeWithFilterAndSorting<T1, T2, T3> : PaginationEnvelopeBase() {
    @SerializedName(value = "count")
    override var totalCount: Long = 0


    @SerializedName(value = "referShopBoxPosition")
    var referShopBoxPosition: Int = 0
        /**
         * With the private setter, outside code can only read this value, while Gson writes the
         * backing field directly.
         */
        private set


    /**
     * Accepts either hasNext or has_next_page from the JSON; when neither key is present the
     * subclass initializer leaves it false rather than the base's true.
     */
    @SerializedName(value = "hasNext" , alternate = ["has_next_page"])
    override var hasNextPage: Boolean = false


    @SerializedName(value = "hasPrevious" , alternate = ["has_previous_page"])
    override var hasPreviousPage: Boolean = false


    @SerializedName(value = "results")
    var results: List<T1>? = null
        private set


    @SerializedName(value = "filters")
    var filters: List<T2>? = null
        private set


    @SerializedName(value = "sortings")
    var sortings: List<T3>? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationEnvelopeWithFilterAndSorting<*, *, *>) return false

        if (totalCount != other.totalCount) return false
        if (referShopBoxPosition != other.referShopBoxPosition) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        if (results != other.results) return false
        if (filters != other.filters) return false
        if (sortings != other.sortings) return false

        return true
    }


    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        // The Int field joins the hash directly, booleans map to 1 or 0 and null lists to 0, so
        // envelopes that are equal under equals get equal hashes.
        result = 31 * result + referShopBoxPosition
        result = 31 * result + (if (hasNextPage) 1 else 0)
        result = 31 * result + (if (hasPreviousPage) 1 else 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        result = 31 * result + (filters?.hashCode() ?: 0)
        result = 31 * result + (sortings?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "PaginationEnvelopeWithFilterAndSorting(totalCount=$totalCount, referShopBoxPosition=$referShopBoxPosition, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, results=$results, filters=$filters, sortings=$sortings)"
    }


}
