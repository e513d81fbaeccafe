/*
 * Holds four store image strings, any of which may be null.
 */
package com.symelor.data.store.model2

data class StoreDetailsImageUiModel(
    val primaryStoreImage: String?,
    val secondaryStoreImage: String?,
    val tertiaryStoreImage: String?,
    val quaternaryStoreImage: String?
)
