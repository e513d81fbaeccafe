package app.cart.model

import com.symelor.data.cart.remote.CheckoutStoreItem
import com.symelor.data.cart.remote.model.CartCustomProducts
import com.symelor.data.cart.remote.model.CartProducts
import com.symelor.data.cart.remote.model.StoreData
import app.main.modules.store.entity.cart.CartStoreCreateCustomProductEntity

/**
 * productList mixes item types in a fixed order: the CartHomeListStore header, then the products,
 * then the custom products, and CartStoreCreateCustomProductEntity last.
 */
data class CartSingleStoreAndDataUiModel(
    val productList: MutableList<Any>,
    val singleStoreId: String
) {
    constructor(remoteModel: CheckoutStoreItem) : this(
        productList = checkoutItems(remoteModel), singleStoreId = remoteModel.store!!.storeCode.orEmpty()
    )

    constructor(remoteModel: ArrayList<CartProducts>, cartId: String, store: StoreData, customProducts: ArrayList<CartCustomProducts>)
            : this(
        productList = storeItems(remoteModel, store, customProducts),
        singleStoreId = store.id
    )
}

/**
 *  Helper functions that build the item list passed to the adapter
 * */
private fun checkoutItems(remoteModel: CheckoutStoreItem): MutableList<Any> {
    val productList = arrayListOf<Any>()

    // Adding HomeListStore Item
    productList.add(CartHomeListStore(remoteModel.store!!))

    // Adding HomeListProduct and HomeListUnAvailableProduct
    // based on whether the product is serviceable
    remoteModel.products.orEmpty().forEach { product ->
        if (product.serviceable) {
            // On this path serviceability is decided per product, so one store can show both
            // available and unavailable items.
            productList.add(CartHomeListProduct(remoteModel = product, storeId = remoteModel.store!!.storeCode.orEmpty(), storeName = remoteModel.store!!.displayName.orEmpty()))
        } else {
            productList.add(CartHomeListUnAvailableProduct(remoteModel = product, storeId = remoteModel.store!!.storeCode.orEmpty(), storeName = remoteModel.store!!.displayName.orEmpty()))
        }
    }

    // Custom products always go after the regular products, whether or not those products are
    // serviceable.
    productList.addAll(remoteModel.customProducts.orEmpty().map {
        CartCustomProductEntity(it)
    })

    // Adding CartStoreCreateCustomProductEntity
    productList.add(CartStoreCreateCustomProductEntity(remoteModel.store!!))

    return productList
}

private fun storeItems(remoteModel: ArrayList<CartProducts>, store: StoreData, customProducts: ArrayList<CartCustomProducts>): MutableList<Any> {
    val productList = arrayListOf<Any>()

    // Adding HomeListStore Item
    productList.add(CartHomeListStore(store))

    if (remoteModel.isNotEmpty()) {
        // If the store is servicing, add the products as CartHomeListProduct, otherwise as CartHomeListUnAvailableProduct.
        if (store.isServicing) {
            remoteModel.forEach { product ->
                productList.add(CartHomeListProduct(store.name, product, store.id))
            }
        } else {
            remoteModel.forEach { product ->
                productList.add(CartHomeListUnAvailableProduct(product, store.id, store.name))
            }
        }
    }

    productList.addAll(customProducts.map {
        CartCustomProductEntity(it, store.id)
    })

    // Adding CartStoreCreateCustomProductEntity
    productList.add(CartStoreCreateCustomProductEntity(store))

    return productList
}
