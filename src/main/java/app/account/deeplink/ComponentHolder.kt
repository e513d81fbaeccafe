/*
 * Keeps one cached instance of each account-area dependency component in process-wide state. Each
 * component is built on its first get call, and that same instance is returned until its clear
 * call sets the field back to null. Most getters pass MainApplication.coreComponent to a generated
 * builder. The edit profile getter builds on the account home component instead, so it also
 * creates that component if it is absent. Clearing one field never touches another, and the next
 * get builds a fresh instance.
 */
package app.account.deeplink

import app.core.inject.MainApplication
import account.view.di.AccountSupportNavigator as SupportComponent
import account.view.di.AccountViewComponent
import app.faq.di.FaqCategoryNavigator as FaqCategoryComponent
import app.favourites.di.FavouritesInjector as FavouriteHomeComponent
import app.referandearn.di.ReferralComponent as ReferAndEarnComponent
import com.symelor.account.editprofile.di.EditProfileComponentImpl
import com.symelor.account.editprofile.di.EditProfileInjector as EditProfileComponent
import com.symelor.account.faqCategory.di.DaggerFaqCategoryComponent
import com.symelor.account.faqQuestions.di.DaggerFaqQuestionsComponent
import com.symelor.account.favourites.di.DaggerFavouriteHomeComponent
import faq.di.FaqComponent as FaqQuestionsComponent
import app.account.home.di.AccountHomeComponent
import app.account.home.di.AppDependencies
import app.referandearn.di.DaggerReferAndEarnComponent

/**
 * Lazily built components of the account screens; each one can be cleared separately.
 */
object ComponentHolder {
    /**
     * Each field is null until its getter first runs and again after its clear call; null is the
     * only signal that a rebuild is needed.
     */
    private var accountHomeComponent: AppDependencies? = null
    private var editProfileComponent: EditProfileComponent? = null
    private var referAndEarnComponent: ReferAndEarnComponent? = null
    private var favouriteHomeComponent: FavouriteHomeComponent? = null
    private var supportComponent: SupportComponent? = null
    private var faqCategoryComponent: FaqCategoryComponent? = null
    private var faqQuestionsComponent: FaqQuestionsComponent? = null

    /**
     * Builds at most once per clear cycle: repeated calls return the cached instance, and the
     * first call after clearAccountHomeComponent creates a new one.
     */
    fun getAccountHomeComponent(): AppDependencies {
        if (accountHomeComponent == null) {
            accountHomeComponent = AccountHomeComponent.builder()
                    .appComponent(MainApplication.coreComponent)
                    .build()
        }
        // The field is a mutable property, so the compiler does not smart-cast it after the null
        // check; the cast yields the non-null type, and the branch above has just assigned it if
        // it was null.
        return accountHomeComponent as AppDependencies
    }

    /**
     * Leaves the edit profile component alone, so it keeps the account home instance it was built
     * with until clearEditProfileComponent is also called.
     */
    fun clearAccountHomeComponent() {
        accountHomeComponent = null
    }

    fun clearEditProfileComponent() {
        editProfileComponent = null
    }

    fun clearFaqCategoryComponent() {
        faqCategoryComponent = null
    }

    fun clearFaqQuestionsComponent() {
        faqQuestionsComponent = null
    }

    fun clearFavouriteHomeComponent() {
        favouriteHomeComponent = null
    }

    fun clearReferAndEarnComponent() {
        referAndEarnComponent = null
    }

    fun clearSupportComponent() {
        supportComponent = null
    }

    /**
     * Depends on the account home component rather than the core component, so the first call here
     * also creates and caches the account home component if it is not yet present.
     */
    fun getEditProfileComponent(): EditProfileComponent {
        if (editProfileComponent == null) {
            editProfileComponent = EditProfileComponentImpl.builder()
                    .appComponent(getAccountHomeComponent())
                    .build()
        }
        return editProfileComponent as EditProfileComponent
    }

    fun getFaqCategoryComponent(): FaqCategoryComponent {
        if (faqCategoryComponent == null) {
            faqCategoryComponent = DaggerFaqCategoryComponent.builder()
                    .appComponent(MainApplication.coreComponent)
                    .build()
        }
        return faqCategoryComponent as FaqCategoryComponent
    }

    fun getFaqQuestionsComponent(): FaqQuestionsComponent {
        if (faqQuestionsComponent == null) {
            faqQuestionsComponent = DaggerFaqQuestionsComponent.builder()
                    .appComponent(MainApplication.coreComponent)
                    .build()
        }
        return faqQuestionsComponent as FaqQuestionsComponent
    }

    fun getFavouriteHomeComponent(): FavouriteHomeComponent {
        if (favouriteHomeComponent == null) {
            favouriteHomeComponent = DaggerFavouriteHomeComponent.builder()
                    .appComponent(MainApplication.coreComponent)
                    .build()
        }
        return favouriteHomeComponent as FavouriteHomeComponent
    }

    fun getReferAndEarnComponent(): ReferAndEarnComponent {
        if (referAndEarnComponent == null) {
            referAndEarnComponent = DaggerReferAndEarnComponent.builder()
                    .component(MainApplication.coreComponent)
                    .build()
        }
        return referAndEarnComponent as ReferAndEarnComponent
    }

    fun getSupportComponent(): SupportComponent {
        if (supportComponent == null) {
            supportComponent = AccountViewComponent.newBuilder()
                    .setAppComponent(MainApplication.coreComponent)
                    .build()
        }
        return supportComponent as SupportComponent
    }
}
