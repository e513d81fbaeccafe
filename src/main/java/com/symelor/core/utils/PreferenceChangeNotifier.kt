/*
 * Relays the key of each preference changed in the given SharedPreferences into a BehaviorSubject,
 * so a subscriber first gets the most recent key and then every later one.
 */
package com.symelor.core.utils

import android.content.SharedPreferences
import io.reactivex.subjects.BehaviorSubject

class PreferenceChangeNotifier(sharedPreferences: SharedPreferences) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The lazy delegate creates the subject on first access, by a subscriber or by the first
     * change, whichever comes first.
     */
    val changeSubject by lazy(SubjectInitializer)

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // A null key is dropped and never emitted.
        key?.run { changeSubject.onNext(this) }
    }

    private object SubjectInitializer : () -> BehaviorSubject<String> {
        override fun invoke(): BehaviorSubject<String> = BehaviorSubject.create()
    }
}
