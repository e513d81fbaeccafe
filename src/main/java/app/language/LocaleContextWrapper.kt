/*
 * Adds nothing to ContextWrapper; LocaleHelper returns its localized context wrapped in one.
 */
package app.language

import android.content.Context
import android.content.ContextWrapper

class LocaleContextWrapper(base: Context) : ContextWrapper(base)
