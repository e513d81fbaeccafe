package store.search.model

import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel

/**
 * One search page: sort options, filter groups and result rows of any type. The repositories keep
 * one instance and grow its lists page by page.
 */
data class StoreSearchFullPageUiModel(
    val sortingList: MutableList<StoreSortingObjectNetworkModel>,
    val filterList: MutableList<StoreFilterParentObjectNetworkModel>,
    val dataList: MutableList<Any>
)

/** The list repositories name the same page model StoreSearchPageUiModel. */
typealias StoreSearchPageUiModel = StoreSearchFullPageUiModel
