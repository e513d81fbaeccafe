/*
 * Holds a banner UI model list, shaped like the other wrapper types.
 */
package com.symelor.data.bannerspaces.ui

data class BannerSpacesUiModelMiddleEntity(
    val bannerList: List<BannerSpacesUiModel>
)
