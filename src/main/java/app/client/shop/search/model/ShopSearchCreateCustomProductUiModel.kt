/*
 * Carries the search text used to build a UI item for creating a custom product.
 */
package app.client.shop.search.model

data class ShopSearchCreateCustomProductUiModel(val searchText: String)
