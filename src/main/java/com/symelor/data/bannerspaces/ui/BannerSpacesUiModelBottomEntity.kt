/*
 * Gives a banner UI model list its own type, apart from the identical wrappers.
 */
package com.symelor.data.bannerspaces.ui

data class BannerSpacesUiModelBottomEntity(
    val bannerList: List<BannerSpacesUiModel>
)
