/*
 * Converts discount options from two network shapes into a selectable, serializable UI model with
 * a count, a lower-upper range and display text, tagged as the discount type.
 */
package com.symelor.data.search.filter

import com.symelor.data.network.search.DiscountFilterNetworkModel
import com.symelor.data.network.search.DiscountOptionsNetworkModel
import java.io.Serializable

/**
 * isSelected is the only mutable field, so selection can change without copying the model.
 */
data class DiscountFilterUiModel (var isSelected:Boolean,
                                  val count:Int,
                                  val upper: Int,
                                  val lower: Int,
                                  val displayText:String,override val filterType: String ):StaticInitHolder, Serializable {

    /**
     * A null displayText becomes an empty string, and count, upper and lower are copied unchanged.
     */
    constructor(remoteModel: DiscountOptionsNetworkModel) : this(
        remoteModel.applied,
            remoteModel.count,
            remoteModel.upper,
            remoteModel.lower,
            remoteModel.displayText.orEmpty(),
            "FILTER_TYPE_DISCOUNT"
    )

    constructor(remoteModel: DiscountFilterNetworkModel) : this(
        remoteModel.applied,
        remoteModel.count,
        remoteModel.upper,
        remoteModel.lower,
        remoteModel.displayText,
        "FILTER_TYPE_DISCOUNT"
    )
}
