package app.account.home.repository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.R
import analytics.AnalyticsHolder
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainFlowable
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.message.Message
import app.network.Result
import app.network.SchedulerProvider
import app.scratchcard.model2.DividerEntity
import app.scratchcard.model2.SpaceEntity
import com.freshchat.consumer.sdk.Freshchat
import com.google.gson.Gson
import com.symelor.account.home.view.entity.AccountPerformLoginEntity
import com.symelor.account.home.view.entity.AccountReferCardEntity
import com.symelor.account.home.view.entity.MemberOptionEntity
import com.symelor.account.home.view.entity.MemberTitleEntity
import com.symelor.account.home.view.entity.MyAccountProfileHeader
import com.symelor.account.home.view.entity.SignOutEntity
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.referral.ReferAndEarnUiModel as ReferAndEarn
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class HomeRepository(
    private val appContext: Context,
    sharedPreferences: SharedPreferences,
    private val local: MemberLocalSource,
    private val remote: MemberRemoteSource,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson,
    private val dataHelper: DataHelper,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
) : MemberRepository {

    /**
     * PublishSubject does not replay, so a subscriber attached after an emission misses it until
     * the next one.
     */
    private val homeItemsSubject = PublishSubject.create<Result<List<Any>>>()
    private val logoutSubject = PublishSubject.create<Result<Message>>()
    private val refreshSubject = PublishSubject.create<Result<Unit>>()
    private val cartCountSubject = PublishSubject.create<Long>()
    private val notificationCountSubject= PublishSubject.create<Int>()

    private var brands:List<BannerSpacesNetworkModel>? = null

    private var memberStreamDisposable: Disposable? = null

    /**
     * Registered through LocalBroadcastManager, so only "address-change" broadcasts sent inside
     * this process reload the home list.
     */
    private val addressChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "address-change" -> clearCache()
            }
        }
    }

    override fun observeDataList(): PublishSubject<Result<List<Any>>> = homeItemsSubject

    override fun clearCache() {
        homeItemsSubject.postLoading()
        remote.fetchOffers().map { banners ->
            val list = ArrayList<BannerSpacesNetworkModel>()
            list.addAll(banners.data)
            brands = list
        }.doOnEachSingle {
            loadMember()
        }.subscribeOnBackObserveOnMainSingle(scheduler).subscribe({
        }, {
            // On a failed fetch brands becomes an empty list, so the home list falls back to the
            // refer card from remote config instead of stopping.
            brands = ArrayList()
            loadMember()
        }).addToComposite(compositeDisposable)
    }

    override fun refreshCache() {
        // Each call adds a new subscription to the cart count, so repeated calls deliver each
        // count several times.
        local.observeCartCount().subscribe { cartCountSubject.onNext(it) }.addToComposite(compositeDisposable)
    }

    override fun observeCartCountStream(): PublishSubject<Long> = cartCountSubject

    override fun observeUnreadCountStream(): PublishSubject<Int> = notificationCountSubject

    override fun loadOffers() {
        // Unregisters the receiver that loadSelectedLocation registers. Call them as a pair to
        // avoid a double registration or a leaked receiver.
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(addressChangeReceiver)
    }

    override fun observeLoading(): PublishSubject<Result<Unit>> = refreshSubject

    override fun loadSelectedLocation() {
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(addressChangeReceiver, IntentFilter("address-change"))
    }

    override fun loadMemberDetails() {
        // Each call adds a new subscription, so repeated calls deliver each unread count several
        // times.
        local.observeUnreadCount().subscribe { count -> notificationCountSubject.onNext(count) }.addToComposite(compositeDisposable)
    }

    override fun observeMemberDetails(): PublishSubject<Result<Message>> {
        return logoutSubject
    }

    override fun clearSession() {
        logoutSubject.postLoading()
        // Freshchat is reset and "logout" is logged only after resetData completes, before the
        // success result reaches logoutSubject.
        dataHelper.resetData().andThen(Single.just(Message(textToShow = "Signed Out"))).subscribeOnBackObserveOnMainSingle(scheduler).doOnEachSingle {
            Freshchat.resetUser(appContext)
            AnalyticsHolder.instance.logEvent("logout")
        }.subscribe({
            logoutSubject.success(it)
        }, {
            logoutSubject.failed(it)
        }).addToComposite(compositeDisposable)
    }

    private fun loadMember() {
        // Falls back to the locally stored member when the remote call fails
        remote.fetchMember().map {
            // Only a non-dummy response is saved. If the remote call fails, the stored member is
            // used instead.
            persistMember(it)
        }.onErrorResumeNext { local.observeMember() }.map { createEntities(it) }.subscribeOnBackObserveOnMainSingle(scheduler).subscribe({
            homeItemsSubject.success(it)
        }, {
            homeItemsSubject.failed(it)
        }).addToComposite(compositeDisposable)
        // Each call replaces the previous subscription to the local member stream. The remote result and
        // each local emission all push into homeItemsSubject, so observers can get several lists
        // per reload.
        memberStreamDisposable?.let { compositeDisposable.remove(it) }
        memberStreamDisposable = local.observeMemberStream().map { createEntities(it) }.subscribeOnBackObserveOnMainFlowable(scheduler).subscribe({
            homeItemsSubject.success(it)
        }, {
            homeItemsSubject.failed(it)
        })
        memberStreamDisposable?.addToComposite(compositeDisposable)
    }


    private fun createEntities(member: Member): List<Any> {

        // brands is set before loadMember runs, by the fetch or the error path in clearCache, so
        // the non-null assertion holds on both paths. Entries with an empty image are dropped from
        // the banner list.
        val offers= brands!!.filter { it.image.isNotEmpty() }.map { BannerSpacesUiModel(it) }.ifEmpty { emptyList() }

        // A dummy member gets only the login prompt. The offers list above is still built for it
        // but not used.
        if (member.isDummy) return listOf(AccountPerformLoginEntity())
        val items = ArrayList<Any>()
        items.add(MyAccountProfileHeader(member))
        items.add(SpaceEntity(R.dimen.medium_margin, R.color.background_grey))
        items.add(
            MemberOptionEntity(
                R.string.orders_title,
                R.string.view_your_all_orders,
                203,
                icon = R.drawable.ic_orders,
                iconColor = R.color.colorPrimaryDark
            )
        )

        items.add(DividerEntity(marginRes = R.dimen.big_margin))

        items.add(
            MemberOptionEntity(
                R.string.manage_your_address,
                R.string.manage_your_delivery_address,
                205,
                icon = R.drawable.ic_serviceable,
                iconColor = R.color.colorPrimaryDark
            )
        )

        items.add(DividerEntity(marginRes = R.dimen.big_margin))

        items.add(MemberOptionEntity(R.string.account_option_favourite, R.string.account_option_favourite_sub, 211))

        items.add(DividerEntity(marginRes = R.dimen.big_margin))

        // The branch follows brands, not offers. A non-empty brands list whose images are all
        // empty still takes the banner path, with an empty offers list.
        if (brands.isNullOrEmpty()) {
            val raeEntity = ReferAndEarn.fromRemoteConfig(remoteConfig, gson)
            val accountReferCardEntity = AccountReferCardEntity(raeEntity)
            items.add(accountReferCardEntity)
        }else{
            val accountReferCardEntity = BannerSpacesUiModelEntity(offers)
            items.add(accountReferCardEntity)
        }


        items.add(
            MemberOptionEntity(
                R.string.rate_love_local,
                R.string.rate_love_local_sub_title,
                209,
                icon = R.drawable.ic_star,
                iconColor = R.color.colorPrimaryDark
            )
        )

        items.add(DividerEntity(marginRes = R.dimen.big_margin))

        items.add(
            MemberOptionEntity(
                R.string.want_to_sell_on_melvito,
                R.string.download_partner_app,
                210,
                icon = R.drawable.ic_love_local_icon,
                iconColor = R.color.colorPrimaryDark
            )
        )

        items.add(DividerEntity(marginRes = R.dimen.big_margin))

        items.add(
            MemberOptionEntity(
                R.string.change_language,
                R.string.change_language_account_sub_title,
                204,
                titleTag = R.string.new_text,
                icon = R.drawable.ic_icon_language,
                iconColor = R.color.colorPrimaryDark
            )
        )

        items.add(DividerEntity(marginRes = R.dimen.big_margin))
        items.add(
            MemberOptionEntity(
                R.string.faq_text,
                R.string.all_frequently_asked_questions,
                213,
                titleTag = R.string.new_text,
                icon = R.drawable.ic_help,
                iconColor = R.color.colorPrimaryDark
            )
        )

        items.add(DividerEntity(marginRes = R.dimen.big_margin))

        items.add(
            MemberTitleEntity(
                R.string.terms_and_condition,
                207
            )
        )

        items.add(
            MemberTitleEntity(
                R.string.privacy_policy,
                208
            )
        )

        items.add(SignOutEntity())

        items.add(
            SpaceEntity(
                R.dimen.big_massive_margin,
                R.color.white
            )
        )
        return items
    }


    /**
     * Wraps the response in a Member even when it is a dummy, so callers always get a value to
     * render.
     */
    private fun persistMember(response: MemberResponse): Member {
        val member = Member(response)
        if (!response.isDummy) {
            dataHelper.saveMember(member)
            local.saveMemberWithBonuses(member, response.profileCompletionStatus)
        }
        return member
    }

}
