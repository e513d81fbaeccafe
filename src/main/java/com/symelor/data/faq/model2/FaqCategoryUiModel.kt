/*
 * Holds an FAQ category for display. The secondary constructor builds it from the network model
 * and replaces a null id or name with an empty string.
 */
package com.symelor.data.faq.model2

import com.symelor.data.faq.model.FaqCategoryNetworkModel

data class FaqCategoryUiModel(
    val id: String,
    val categoryName: String,
    val questionCount: Int
) {

    constructor(remoteModel: FaqCategoryNetworkModel) : this(
        remoteModel.categoryId.orEmpty(),
        remoteModel.categoryName.orEmpty(),
        remoteModel.questionsCount
    )
}
