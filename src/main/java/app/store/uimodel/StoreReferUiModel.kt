/*
 * Holds one private refer text, and equality compares only that text.
 */
package app.store.uimodel

data class StoreReferUiModel(private val storeReferText: String)
