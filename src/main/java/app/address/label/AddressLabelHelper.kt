/*
 * Maps the fixed labels "Home" and "Work" to localized string resources; any other label is
 * returned unchanged.
 */
package app.address.label

import android.content.Context
import app.res.id.StringResources

object AddressLabelHelper {
  fun localizeLabel(context: Context, label: String): String {
    return when (label) {
      "Home" -> context.getString(StringResources.address_home)
      "Work" -> context.getString(StringResources.address_work)
      else -> label
    }
  }
}
