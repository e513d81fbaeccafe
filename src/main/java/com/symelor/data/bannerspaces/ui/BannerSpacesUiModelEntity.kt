/*
 * Wraps a banner UI model list in a type of its own.
 */
package com.symelor.data.bannerspaces.ui

data class BannerSpacesUiModelEntity(
    val bannerList: List<BannerSpacesUiModel>
)
