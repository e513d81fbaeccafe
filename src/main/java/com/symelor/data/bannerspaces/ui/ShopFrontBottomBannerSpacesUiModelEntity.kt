/*
 * The same one-list wrapper shape as the other banner entities, on one line.
 */
package com.symelor.data.bannerspaces.ui

data class ShopFrontBottomBannerSpacesUiModelEntity(val bannerList: List<BannerSpacesUiModel>)
