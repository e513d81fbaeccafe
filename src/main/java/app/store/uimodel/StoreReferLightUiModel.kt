/*
 * Holds one private refer text, and equality compares only that text.
 */
package app.store.uimodel

data class StoreReferLightUiModel(private val storeReferText: String)
