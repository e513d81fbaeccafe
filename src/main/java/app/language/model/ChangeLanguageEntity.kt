package app.language.model

import androidx.annotation.StringRes
import app.language.Language

/**
 * Data object to store a language with or without selection status.
 */
data class ChangeLanguageEntity(@StringRes val title: Int, @StringRes val subTitle: Int,
                                val language: Language, var isSelected: Boolean)
