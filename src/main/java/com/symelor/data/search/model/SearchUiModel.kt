/*
 * Sealed marker grouping search result models, so when-expressions over them can be exhaustive.
 */
package com.symelor.data.search.model

sealed interface SearchUiModel
