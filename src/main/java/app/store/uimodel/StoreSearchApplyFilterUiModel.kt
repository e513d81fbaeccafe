/*
 * Carries no data except a private flag that defaults to true, so default instances are equal.
 */
package app.store.uimodel

data class StoreSearchApplyFilterUiModel(private var dummy: Boolean = true)
