/*
 * Gson model for a paged response that adds a heading, subheading and category id to the count,
 * the next and previous flags and the results list. The three base properties are overridden to
 * bind JSON keys, and equals, hashCode and toString compare, hash and print all seven fields.
 */
package app.api.envelope

import com.google.gson.annotations.SerializedName

class PaginationEnvelopeWithHeading<T> : PaginationEnvelopeBase() {
    @SerializedName(value = "count")
    override var totalCount: Long = 0


    /**
     * Matches hasNext or the alternate has_next_page; when neither is present it stays false, not
     * the base's true.
     */
    @SerializedName(value = "hasNext",alternate = ["has_next_page"])
    override var hasNextPage: Boolean = false


    @SerializedName(value = "hasPrevious",alternate = ["has_previous_page"])
    override var hasPreviousPage: Boolean = false


    /**
     * The heading texts and categoryId are nullable and stay null when the response omits them;
     * equals treats two nulls as matching.
     */
    @SerializedName(value = "heading")
    var heading: String? = null
        private set


    @SerializedName(value = "subheading")
    var subheading: String? = null
        private set


    @SerializedName(value = "categoryId")
    var categoryId: String? = null
        private set


    @SerializedName(value = "results")
    var results: List<T>? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationEnvelopeWithHeading<*>) return false

        if (totalCount != other.totalCount) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        if (heading != other.heading) return false
        if (subheading != other.subheading) return false
        if (categoryId != other.categoryId) return false
        if (results != other.results) return false

        return true
    }


    override fun hashCode(): Int {
        // Starts from the Long count's hash and folds in each later field with the multiplier 31,
        // using 0 for any null field.
        var result = totalCount.hashCode()
        result = 31 * result + (if (hasNextPage) 1 else 0)
        result = 31 * result + (if (hasPreviousPage) 1 else 0)
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (subheading?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "PaginationEnvelopeWithHeading(totalCount=$totalCount, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, heading=$heading, subheading=$subheading, categoryId=$categoryId, results=$results)"
    }


}
