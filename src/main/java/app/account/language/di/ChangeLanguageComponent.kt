/*
 * Injection interface through which a ChangeLanguageFragment receives its dependencies.
 */
package app.account.language.di

import com.symelor.account.languagepreference.view.ChangeLanguageFragment

interface ChangeLanguageComponent {

    fun inject(changeLanguageFragment: ChangeLanguageFragment)
}
