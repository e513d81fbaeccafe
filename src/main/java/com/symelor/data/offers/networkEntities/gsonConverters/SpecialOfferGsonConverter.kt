/*
 * Turns one offer JSON object into one of three Offer subclasses, chosen by its offerType string.
 * Nested store and product objects go back through the deserialization context, so Gson's adapters
 * for those types apply. A null element or context, or an unknown type, is logged to analytics
 * before it is thrown. A missing field throws from the field access without logging: a null
 * element gives a NullPointerException, and a JSON null gives Gson's own error.
 */
package com.symelor.data.offers.networkEntities.gsonConverters

import analytics.AnalyticsHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.symelor.data.offer.Store
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.offer2.SpendDiscountOffer
import com.symelor.data.product.ProductNetworkModel
import java.lang.reflect.Type

class SpecialOfferGsonConverter : JsonDeserializer<Offer> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Offer {

        // A null element or context is wrapped in JsonParseException, the type declared by
        // @Throws, and logged before it is thrown.
        return if (json == null || context == null) {
            val exception = IllegalArgumentException("null arguments")
            val parseException = JsonParseException(exception)
            AnalyticsHolder.wrapper.logException(parseException)
            throw parseException
        } else {
            // The when is the return value, and each branch's last expression is the built offer.
            // For example, SPECIAL_BOGO_OFFER reads retailerProduct and two product images and
            // yields a ProductOffer. A missing offerType key gives null here, and .asString then
            // throws a NullPointerException.
            when(val offerType = json.asJsonObject["offerType"].asString){
                "SPECIAL_SPEND_OFFER" -> {
                    // Fields are read in this order so that a missing one fails at the same place
                    val description = json.asJsonObject["description"].asString
                    val name = json.asJsonObject["name"].asString
                    // Delegating to the context lets Gson's registered or reflective Store adapter
                    // build the store instead of mapping it by hand.
                    val store: Store = context.deserialize(json.asJsonObject["store"], Store::class.java)
                    val validUntil = json.asJsonObject["validUntil"].asString
                    val id = json.asJsonObject["id"].asInt
                    // Arguments are positional, so their order must match the ApplicableOffer
                    // constructor. offerType is passed through, so the result keeps its raw type
                    // string.
                    ApplicableOffer(id,
                        offerType ,
                        validUntil,
                        store,
                        name,
                        description,
                        json.asJsonObject["image"].asString,
                        json.asJsonObject["appliedStatus"].asBoolean,
                        json.asJsonObject["errorString"].asString,
                        json.asJsonObject["isApplicable"].asBoolean
                        )
                }
                "SPECIAL_BOGO_OFFER" -> {
                    val description = json.asJsonObject["description"].asString
                    val name = json.asJsonObject["name"].asString
                    // Only this branch reads a product, deserialized through the context like the
                    // store.
                    val retailerProduct: ProductNetworkModel = context.deserialize(json.asJsonObject["retailerProduct"],
                        ProductNetworkModel::class.java)
                    val store: Store = context.deserialize(json.asJsonObject["store"], Store::class.java)
                    val validUntil = json.asJsonObject["validUntil"].asString
                    val id = json.asJsonObject["id"].asInt
                    ProductOffer(id,
                        offerType ,
                        validUntil,
                        retailerProduct ,
                        store,
                        name,
                        description,
                        json.asJsonObject["productImage1"].asString,
                        json.asJsonObject["productImage2"].asString)
                }
                "SPECIAL_VALUE_OFFER" -> {
                    val description = json.asJsonObject["description"].asString
                    val name = json.asJsonObject["name"].asString
                    val store: Store = context.deserialize(json.asJsonObject["store"],
                        Store::class.java)
                    val validUntil = json.asJsonObject["validUntil"].asString
                    val id = json.asJsonObject["id"].asInt
                    // The order differs from ApplicableOffer: isApplicable comes before
                    // spendAmount, and errorString sits between the two amounts. Any reordering of
                    // constructor parameters must be mirrored here.
                    SpendDiscountOffer(id,
                        offerType ,
                        validUntil,
                        store ,
                        name,
                        description,
                        json.asJsonObject["image"].asString,
                        json.asJsonObject["appliedStatus"].asBoolean,
                        json.asJsonObject["isApplicable"].asBoolean,
                        json.asJsonObject["spendAmount"].asDouble,
                        json.asJsonObject["errorString"].asString,
                        json.asJsonObject["discountAmount"].asDouble)
                }
                else -> {
                    // This is a plain IllegalArgumentException, not a JsonParseException, so a
                    // caller that catches only Gson's exception type will not catch it.
                    val exception =
                        IllegalArgumentException("Offer Type Not Found : $offerType ")
                    AnalyticsHolder.wrapper.logException(exception)
                    throw exception
                }
            }
        }

    }
}
