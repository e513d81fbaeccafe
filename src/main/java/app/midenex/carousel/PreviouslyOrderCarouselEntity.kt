/*
 * Builds the data for a titled store carousel. The FACTORY create method turns each
 * HomeStoreNetworkModel into a ShopCardUiModel and keeps their order. It also decides whether
 * see-all shows: it is on when the caller asks for it, and otherwise only when more than ten
 * stores are passed.
 */
package app.midenex.carousel

import app.extensions.getEmptyString
import com.symelor.data.source.remote.model.store.HomeStoreNetworkModel

data class PreviouslyOrderCarouselEntity (
    val titleString:String,
    val categoryId:String,
    val isSeeAllVisible: Boolean,
    val storeList: List<ShopCardUiModel>
){
    companion object FACTORY {
        fun create(
            titleString: String,
            categoryId: String = getEmptyString(),
            isSeeAllVisible: Boolean = false,
            storeList: List<HomeStoreNetworkModel>
        ): PreviouslyOrderCarouselEntity {
            val seeAllVisible = if (isSeeAllVisible) {
                true
            } else {
                // With isSeeAllVisible false, 11 stores give true, while exactly 10 stores or an
                // empty list give false.
                !storeList.isNullOrEmpty() && storeList.size > 10
            }
            return PreviouslyOrderCarouselEntity(
                titleString = titleString,
                categoryId = categoryId,
                isSeeAllVisible = seeAllVisible,
                storeList = storeList.map { ShopCardUiModel(it) }
            )
        }
    }

    /**
     * The printed label differs from the class name, so search logs by that label.
     */
    override fun toString(): String = "InitialTabPreviouslyOrderStoreCarouselEntity(titleString=$titleString, " +
            "categoryId=$categoryId, isSeeAllVisible=$isSeeAllVisible, storeList=$storeList)"
}
