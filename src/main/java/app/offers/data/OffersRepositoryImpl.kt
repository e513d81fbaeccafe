/*
 * Loads scratch cards and coupons through OffersRemoteSource, keeps the latest results in memory
 * and turns them into an ordered list of row models posted on uiState. loadOffers starts both
 * requests; each success replaces its own cache and rebuilds the whole list, so the screen fills
 * in as results arrive. Once register has been called, a local broadcast with action
 * address-change wipes both caches and reloads.
 */
package app.offers.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.Colors
import app.Dimens
import app.resources3.StringRes
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.scratchcard.model2.ImageEntity
import app.scratchcard.model2.ScratchCardPairEntity
import app.scratchcard.model2.SpaceEntity
import app.scratchcard.model2.TitleViewAllEntity
import e.h.m.m.e.coupon.CouponOfferListUiModel
import com.google.gson.Gson
import com.symelor.data.offer2.CouponOffer
import com.symelor.data.offer2.ScratchCardNetworkModel
import com.symelor.data.referral.ReferAndEarnUiModel as ReferAndEarn
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

@Suppress("DEPRECATION")
class OffersRepositoryImpl(private val context: Context, private val gson: Gson, private val remoteConfig: RemoteConfig, private val remote: OffersRemoteSource, private val scheduler: SchedulerProvider, private val sharedPreferences: SharedPreferences, private val compositeDisposable: CompositeDisposable) : OffersRepository {

	/**
	 * Set from each response's hasNextPage and shown as the view-all link of the matching section.
	 */
	private var scratchCardsExpanded = false
	private var couponsExpanded = false
	/**
	 * A PublishSubject replays nothing, so observers subscribing after a post miss it until the
	 * next load.
	 */
	override val uiState = PublishSubject.create<Result<List<Any>>>()
	private val coupons = arrayListOf<CouponOffer>()
	private val scratchCards = arrayListOf<ScratchCardNetworkModel>()

	/**
	 * Clears both caches and flags first so the first response after the change is not shown next
	 * to the other section's old rows.
	 */
	private val addressChangeReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if (intent?.action != "address-change") return
			scratchCards.clear()
			coupons.clear()
			scratchCardsExpanded = false
			couponsExpanded = false
			loadOffers()
		}
	}

	/**
	 * Both request callbacks call this; it reads the two caches as they stand at that moment.
	 */
	@Synchronized
	private fun buildUi() {
		val items = arrayListOf<Any>()
		if (scratchCards.isNotEmpty()) {
			items.add(TitleViewAllEntity(StringRes.melvito_scratch_cards, interactionViewAll = 29, isViewAllVisible = scratchCardsExpanded, bgColour = Colors.white))
			items.add(SpaceEntity(Dimens.big_margin, Colors.white))
			items.addAll(ScratchCardPairEntity.createPairsFromRemoteModels(scratchCards))
		}
		if (items.isNotEmpty()) {
			items.add(SpaceEntity(Dimens.medium_margin, backgroundColor = Colors.grey_bg))
		}
		items.add(SpaceEntity(Dimens.big_margin, Colors.white))
		// The refer-and-earn banner is always added, so with both lists empty the output is a
		// white spacer, the banner, a white spacer and the trailing grey spacer.
		items.add(ImageEntity(imageUrl = ReferAndEarn.fromRemoteConfig(remoteConfig,gson).bannerImageUrl, interactionImage = 31))
		items.add(SpaceEntity(Dimens.big_margin, Colors.white))
		if (coupons.isNotEmpty()) {
			items.add(SpaceEntity(Dimens.medium_margin, backgroundColor = Colors.grey_bg))
			items.add(TitleViewAllEntity(StringRes.melvito_coupons, interactionViewAll = 28, isViewAllVisible = couponsExpanded, bgColour = Colors.white))
			items.add(SpaceEntity(Dimens.small_margin, Colors.white))
			items.addAll(coupons.map(::CouponOfferListUiModel))
			items.add(SpaceEntity(Dimens.medium_margin, Colors.white))
		}
		if (items.isNotEmpty()) {
			items.add(SpaceEntity(Dimens.small_medium_padding, backgroundColor = Colors.grey_bg))
		}
		uiState.postSuccess(items)
	}


	/**
	 * Both the stored member uid and the selected address id must be non-empty strings.
	 */
	override fun isLoggedIn(): Boolean {
		return sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty() && sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
	}

	override fun register() {
		LocalBroadcastManager.getInstance(context).registerReceiver(addressChangeReceiver, IntentFilter("address-change"))
	}

	override fun unregister() {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(addressChangeReceiver)
	}

	/**
	 * Either request failing posts a failure even if the other succeeded; a later success then
	 * posts a full list again.
	 */
	override fun loadOffers() {
		uiState.postLoading()
		remote.getScratchCard().subscribeOnBackObserveOnMainSingle(scheduler).subscribe({
			scratchCards.clear()
			scratchCardsExpanded = it.hasNextPage
			scratchCards.addAll(it.results)
			buildUi()
		}, uiState::failed).addToComposite(compositeDisposable)
		remote.getCouponOffers().subscribeOnBackObserveOnMainSingle(scheduler).subscribe({
			coupons.clear()
			couponsExpanded = it.hasNextPage
			coupons.addAll(it.results)
			buildUi()
		}, uiState::failed).addToComposite(compositeDisposable)
	}

}
