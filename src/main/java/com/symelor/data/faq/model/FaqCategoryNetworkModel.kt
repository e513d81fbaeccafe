/*
 * Gson model of one FAQ category; missing keys leave the names null and questionsCount 0.
 */
package com.symelor.data.faq.model

import com.google.gson.annotations.SerializedName

data class FaqCategoryNetworkModel(
    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("questionsCount")
    var questionsCount: Int = 0,

    @SerializedName("categoryName")
    var categoryName: String? = null
)
