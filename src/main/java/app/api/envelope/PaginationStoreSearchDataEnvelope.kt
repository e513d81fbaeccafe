/*
 * Gson model for a cursor-paged store search response: a success flag, a count, next and previous
 * cursors as strings, the main data list, and lists of shops away from the origin and of similar
 * shops. It extends CursorPaginationEnvelopeBase, whose copyFrom overload for this type copies the
 * count and cursors and clears the next cursor when the count is below 10.
 */
package app.api.envelope

import com.google.gson.annotations.SerializedName

class PaginationStoreSearchDataEnvelope<T, T2, T3> : CursorPaginationEnvelopeBase() {
    /**
     * Private with no accessor, so outside this class success is visible only through equals,
     * hashCode and toString.
     */
    @SerializedName(value = "success")
    private var success: Boolean = false

    @SerializedName(value = "count")
    override var pageCount: Long = 0


    /**
     * Maps next or has_next_page; the empty-string default stays when neither key is present.
     */
    @SerializedName(value = "next" , alternate = ["has_next_page"])
    override var hasNextPage: String = ""


    @SerializedName(value = "prev" , alternate = ["has_previous_page"])
    override var hasPreviousPage: String = ""


    @SerializedName(value = "data")
    var data: List<T>? = null
        private set


    @SerializedName(value = "shops_away_from_origin")
    var shopsAwayFromOrigin: List<T2>? = null
        private set


    @SerializedName(value = "similar_shops")
    var similarShops: List<T3>? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationStoreSearchDataEnvelope<*, *, *>) return false

        if (success != other.success) return false
        if (pageCount != other.pageCount) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        if (data != other.data) return false
        if (shopsAwayFromOrigin != other.shopsAwayFromOrigin) return false
        if (similarShops != other.similarShops) return false

        return true
    }


    override fun hashCode(): Int {
        // Seeds the hash with 1 or 0 from success, then folds in the count and each other field
        // times 31.
        var result = if (success) 1 else 0
        result = 31 * result + pageCount.hashCode()
        result = 31 * result + (hasNextPage?.hashCode() ?: 0)
        result = 31 * result + (hasPreviousPage?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (shopsAwayFromOrigin?.hashCode() ?: 0)
        result = 31 * result + (similarShops?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        // Prints the data list under the label results, not data.
        return "PaginationStoreSearchDataEnvelope(success=$success, pageCount=$pageCount, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, results=$data, shopsAwayFromOrigin=$shopsAwayFromOrigin, similarShops=$similarShops)"
    }


}
