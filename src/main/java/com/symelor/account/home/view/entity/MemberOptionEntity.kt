/*
 * An account menu row built from resource ids; type and tag fields default to -1, and the icon
 * defaults to a grey heart.
 */
package com.symelor.account.home.view.entity

import app.account.ColorResources
import app.account.DrawableIds

data class MemberOptionEntity(
    val title: Int,
    val subTitle: Int,
    val type: Int = -1,
    val entity: Any? = null,
    val titleTag: Int = -1,
    val titleTagBackGroundColor: Int = -1,
    val icon: Int = DrawableIds.ic_heart,
    val iconColor: Int = ColorResources.grey_500
)
