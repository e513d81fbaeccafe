/*
 * Refer-a-friend card content: a fixed title and icon resource, plus header text and a banner
 * image URL taken from the referral model.
 */
package com.symelor.account.home.view.entity

import app.account.DrawableIds
import app.account.StringResources
import com.symelor.data.referral.ReferAndEarnUiModel as ReferAndEarn

data class AccountReferCardEntity(
    val title: Int,
    val subTitle: String,
    val imageUrl: String,
    val icon: Int
)  {

    /**
     * A null header or banner URL becomes an empty string.
     */
    constructor(referAndEarnUiModel: ReferAndEarn): this(
        title = StringResources.refer_friend,
        subTitle = referAndEarnUiModel.headerText.orEmpty(),
        imageUrl = referAndEarnUiModel.bannerImageUrl.orEmpty(),
        icon = DrawableIds.ic_referral_active_new
    )
}
