/*
 * Holds the offer list, an extra count and a see-all flag for one carousel row, and defines
 * equality and hashing over all three values.
 */
package app.offers.bogo.carousel

import com.symelor.data.offer.ui.SpecialBogoOfferUiModel

class BoGoCarouselEntity(
    val boGoOfferList: List<SpecialBogoOfferUiModel>,
    private val moreOfferCount: Int,
    private val showSeeAll: Boolean
) {

    /**
     * moreOfferCount has no accessor, so it only affects equality, hashing and the text form.
     */
    val isShowSeeAll: Boolean
        get() = showSeeAll

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BoGoCarouselEntity) return false
        val that = o
        return boGoOfferList == that.boGoOfferList &&
                moreOfferCount == that.moreOfferCount &&
                showSeeAll == that.showSeeAll
    }

    /**
     * Combines the same three fields as equals with the usual multiplier of 31, so equal entities
     * get equal hashes. The flag counts as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = boGoOfferList.hashCode()
        result = 31 * result + moreOfferCount
        result = 31 * result + if (showSeeAll) 1 else 0
        return result
    }

    override fun toString(): String {
        return "InitialTabBoGoCarouselEntity(boGoOfferList=$boGoOfferList, moreOfferCount=$moreOfferCount, showSeeAll=$showSeeAll)"
    }
}
