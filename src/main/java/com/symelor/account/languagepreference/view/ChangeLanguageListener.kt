/*
 * Host-side callbacks: report the current locale and apply a chosen language.
 */
package com.symelor.account.languagepreference.view

import java.util.Locale

interface ChangeLanguageListener {
    fun changeLanguage(language: String)
    fun getLocale(): Locale
}
