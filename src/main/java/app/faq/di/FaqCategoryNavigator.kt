/*
 * Navigation contract whose one method receives a FaqCategoryFragment.
 */
package app.faq.di

import com.symelor.account.faqCategory.view.FaqCategoryFragment

public interface FaqCategoryNavigator {
    public abstract fun navigateTo(faqCategoryFragment: FaqCategoryFragment)
}
