/*
 * Renders a mixed list of question items and spacers through two delegates. The question delegate
 * is given interactionSubject, and interactions returns that same subject, which delivers events
 * only to subscribers present at the time.
 */
package com.symelor.account.faqQuestions.view.adapter

import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import com.symelor.account.faqQuestions.view.adapter2.FaqQuestionAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

internal class FaqQuestionsAdapter : ListDelegationAdapter<List<Any>>() {

    private val interactionSubject: PublishSubject<Interaction> = PublishSubject.create()

    val interactions get() = interactionSubject

    init {
        delegatesManager.apply {
            addDelegate(
                FaqQuestionAdapter(interactionSubject)
            )
            addDelegate(SpaceAdapter())
        }
    }

    fun setUiModels(uiModels: List<Any>) {
        // Replaces the whole list and redraws every row.
        setItems(uiModels)
        notifyDataSetChanged()
    }
}
