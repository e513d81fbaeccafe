/*
 * Chooses the first screen after splash and emits it as a StartupFlow on a PublishSubject; it also
 * serves animation strings from remote config and logs marketing queries. startNavigation checks
 * for a saved address, then for a saved language, then identifies the stored member to chat,
 * analytics and session tools before emitting HOME. Observers must subscribe to
 * getNavigationSubject before calling startNavigation, because a PublishSubject does not replay.
 * Every subscription goes into the injected CompositeDisposable, which its owner must clear.
 */
package ixretro.symelor.com.android.ixretro.splash.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import analytics.AnalyticsHolder
import app.common.res.config.RemoteConfig
import app.extensions.addTo
import app.extensions.doOp
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.performOnBackOutOnMain
import app.network.SchedulerProvider
import app.navigation2.StartupFlow
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.data.auth.model.MarketingLeadsQueryResponse
import com.symelor.data.repository.model.Member
import com.uxcam.UXCam
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class HomePresenter(
    private val sharedPreferences: SharedPreferences,
    private val appContext: Context,
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val scheduler: SchedulerProvider,
    private val remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable
) : HomeView {
    /**
     * Each lottie getter reads its own remote config key on every call, with no caching or default
     * here.
     */
    override fun getLottieHome(): String? {
        return remoteConfig.getString("lottie_home")
    }

    override fun getLottieOrder(): String? {
        return remoteConfig.getString("lottie_order")
    }

    override fun getLottieOffer(): String? {
        return remoteConfig.getString("lottie_offer")
    }

    override fun getLottieShop(): String? {
        return remoteConfig.getString("lottie_shop")
    }

    override fun getLottieShopfront(): String? {
        return remoteConfig.getString("lottie_shopfront")
    }

    override fun getLottieSearch(): String? {
        return remoteConfig.getString("lottie_search")
    }

    /**
     * Lazy, so the value is read once on first use and later preference changes are not seen by
     * this instance.
     */
    private val memberUid: String by lazy { sharedPreferences.getStringOrEmpty("member_uid") }

    override fun logMarketingQuery(queryString: String) {
        // Sends only when neither a lead id nor a member uid is stored; a non-empty value in
        // either one returns at once.
        if (leadPrimaryId.isNotEmpty() || memberUid.isNotEmpty()) return

        // On success the response id is saved as lead_primary_id; failures are dropped, so nothing
        // is saved and a later call tries again.
        remote.logQueryForMarket(queryString).performOnBackOutOnMain(scheduler)
            .subscribe({ marketingLeadsQueryResponse: MarketingLeadsQueryResponse ->
                sharedPreferences.edit {
                    this.putString("lead_primary_id", marketingLeadsQueryResponse.id)
                }
            }, {
                // meh do nothing here
            }).addTo(compositeDisposable)
    }


    private val leadPrimaryId: String by lazy { sharedPreferences.getStringOrEmpty("lead_primary_id") }

    private val _navigationSubject: PublishSubject<StartupFlow> = PublishSubject.create()
    override fun getNavigationSubject(): PublishSubject<StartupFlow> = _navigationSubject

    private fun requestLocationFetch() {
        _navigationSubject.onNext(StartupFlow.FETCH_LOCATION)
    }

    override fun startNavigation() {
        // Clears the stored cart id on every startup, before any screen is chosen.
        sharedPreferences.edit() {
            this.putString("cart-iD", getEmptyString())
        }

        // A false result and a failed lookup both emit FETCH_LOCATION.
        local.isAddressAdded()
            .performOnBackOutOnMain(scheduler).subscribe({ result ->
                if (result) {
                    // Once an address is saved, the presence of the language key, not its value,
                    // decides between language selection and home.
                    if (sharedPreferences.contains("Locale.Helper.Selected.Language").not())
                        navigateToLanguageSelection()
                    else {
                        identifyUserAndNavigateHome()
                    }
                } else {
                    requestLocationFetch()
                }

            }, {
                // request user choose location
                requestLocationFetch()
            }).addTo(compositeDisposable)
    }

    private fun identifyUserAndUpdateUserDataForWebEngage(member: Member) {
        member.let {
            // Dummy members still get their attributes but do not get the uid as user name.
            if (it.isDummy.not()) {
                AnalyticsHolder.instance.setUserName(it.uid)
            }
            AnalyticsHolder.instance.setUserAttributes(
                it.uid,
                it.firstName,
                it.lastName,
                it.emailId,
                it.phoneNumber,
                it.gender,
                it.dateOfBirth
            )
        }
    }

    private fun identifyUserForAnalytics(member: Member) {
        AnalyticsHolder.instance.setUserData(
            member.uid,
            member.getDisplayName(),
            member.emailId,
            member.phoneNumber,
            member.gender,
            member.dateOfBirth,
            member.profileImage,
            member.points
        )
    }

    // Identify the user on freshchat
    private fun identifyUserOnFreshChat(member: Member) {
        val freshChat: Freshchat = Freshchat.getInstance(appContext)
        // Fills the SDK's current user with name, email and phone, then sets that user back on the
        // instance.
        freshChat.setUser(
            Freshchat.getInstance(appContext).user.setFirstName(member.firstName)
                .setLastName(member.lastName).setEmail(member.emailId)
                .setPhone("+91", member.phoneNumber)
        )
    }

    private fun identifyUserOnUxCam(member: Member) {
        UXCam.setUserIdentity(member.uid)
        // The Name property is set only when the full name is not blank.
        if (member.getFullName().isNotBlank()) {
            UXCam.setUserProperty("Name", member.getFullName())
        }
    }

    private fun identifyUserAndNavigateHome() {

        // Four identify steps run in order: Freshchat, analytics, WebEngage, then UXCam. getMember
        // fails for a dummy member, which sends the chain to its error path.
        val memberSingle = local.getMember()
            .doOp { member ->
                member.let {
                    identifyUserOnFreshChat(it)
                }
            }.doOp { member ->
                member.let {
                    identifyUserForAnalytics(it)
                }
            }.doOp { member ->
                member.let {
                    identifyUserAndUpdateUserDataForWebEngage(it)
                }
            }.doOp { member ->
                member.let {
                    identifyUserOnUxCam(it)
                }
            }
        // Keeps the splash up for two seconds after the member loads.
        val delayedSingle = memberSingle.delay(2L, TimeUnit.SECONDS)
        delayedSingle
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                _navigationSubject.onNext(StartupFlow.HOME)
            }, {
                // Errors also emit HOME, so a missing or dummy member still reaches the home
                // screen.
                _navigationSubject.onNext(StartupFlow.HOME)
            }).addTo(compositeDisposable)
    }

    private fun navigateToLanguageSelection() {
        _navigationSubject.onNext(StartupFlow.LANGUAGE_SELECTION)
    }
}
