package com.symelor.account.languagepreference.view.adapter

import app.interaction.Interaction
import com.symelor.account.languagepreference.view.adapter.delegate.LanguageDelegate
import e.e.a.c_2
import e.e.a.f_2
import io.reactivex.subjects.PublishSubject

class LanguageAdapter : f_2<List<Any>>() {
    /**
     * One stream shared with the delegate; every row tap is emitted here.
     */
    private val clickSubject = PublishSubject.create<Interaction>()

    init {
        a_4.b(LanguageDelegate(clickSubject) as c_2<List<Any>>)
    }

    fun getClickInteractions(): PublishSubject<Interaction> = clickSubject

    fun updateItems(data: List<Any>) {
        e(data)
        // Rebinds every row so the selection state refreshes.
        notifyDataSetChanged()
    }
}
