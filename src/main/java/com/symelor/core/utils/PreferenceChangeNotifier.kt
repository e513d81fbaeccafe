package com.symelor.core.utils

import android.content.SharedPreferences
import h.a.g0.a

class PreferenceChangeNotifier(sharedPreferences: SharedPreferences) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    val changeSubject by lazy(SubjectInitializer)

    init {
        // SharedPreferences keeps listeners weakly, so this notifier must stay referenced or
        // changes stop arriving.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, s: String?) {
        // Changes with a null key are dropped.
        s?.run { changeSubject.e(this) }
    }

    private object SubjectInitializer : () -> a<String> {
        override fun invoke(): a<String> = a.E()
    }
}
