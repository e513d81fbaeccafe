/*
 * A list row that holds only a record id and a string-resource title.
 */
package app.favourite.model

import androidx.annotation.StringRes

data class FavouriteHomeTitleUiModel(override val recordId: String, @StringRes val title: Int): FavouriteItem
