/*
 * Hosts the language picker fragment and serves as its ChangeLanguageListener. The fragment reads
 * the current locale through getLocale. When a language is confirmed, the activity stores it and
 * relaunches the splash screen with the task cleared.
 */
package com.symelor.account.languagepreference.view

import android.os.Bundle
import app.account.StringResources
import app.home.Splash
import app.navigation.launch.launch
import app.navigation.launch.launchIntent
import app.ui.base.BaseFragment
import app.language.LocaleHelper
import app.language.findLanguage
import app.ui.base.SingleFragmentActivity
import java.util.Locale

class ChangeLanguageActivity : SingleFragmentActivity(), ChangeLanguageListener {

    private val screenTag = "ChangeLanguageActivity"

    override fun getLocale(): Locale {
        // Built from the language code LocaleHelper has saved for this context, so the picker
        // starts from the stored language.
        return Locale(LocaleHelper.getLanguageCode(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle(StringResources.change_language)
    }

    /**
     * Saves the language first, then restarts from the splash with the task cleared, so no
     * screen still open keeps the old locale.
     */
    override fun changeLanguage(language: String) {
        LocaleHelper.wrapContext(findLanguage(language), context, true)
        if (packageManager.getLaunchIntentForPackage(context.packageName) != null) {
            Splash(true).launch(context, clearTask = true)
        } else {
            Splash(true).launch(context, clearTask = true)
        }
    }

    /**
     * Always shows ChangeLanguageFragment; the bundle is ignored.
     */
    override fun createFragment(bundle: Bundle?): BaseFragment {
        return ChangeLanguageFragment()
    }

    override val screenName: String get() {
        return screenTag
    }
}
