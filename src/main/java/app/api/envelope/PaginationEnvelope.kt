package app.api.envelope

import com.google.gson.annotations.SerializedName

/**
 * This variant uses Boolean flags under hasNext/hasPrevious or their snake_case alternates. count
 * maps to totalCount.
 */
data class PaginationEnvelope<T>(
    @SerializedName("count")
    private var totalCount: Long,
    @SerializedName(value = "hasNext", alternate = ["has_next_page"])
    private var hasNextPage: Boolean,
    @SerializedName(value = "hasPrevious", alternate = ["has_previous_page"])
    private var hasPreviousPage: Boolean,
    @SerializedName("results")
    val results: List<T>

) : PaginationEnvelopeBase(totalCount, hasNextPage, hasPreviousPage) {

    fun getHasPreviousPage(): Boolean {
        return hasPreviousPage
    }

    override fun setHasPreviousPage(hasPreviousPage: Boolean) {
        this.hasPreviousPage = hasPreviousPage
    }

    /**
     * The properties are private, so these hand-written accessors don't collide with JVM getter
     * signatures.
     */
    fun getTotalCount(): Long {
        return totalCount
    }

    override fun setTotalCount(totalCount: Long) {
        this.totalCount = totalCount
    }

    override fun getHasNextPage(): Boolean {
        return hasNextPage
    }

    override fun setHasNextPage(hasNextPage: Boolean) {
        this.hasNextPage = hasNextPage
    }

}
