/*
 * Builds a titled, category-tagged carousel of store items from network store records.
 */
package app.home.tabs

import com.symelor.data.source.remote.model.store.HomeStoreNetworkModel

data class InitialTabAllStoreCarouselEntity(
    val titleString: String,
    val categoryId: String,
    val storeList: List<StoreItem>
) {
    companion object {
        /**
         * Each active store becomes a card in input order, and one refer card is appended. Two
         * stores give three items, and an empty input gives a list holding only the refer card.
         */
        fun fromActiveStores(
            titleString: String,
            categoryId: String,
            activeStoreList: List<HomeStoreNetworkModel>
        ): InitialTabAllStoreCarouselEntity =
            InitialTabAllStoreCarouselEntity(
                titleString,
                categoryId,
                // the refer card always closes the carousel
                activeStoreList.map { remote ->
                    InitialTabAllStoreCardEntity(remote)
                } + InitialTabReferStoreCardEntity()
            )
    }
}
