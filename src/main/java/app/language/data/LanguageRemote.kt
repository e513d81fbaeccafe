/*
 * Remote contract for reporting the user's chosen language.
 */
package app.language.data

import app.language.Language
import io.reactivex.Single

interface LanguageRemote {
    fun logLanguageSelection(language: Language): Single<Unit>
}
