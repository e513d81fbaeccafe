package store.search.model

import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel

/**
 * One search page: sort options, filter groups and result rows of any type.
 */
data class StoreSearchFullPageUiModel(
    val sortingList: List<StoreSortingObjectNetworkModel>,
    val filterList: List<StoreFilterParentObjectNetworkModel>,
    val dataList: List<Any>
)
