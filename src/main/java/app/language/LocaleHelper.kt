package app.language

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import app.extensions.getPreferences
import java.util.Locale

/**
 * This is a helper class to set the app level language
 */

@SuppressLint("StaticFieldLeak")
object LocaleHelper {

    /**
     * Falls back to English when the device language matches none of the codes.
     */
    private fun getSystemLanguage(): String {
        val locale = Locale.getDefault()
        val phoneLanguage = locale.language
        for (appLanguage in Language.values()) {
            if (phoneLanguage.startsWith(appLanguage.code)) {
                return appLanguage.code
            }
        }
        return Language.ENGLISH.code
    }

    /**
     * Returns defaultLanguage whenever no language has been saved under this key.
     */
    private fun getSavedLanguage(defaultLanguage: String, context: Context): String {
        return context.getPreferences()
                .getString("Locale.Helper.Selected.Language", defaultLanguage) ?: getSystemLanguage()
    }

    private fun saveLanguage(language: String, context: Context) {
        context.getPreferences().edit().putString("Locale.Helper.Selected.Language", language).apply()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun createLocalizedContext(language: String, context: Context, persist: Boolean): ContextWrapper {
        val locale = Locale(language)
        // This changes the process-wide default, so later getSystemLanguage calls report this
        // language, not the device's.
        Locale.setDefault(locale)
        // This is the context's own configuration object, so the setters below change it in place.
        val configuration = context.resources.configuration
        // Android N and later read the locale list; older releases use the single locale field.
        with(Build.VERSION.SDK_INT) {
            if (this >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                configuration.locale = locale
            }
        }
        var context = context
        // From N_MR1 a new context is built; before that the shared resources are updated in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context = context.createConfigurationContext(configuration)
        } else {
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
        return LocaleContextWrapper(context)
    }

    @Suppress("ConstantConditionIf")
    fun getLanguage(context: Context): Language {
        // Throws if the saved code matches no Language.
        return findLanguage(getSavedLanguage(getSystemLanguage(), context))
    }

    /**
     * Returns the saved language code, or the system language code if none is saved
     */
    @Suppress("ConstantConditionIf")
    fun getLanguageCode(context: Context): String {
        return getSavedLanguage(getSystemLanguage(), context)
    }

    /**
     * Sets the default locale to the given language and returns a context that uses it.
     *
     * @param language     Language to apply
     * @param context      Context
     * @param persist      To save language in preferences or not
     * @return ContextWrapper
     */
    fun wrapContext(language: Language, context: Context, persist: Boolean): ContextWrapper {
        val languageCode = language.code
        // When persist is false, the choice lasts only for the returned context and the process
        // default.
        if (persist) {
            saveLanguage(languageCode, context)
        }
        return createLocalizedContext(languageCode, context, persist)
    }
}
