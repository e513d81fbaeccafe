/*
 * Describes the global search screen as a destination, like the elastic search one but with an Int
 * searchType and other keys for the visibility flag and category fields. The uri writes
 * searchType, text, flag and category under the keys the bundle constructor reads, while child
 * goes only into the key_children intent extra.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri
import java.io.Serializable

/**
 * With every default, searchType is 0 and the flag is true, matching what the bundle constructor
 * yields for a null bundle or absent keys.
 */
internal data class GlobalSearch(
    val searchType: Int = 0,
    val searchText: String = getEmptyString(),
    val isGlobalSearchUIVisible: Boolean = true,
    val categoryId: String = getEmptyString(),
    val categoryName: String = getEmptyString(),
    val child: Serializable = emptyList<Serializable>() as Serializable,
) : Destination {
  /**
   * key_search_type_ui must parse as an Int: "0" stands in when absent, but text like "abc" throws
   * NumberFormatException.
   */
  constructor(
      bundle: Bundle?,
  ) : this(
      (bundle?.getString("key_search_type_ui", "0") ?: "0").toInt(),
      bundle?.getString("key_search_text") ?: getEmptyString(),
      (bundle?.getString("key_is_visible_search_text_ui") ?: "true").toBoolean(),
      bundle?.getString("store_search_category_id") ?: getEmptyString(),
      bundle?.getString("search_category_name") ?: getEmptyString(),
      bundle?.getSerializable("key_children") ?: (emptyList<Serializable>() as Serializable),
  )

  override val uri: Uri
    get() {
      return buildUri {
        uriString = "symelor://santa/homedelivery/global-search"
        // Uses the keys the bundle constructor and GlobalSearchActivity read, so these fields
        // survive the uri.
        queryParameters =
            mutableMapOf(
                "key_search_text" to searchText,
                "key_is_visible_search_text_ui" to isGlobalSearchUIVisible,
                "store_search_category_id" to categoryId,
                "search_category_name" to categoryName,
                "key_search_type_ui" to searchType)
      }
    }

  override val intent: Intent
    get() {
      // child is added to the intent so the bundle constructor can restore it with
      // getSerializable.
      return super.intent.apply { putExtra("key_children", child) }
    }
}
