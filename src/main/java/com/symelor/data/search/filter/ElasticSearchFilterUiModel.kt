/*
 * Assembles the filter panel state for a search: category, discount and delivery option lists plus
 * the query and its result count. Both secondary constructors map each network entry through the
 * matching UI model constructor and keep the list order. They differ only in the network shape
 * they read.
 */
package com.symelor.data.search.filter

import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.network.search.ProductSearchFilterNetworkModel
import java.io.Serializable

data class ElasticSearchFilterUiModel(
    val categoryFilterList: List<CategoryFilterUiModel>,
    val discountFilterList: List<DiscountFilterUiModel>,
    val deliveryTypeFilterList: List<DeliveryTypeFilterUiModel>,
    val searchText: String,
    val resultCount: String
) : Serializable {

    /**
     * resultCount arrives as a Long and is stored as text, so 42 becomes "42".
     */
    constructor(
        remoteModel: ElasticSearchFilterNetworkModel,
        searchText: String,
        resultCount: Long
    ) :
            this(
                remoteModel.category.map { CategoryFilterUiModel(it) },
                remoteModel.discount.map {
                    DiscountFilterUiModel(it)
                },
                remoteModel.delivery.map { DeliveryTypeFilterUiModel(it) },
                searchText,
                resultCount.toString()
            )

    constructor(
        remoteData: ProductSearchFilterNetworkModel,
        searchText: String,
        resultCount: Long
    ) :
            this(
                categoryFilterList = remoteData.category?.categoryOptions.orEmpty().map {
                    CategoryFilterUiModel(it)
                }, discountFilterList = remoteData.discount?.offerOptions.orEmpty().map {
                    DiscountFilterUiModel(it)
                }, deliveryTypeFilterList = remoteData.delivery?.deliveryOptions.orEmpty().map {
                    DeliveryTypeFilterUiModel(it)
                },
                searchText = searchText, resultCount = resultCount.toString()
            )
}
