/*
 * Contract for the language picker: the list and its selection flow out through languages, while
 * confirmation progress and the resulting locale tag flow through errorMessages.
 */
package app.language.data

import app.language.Language
import app.network.Result
import io.reactivex.subjects.PublishSubject
import java.util.Locale

interface LanguageRepository {
    fun changeLanguage(newLanguage: Language)
    fun confirmLanguageSelection()
    fun updateLocale(currentLocal: Locale)
    val languages: PublishSubject<Result<List<Any>>>
    val memberFirstName: String?
    val errorMessages: PublishSubject<Result<String>>
}
