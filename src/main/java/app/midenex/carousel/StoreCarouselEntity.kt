/*
 * Holds a titled store carousel. FACTORY.create keeps the see-all flag exactly as the caller
 * passes it and maps each HomeStoreNetworkModel to a ShopCardUiModel in order. Unlike the
 * previously-ordered factory, it has no defaults and no count-based see-all rule.
 */
package app.midenex.carousel

import com.symelor.data.source.remote.model.store.HomeStoreNetworkModel

data class StoreCarouselEntity (
    val titleString:String,
    val categoryId:String,
    val isSeeAllVisible: Boolean,
    val storeList: List<ShopCardUiModel>
){
    companion object FACTORY {
        fun create(
            titleString: String,
            categoryId: String,
            isSeeAllVisible: Boolean,
            storeList: List<HomeStoreNetworkModel>
        ): StoreCarouselEntity {
            return StoreCarouselEntity(
                titleString = titleString,
                categoryId = categoryId,
                isSeeAllVisible = isSeeAllVisible,
                storeList = storeList.map { ShopCardUiModel(it) }
            )
        }
    }

    /**
     * The label printed here is not the class name.
     */
    override fun toString(): String =
        "InitialTabStoreCarouselEntity(titleString=$titleString, " +
                "categoryId=$categoryId, isSeeAllVisible=$isSeeAllVisible, storeList=$storeList)"
}
