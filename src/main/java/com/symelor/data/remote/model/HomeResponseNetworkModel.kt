/*
 * Gson model of the home screen response: banners, store groups and categories, store lists, and
 * grouped monthly items.
 */
package com.symelor.data.remote.model

import com.google.gson.annotations.SerializedName
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.source.remote.model.store.HomeStoreNetworkModel
import com.symelor.data.delivery.model.DeliveryStoreCategoryNetworkModel
import com.symelor.data.product.ProductCommonNetworkModel
import com.symelor.data.topbanner.TopBannerNetworkModel

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. An
 * absent key keeps its empty list, but an explicit JSON null still sets the field to null, which
 * is why the types are nullable. Property names differ from the JSON keys, for example allStores
 * reads "stores". Each inner list of monthlySaaman is one group of products.
 */
data class HomeResponseNetworkModel(
    @SerializedName("banners")
    val topBanners : List<TopBannerNetworkModel>? = arrayListOf(),
    @SerializedName("brandBanners")
    val brandBanners : List<BannerSpacesNetworkModel>? = arrayListOf(),
    @SerializedName("storeGroups")
    val storeGroups : List<DeliveryStoreCategoryNetworkModel>? = arrayListOf(),
    @SerializedName("storeCategories")
    val category : List<DeliveryStoreCategoryNetworkModel>? = arrayListOf(),
    @SerializedName("repeatOrderStores")
    val repeatOrderStores : List<HomeStoreNetworkModel>? = arrayListOf(),
    @SerializedName("featuredStores")
    val featureStores : List<HomeStoreNetworkModel>? = arrayListOf(),
    @SerializedName("monthlyItems")
    val monthlySaaman: List<List<ProductCommonNetworkModel>>? = arrayListOf(),
    @SerializedName("stores")
    val allStores : List<HomeStoreNetworkModel>? = arrayListOf()

)
