/*
 * Custom Gson deserializer that picks a concrete search result model from the object's type
 * string. It then lets the surrounding Gson context decode the details object into the payload
 * class for that type. Null arguments and unknown types are logged through the analytics wrapper
 * before the exception is thrown. Any exception thrown here propagates out of Gson, so one bad
 * item fails the whole parse, not just that entry.
 */
package com.symelor.data.search.networkEntities.gsonConverters

import analytics.AnalyticsHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.search.SearchCategory
import com.symelor.data.search.SearchCategoryName
import com.symelor.data.search.SearchCategoryNameNetworkModel
import com.symelor.data.search.SearchCategoryNetworkModel
import com.symelor.data.search.SearchNetworkModel
import com.symelor.data.search.SearchProductNetworkModel
import com.symelor.data.search.SearchStoreNetworkModel
import com.symelor.data.search.StoreCategory
import java.lang.reflect.Type

class SearchGsonConverter : JsonDeserializer<SearchNetworkModel> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): SearchNetworkModel {

        // The apply call logs the exception while it is built, so logging happens before the
        // throw.
        if (json == null || context == null) throw JsonParseException(IllegalArgumentException("null arguments"))
                .apply(AnalyticsHolder.wrapper::logException)

        // Throws if json is not an object and fails on a missing type key, without the analytics
        // logging used for the other failures.
        val searchType = json.asJsonObject
                .get("type")
                .asString

        // Each branch keeps the raw type string in the model and decodes details through the
        // context, so any adapters registered for the payload class still apply; e.g. type
        // "category_new" yields a SearchCategoryNameNetworkModel holding a SearchCategoryName.
        return when (searchType) {

            "product" -> {
                SearchProductNetworkModel(
                        searchType,
                        context.deserialize(
                                json.asJsonObject.get("details"),
                                ProductNetworkModel::class.java
                        )
                )
            }

            "category" -> {
                SearchCategoryNetworkModel(
                        searchType,
                        context.deserialize(
                                json.asJsonObject.get("details"),
                                SearchCategory::class.java
                        )
                )
            }

            "store" -> {
                SearchStoreNetworkModel(searchType,
                        context.deserialize(
                                json.asJsonObject.get("details"),
                                StoreCategory::class.java
                        )
                )
            }

            "category_new" -> {
                SearchCategoryNameNetworkModel(searchType,
                        context.deserialize(
                                json.asJsonObject.get("details"),
                                SearchCategoryName::class.java
                        )
                )
            }

            else -> {
                // Matching is exact and case-sensitive, so "Product" or any new type reaches here
                // and is logged and then thrown.
                throw IllegalArgumentException("Search Type Not Found : $searchType ")
                        .apply(AnalyticsHolder.wrapper::logException)
            }
        }
    }
}
