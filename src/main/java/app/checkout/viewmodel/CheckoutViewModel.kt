/*
 * Passes MemberRepository data to a screen. It offers two lazily created LiveData streams from
 * getMessages and getReferralLinks, direct getters for app config and settings, and pass-through
 * calls to logout, clearCache and setToken. onCleared disposes the CompositeDisposable and clears
 * the refer-and-earn component.
 */
package app.checkout.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.account.deeplink.ComponentHolder
import app.referral.data.MemberRepository
import app.extensions.getEmptyString as emptyString
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.referral.ReferAndEarnUiModel as ReferAndEarn
import com.symelor.data.referral.ReferAndEarnUiModelNew as ReferAndEarnNew
import io.reactivex.disposables.CompositeDisposable

class CheckoutViewModel(private val repo: MemberRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    val cartStream: LiveData<Result<String>> by lazy {
        repo.getMessages().toLiveData(compositeDisposable)
    }

    val shareLinkStream: LiveData<Result<Uri>> by lazy {
        repo.getReferralLinks().toLiveData(compositeDisposable)
    }

    fun getMember(): ReferAndEarn {
        return repo.getAppConfig()
    }

    fun getProvider(): ReferAndEarnNew {
        return repo.getSettings()
    }

    var cartId = emptyString()
    var couponCode = emptyString()
    var addressId = emptyString()

    /**
     * Read once during construction, after the three string fields above are set; applyCoupon
     * later sends it, or "" when null.
     */
    private val merchantId: String? = getProvider().referralShareImage

    fun hasSession() = repo.isLoggedIn()

    fun refreshCart() {
        repo.logout()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentHolder.clearReferAndEarnComponent()
    }

    fun clearCart() {
        repo.clearCache()
    }

    fun applyCoupon() {
        repo.setToken(merchantId.orEmpty())
    }
}
