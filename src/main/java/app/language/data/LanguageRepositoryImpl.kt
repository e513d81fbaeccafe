/*
 * Keeps an in-memory list of selectable languages and pushes it to observers through
 * PublishSubjects. updateLocale must run first, since it builds the list with the current locale's
 * language marked; changeLanguage only moves the selection within that list.
 * confirmLanguageSelection reports the selected language to the remote, logs analytics, applies
 * the locale and then publishes the new locale tag on errorMessages. PublishSubjects keep no last
 * value, so an observer that subscribes after a post misses it.
 */
package app.language.data

import android.content.Context
import android.content.SharedPreferences
import app.account.StringResources
import app.language.model.ChangeLanguageEntity
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.language.Language
import app.language.findLanguage
import app.language.LocaleHelper
import app.network.Result
import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.Locale

/**
 * Implementation of [LanguageRepository].
 */
class LanguageRepositoryImpl(private val context: Context,
                             private val sharedPreferences: SharedPreferences,
                             private val remote: LanguageRemote,
                             private val scheduler: SchedulerProvider,
                             private val compositeDisposable: CompositeDisposable
) : LanguageRepository {

    private val languagesSubject: PublishSubject<Result<List<Any>>> = PublishSubject.create()
    private val errorMessagesSubject: PublishSubject<Result<String>> = PublishSubject.create()
    /**
     * Filled only by populateLanguages; changeLanguage and confirmLanguageSelection read and
     * mutate its selection flags.
     */
    private val languageEntities = ArrayList<ChangeLanguageEntity>()

    override val languages: PublishSubject<Result<List<Any>>>
        get() = languagesSubject

    /**
     * Read from preferences on every access, never cached here.
     */
    override val memberFirstName: String?
        get() = sharedPreferences.getStringOrEmpty("member_first_name")

    override val errorMessages: PublishSubject<Result<String>>
        get() = errorMessagesSubject

    /**
     * Rebuilds the six entries in fixed order, English first; if currentLanguage is none of these
     * six, no entry ends up selected.
     */
    private fun populateLanguages(currentLanguage: Language) {
        languageEntities.clear()
        languageEntities.add(ChangeLanguageEntity(StringResources.language_english,
                StringResources.language_english,
                Language.ENGLISH,
                currentLanguage == Language.ENGLISH))

        languageEntities.add(ChangeLanguageEntity(StringResources.language_hindi_native,
                StringResources.language_hindi_in_english,
                Language.HINDI,
                currentLanguage == Language.HINDI))

        languageEntities.add(ChangeLanguageEntity(StringResources.language_marathi_native,
                StringResources.language_marathi_in_english,
                Language.MARATHI,
                currentLanguage == Language.MARATHI))

        languageEntities.add(ChangeLanguageEntity(StringResources.language_gujarati_native,
                StringResources.language_gujarati_in_english,
                Language.GUJARATI,
                currentLanguage == Language.GUJARATI))

        languageEntities.add(ChangeLanguageEntity(StringResources.language_kannada_native,
                StringResources.language_kannada_in_english,
                Language.KANNADA,
                currentLanguage == Language.KANNADA))

        languageEntities.add(ChangeLanguageEntity(StringResources.language_telugu_native,
                StringResources.language_telugu_in_english,
                Language.TELUGU,
                currentLanguage == Language.TELUGU))
    }

    override fun changeLanguage(newLanguage: Language) {
        // Entries hold distinct languages, so at most one ends selected; for example picking HINDI
        // clears ENGLISH and marks HINDI.
        languageEntities.forEach { it.isSelected = it.language == newLanguage }
        languages.postSuccess(languageEntities)
    }

    override fun confirmLanguageSelection() {
        // singleOrNull yields null when no entry or more than one is selected, and then nothing is
        // sent or posted; this happens if updateLocale has not run or the locale matched none of
        // the six.
        languageEntities.singleOrNull { it.isSelected }?.also { entity ->
            errorMessages.postLoading()
            // onErrorReturnItem(Unit) turns any remote failure, including a missing auth token,
            // into success, so analytics, the locale switch and the success post still run.
            remote.logLanguageSelection(entity.language)
                    .onErrorReturnItem(Unit)
                    .doOnEachSingle {
                        // Read before wrapContext below, so the event records the language in
                        // effect before this change.
                        val prevLang = LocaleHelper.getLanguage(context)
                        AnalyticsHolder.instance.logCleverTapEvent("language_confirmed", mapOf("new language/total language" to entity.language, "Previous Language" to prevLang))
                        AnalyticsHolder.instance.logCleverTapEvent("LL_Language", mapOf(
                            "Page" to "Confirm_Language",
                            "Language" to entity.language
                        ))
                        AnalyticsHolder.instance.logSingularEvent("Language Selected", JSONObject().put("Language", entity.language))
                        // Runs after the analytics events, which have already captured the
                        // previous language.
                        LocaleHelper.wrapContext(entity.language, context, true)
                    }
                    .subscribeOnBackObserveOnMainSingle(scheduler)
                    .subscribe({ errorMessages.postSuccess(entity.language.getLocaleTag()) }, IgnoreErrorConsumer)
                    .addToComposite(compositeDisposable)
        }
    }

    override fun updateLocale(currentLocal: Locale) {
        // Entries must be rebuilt before posting, since changeLanguage and confirmation act only
        // on this list.
        populateLanguages(findLanguage(currentLocal))
        languages.postSuccess(languageEntities)
    }


    /**
     * Discards errors silently; with onErrorReturnItem upstream, only errors raised later in the
     * chain can reach it.
     */
    internal object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // no-op
        }
    }
}
