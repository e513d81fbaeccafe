/*
 * Declares the injector for FaqQuestionsFragment in the FAQ feature.
 */
package faq.di

import com.symelor.account.faqQuestions.view.FaqQuestionsFragment

interface FaqComponent {

    fun inject(fragment: FaqQuestionsFragment)

}
