/*
 * Shows a list of items through one registered delegate and exposes the clicks that delegate
 * pushes into a shared subject. Callers replace the whole list with updateItems and subscribe
 * through getClickInteractions.
 */
package com.symelor.account.languagepreference.view.adapter

import app.interaction.Interaction
import com.symelor.account.languagepreference.view.adapter.delegate.LanguageDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class LanguageAdapter : ListDelegationAdapter<List<Any>>() {
    private val clickSubject = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(LanguageDelegate(clickSubject) as AdapterDelegate<List<Any>>)
    }

    /**
     * The same subject is handed to the delegate, so each row tap reaches whoever subscribes here.
     */
    fun getClickInteractions(): PublishSubject<Interaction> = clickSubject

    fun updateItems(data: List<Any>) {
        setItems(data)
        // No diff is computed, so every visible row is rebound after any update.
        notifyDataSetChanged()
    }
}
