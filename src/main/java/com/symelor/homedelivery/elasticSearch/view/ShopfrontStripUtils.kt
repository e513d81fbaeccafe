package com.symelor.homedelivery.elasticSearch.view

/**
 * Price figures of a product row as the search analytics report them. retailPrice is the MRP,
 * -1 (or anything not above the price) when the product has no discount.
 */
object ShopfrontStripUtils {
    fun getFinalPrice(price: Int, retailPrice: Int): Int = price

    fun getDiscountAmount(price: Int, retailPrice: Int): Int =
        if (retailPrice > price) retailPrice - price else 0

    fun getDiscountPercent(price: Int, retailPrice: Int): Int =
        if (retailPrice > price) getDiscountAmount(price, retailPrice) * 100 / retailPrice else 0
}
