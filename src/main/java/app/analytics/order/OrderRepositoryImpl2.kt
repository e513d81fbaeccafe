package app.analytics.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.Freshchat
import com.google.gson.Gson
import com.symelor.homedelivery.R
import app.order.details.model.OrderDetailsFullUiModel
import analytics.AnalyticsHolder
import chat.connection.ChatConnector
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getEmptyString
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.common.res.config.RemoteConfig
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.SpendDiscountOffer
import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer.ui.ScratchCardSummaryUiModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.data.order.remote.OrderAppliedOffersRemote
import com.symelor.data.order.remote.OrderDetailsRemote
import com.symelor.data.chat.ChatGroup
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.order.model.OrderCanceledEntity
import com.symelor.data.order.model.OrderCompleteBillAmountEntity
import com.symelor.data.order.model.OrderCompleteDeliveryHeaderStatusEntity
import com.symelor.data.order.model.OrderCompleteSingleProductUiModel
import com.symelor.data.order.model.OrderCompleteTimeEntity
import com.symelor.data.order.model.OrderDeliveredEntity
import com.symelor.data.order.model.OrderDetailEntity
import com.symelor.data.order.model.OrderPaymentCOD
import com.symelor.data.order.model.OrderPaymentCardEntity
import com.symelor.data.order.model.OrderPaymentDigital
import com.symelor.data.order.model.PaymentEntity
import com.symelor.data.order.model.ProductAlterConfirmation
import com.symelor.data.order.model.ProductsHeader
import com.symelor.data.order.model.RateAndReviewEntity
import com.symelor.data.order.model.RiderDetailsEntity
import com.symelor.data.order.model.ShopSupportEntity
import com.symelor.data.cart.remote2.HomeDeliveryProduct
import com.symelor.data.downtime.MethodAndValuesUiModel as DowntimeUiModel
import com.symelor.data.downtime.RezorPayUiModel
import com.symelor.data.orderui.OrderStatusUiModel.DeliveryState
import com.symelor.data.orderui.OrderStatusUiModel
import com.symelor.data.orderui.OrderStatusUiModel.PaymentState
import com.symelor.data.downtime.model.DowntimeRezorpayData as DowntimeData
import com.symelor.data.referral.ReferAndEarnUiModel as ReferAndEarn
import com.symelor.data.store.model2.SpendOfferTitleEntity
import app.scratchcard.model2.ImageEntity
import app.scratchcard.model2.SpaceEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class OrderRepositoryImpl2 constructor(
    private val context: Context,
    private val local: LocalCountSource,
    private val remote: RemoteDataSource,
    private val scheduler: SchedulerProvider,
    private val gson : Gson,
    private val remoteConfig: RemoteConfig,
    sharedPreferences: SharedPreferences,
    private val compositeDisposable: CompositeDisposable
) : OrderCompleteRepository {

    private lateinit var cacheOrder: OrderDetailsFullUiModel
    private lateinit var downtimesModel: RezorPayUiModel
    private var brandBanners: List<BannerSpacesNetworkModel>? = null

    private val orderSubject: Subject<Result<OrderDetailsFullUiModel>> = PublishSubject.create()
    private val chatGroupSubject: Subject<Result<ChatGroup>> = PublishSubject.create()
    private val createOrderSubject: PublishSubject<Result<CreateOrderResponse>> = PublishSubject.create()
    private val verifyOrderSubject: PublishSubject<Result<VerificationOrderWrapper>> = PublishSubject.create()
    private val retryCountSubject: Subject<Result<Int>> = PublishSubject.create()
    private val scratchCardSubject: Subject<Result<ScratchCardSummaryUiModel>> = PublishSubject.create()
    private val cartCountSubject: Subject<Long> = PublishSubject.create()
    override fun observeCartCount(): Subject<Long> = cartCountSubject
    private val refreshSubject: Subject<Result<Unit>> = PublishSubject.create()
    private val notificationCountUpdates: PublishSubject<Int> = PublishSubject.create()
    override fun observeCartTotal(): PublishSubject<Int> = notificationCountUpdates
    private val unreadCountSubject: Subject<Int> = PublishSubject.create()

    private val unreadCountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = clearPayment()
    }

    override fun observeRefresh(): Subject<Result<Unit>> = refreshSubject

    override fun observeStoreInfo(): PublishSubject<Result<CreateOrderResponse>> = createOrderSubject

    override fun observeOffers(): PublishSubject<Result<VerificationOrderWrapper>> = verifyOrderSubject

    override fun placeOrder(orderId: String, orderVersionNumber: String) {
        cacheOrder.dataAll.filterIsInstance(ProductAlterConfirmation::class.java).forEach {
            it.inProgress = true
        }
        orderSubject.postSuccess(cacheOrder)
        val disposable = remote.fetchOrderStatus(orderId, orderVersionNumber)
            .doOnEachSingle { buildRemoteOrderItems(it.data!!) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({ orderSubject.postSuccess(cacheOrder) }) { throwable ->
                cacheOrder.dataAll.filterIsInstance(ProductAlterConfirmation::class.java).forEach {
                    it.inProgress = false
                }
                orderSubject.postSuccess(cacheOrder)
                orderSubject.failed(throwable)
            }
        disposable.addToComposite(compositeDisposable)
    }

    override fun clearCart() {
        val disposable = local.observeCartCount().subscribe(cartCountSubject::onNext)
        disposable.addToComposite(compositeDisposable)
    }

    override fun selectStore(storeId: String) {
        chatGroupSubject.postLoading()
        val disposable = remote.fetchStore(storeId)
            .doOnEachSingle { response ->
                cacheOrder.dataAll.filterIsInstance<ShopSupportEntity>().forEach { it.chatData = response }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                orderSubject.postSuccess(cacheOrder)
                chatGroupSubject.postSuccess(it)
            }, observeOrderDetails()::failed)
        disposable.addToComposite(compositeDisposable)
    }

    override fun retryLoad() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(unreadCountReceiver)
    }

    override fun getStoreId(): String {
        return remoteConfig.getString("call_to_order")
    }

    override fun loadCart() {
        LocalBroadcastManager.getInstance(context).registerReceiver(unreadCountReceiver, IntentFilter("com.freshchat.consumer.sdk.MessageCountChanged"))
    }

    override fun loadOffers() {
        with(local) {
            val disposable = observeUnreadCount().subscribe(notificationCountUpdates::onNext)
            disposable.addToComposite(compositeDisposable)
        }
    }

    override fun observeUnreadCount(): Subject<Int> = unreadCountSubject

    override fun clearPayment() {
        Freshchat.getInstance(context).getUnreadCountAsync { _, unreadCount -> observeUnreadCount().onNext(unreadCount) }
    }

    override fun observeOrderDetails(): Subject<Result<ChatGroup>> = chatGroupSubject

    override fun saveAddress(orderId: String, reason: String) {
        observePaymentMethods().postLoading()
        val disposable = remote.fetchCart(orderId, reason)
            .doOnEachSingle { buildOrderItems(it) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                observePaymentMethods().postSuccess(cacheOrder)
            }) { throwable ->
                observePaymentMethods().postSuccess(cacheOrder)
                refreshSubject.postSuccess(Unit)
                observePaymentMethods().failed(throwable)
            }
        disposable.addToComposite(compositeDisposable)
    }

    override fun applyCoupon(razorpayPaymentId: String) {
        observeOffers().postLoading()
        val disposable = remote.fetchDeliveryInfo(razorpayPaymentId)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(observeOffers()::postSuccess, { throwable -> observeOffers().failed(throwable) })
        disposable.addToComposite(compositeDisposable)
    }

    override fun removeCoupon(orderId: String) {
        observePaymentMethods().postLoading()
        cacheOrder.dataAll.filterIsInstance<OrderDeliveredEntity>().forEach { it.setInProgress(true) }
        observePaymentMethods().postSuccess(cacheOrder)

        val disposable = remote.fetchCartByStore(orderId)
            .doOnEachSingle { }
            .doOnEachSingle { buildOrderItems(it) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                observePaymentMethods().postSuccess(cacheOrder)
            }) { throwable ->
                cacheOrder.dataAll.filterIsInstance(OrderDeliveredEntity::class.java).forEach { it.setInProgress(false) }
                observePaymentMethods().postSuccess(cacheOrder)
                observePaymentMethods().failed(throwable)
            }
        disposable.addToComposite(compositeDisposable)
    }

    override fun getDeliveryLocation(): String {
        return remoteConfig.getString("lottie_order")
    }

    override fun observePaymentMethods(): Subject<Result<OrderDetailsFullUiModel>> = orderSubject

    override fun updateCart(orderId: String, retry: Boolean, updateCartItems: Boolean) {
        observePaymentMethods().postLoading()
        // the rows are built once, with the brand banners, so the banners are loaded first
        val orderWithScratchCard = fetchBrandBanners().andThen(Single.zip(
            remote.fetchOffers(orderId, updateCartItems).map { it.data!! },
            remote.fetchPaymentMethods()
                .doOnEachSingle { downtimes ->
                    downtimesModel = RezorPayUiModel(downtimes.count, downtimes.results.map { DowntimeUiModel(it) })
                }
                .doOnError { downtimesModel = RezorPayUiModel(0, emptyList()) }
                .onErrorReturn { DowntimeData(0, emptyList()) },
            orderZipTransformer()
        )).flatMap { pair ->
            if (retry) {
                remote.fetchCheckout(pair.first.orderId.toString())
                    .map(::ScratchCardSummaryUiModel)
                    // One card comes per order, so the count is 1 when the order has one.
                    .map { scratchCard -> Triple(pair.first, if (scratchCard.isScratchCardAvailable) 1 else 0, scratchCard) }
            } else {
                Single.just(Triple(pair.first, 0, ScratchCardSummaryUiModel.createDefault()))
            }
        }
        val disposable = orderWithScratchCard
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .doOnEachSingle { buildRemoteOrderItems(it.first) }
            .subscribe({ (order, count, scratchCard) ->
                observePaymentMethods().postSuccess(cacheOrder)
                val deliveryState = OrderStatusUiModel.parseDeliveryState(order.status.orEmpty())
                if (deliveryState != DeliveryState.DELIVERED && deliveryState != DeliveryState.CANCELLED) {
                    val remainingCount = count - 1
                    if (remainingCount > 0) {
                        observeCartItems().postSuccess(remainingCount)
                    }
                } else if (count != 0) {
                    observeCartItems().postSuccess(count)
                }
                handleScratchCard(scratchCard)
                if (cacheOrder.isActiveOrder) {
                    showChatNotification(cacheOrder.chatMeta)
                }
            }, observePaymentMethods()::failed)
        disposable.addToComposite(compositeDisposable)
    }

    override fun observeCartItems(): Subject<Result<Int>> = retryCountSubject


    override fun trackEvent(messages: Int, senderName: String, message: String) {
        cacheOrder.dataAll.filterIsInstance<ShopSupportEntity>().forEach {
            it.chatCount = messages
            it.senderName = senderName
            it.lastUnreadMessage = message
        }
        observePaymentMethods().postSuccess(cacheOrder)
    }

    override fun setDeliveryStore(orderId: String) {
        observeStoreInfo().postLoading()
        val disposable = remote.fetchStoreDetails(orderId)
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe(observeStoreInfo()::postSuccess, { observeStoreInfo().failed(it) })
        disposable.addToComposite(compositeDisposable)
    }

    override fun clearSession() {
        if (::cacheOrder.isInitialized.not()) {
            return
        }
        with (cacheOrder.dataAll) {
            filterIsInstance<RateAndReviewEntity>().forEach { remove(it) }
            observePaymentMethods().postSuccess(cacheOrder)
        }
    }

    override fun setOrderPlaced(orderID: String, isCancel: Boolean) {
        if (isCancel) {
            cacheOrder.dataAll.filterIsInstance<OrderCompleteTimeEntity>().forEach { it.setCancelInProgress(true) }
        } else {
            cacheOrder.dataAll.filterIsInstance<ProductAlterConfirmation>().forEach { it.inProgress = true }
        }
        observePaymentMethods().postSuccess(cacheOrder)
        val disposable = remote.fetchUserOffers(orderID, isCancel)
                .doOnEachSingle { }
                .doOnEachSingle { buildRemoteOrderItems(it.data!!) }
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe({ observePaymentMethods().postSuccess(cacheOrder) }, {
                    if (isCancel) {
                        cacheOrder.dataAll.filterIsInstance<OrderCompleteTimeEntity>().forEach { entity -> entity.setCancelInProgress(false) }
                    } else {
                        cacheOrder.dataAll.filterIsInstance<ProductAlterConfirmation>().forEach { entity -> entity.inProgress = false }
                    }
                    observePaymentMethods().postSuccess(cacheOrder)
                    observePaymentMethods().failed(it)
                })
        disposable.addToComposite(compositeDisposable)
    }

    override fun observeDeliveryInfo(): Subject<Result<ScratchCardSummaryUiModel>> = scratchCardSubject

    private fun showChatNotification(chatGroup: ChatGroup) {
        if (chatGroup.groupUrl?.isEmpty() == true) return

        ChatConnector.instance.login(context, chatGroup.consumerId, chatGroup.consumerDisplayName, "")
        ChatConnector.instance.initUiKit(context) { }

        chatGroup.groupUrl?.let {
            val disposable = remote.fetchOrderItems(it, chatGroup.consumerId)
                    .subscribeOnBackObserveOnMainSingle(scheduler)
                    .subscribe({ previousChatData ->
                        val unreadCount = previousChatData.unreadMessageCount
                        val lastSender = previousChatData.lastMessage?.user?.nickname ?: "Admin"
                        val lastMessage = previousChatData.lastMessage?.lastMessage ?: getEmptyString()
                        trackEvent(unreadCount, lastSender, lastMessage)
                    }) { }
            disposable.addToComposite(compositeDisposable)
        }
    }

    private fun fetchBrandBanners(): Completable =
        remote.fetchOrderDetails()
                .map {
                    brandBanners = mutableListOf<BannerSpacesNetworkModel>().apply {
                        addAll(it.data)
                    }
                }
                .ignoreElement()
                .doOnError { brandBanners = mutableListOf() }
                .onErrorComplete()

    private fun handleScratchCard(scratchCard: ScratchCardSummaryUiModel) {
        //NO scratch card Present
        if (!scratchCard.isScratchCardAvailable) return

        with(AnalyticsHolder) {
            wrapper.logEvent("scratch card generated", mapOf(
                "scratch Card Id" to scratchCard.scratchCardId,
                "scratch Card isScratched" to false,
                "scratch Card check out min value" to scratchCard.minSpendAmount,
                "scratch Card is bad luck" to scratchCard.isBadLuckScratchCard,
                "scratch Card created date" to scratchCard.scratchCardGeneratedDate,
                "scratch Card expiry date" to scratchCard.scratchCardExpiryDate,
                "scratch Card valid from date" to scratchCard.scratchCardOfferAvailableFrom,
                "scratch Card description" to scratchCard.scratchCardDescription,
                "scratch Card allow from date" to scratchCard.scratchCardAvailableFrom,
                "scratch Card isActivated" to scratchCard.isScratchCardValid
            ))
        }

        observeDeliveryInfo().postSuccess(scratchCard)
    }

    private fun buildOrderItems(homeOrder: DeliveryOrderDetail) {
        //Entities
        val riderDetails = RiderDetailsEntity(homeOrder)
        val showChat = homeOrder.isActive
        val storeId = homeOrder.store!!.storeCode.orEmpty()

        val chatGroup = homeOrder.chatMeta!!

        //Order Items
        val items = mutableListOf<Any>()
        val storeStatus = OrderStatusUiModel.parseDeliveryState(homeOrder.deliveryStatus.orEmpty())
        val paymentType = OrderStatusUiModel.parsePaymentMode(homeOrder.payment!!.mode.orEmpty())
        val isOrderPaid = OrderStatusUiModel.parsePaymentState(homeOrder.payment!!.status.orEmpty())

        val outOfStockProducts = homeOrder.orderItems.orEmpty().filter { it.alteration == HomeDeliveryProduct.ProductAlteration.MARKED_UNSERVICEABLE }
        val inStockProducts = homeOrder.orderItems.orEmpty().filter { it.alteration == HomeDeliveryProduct.ProductAlteration.UNALTERED }
        val alteredProducts = homeOrder.orderItems.orEmpty().filter { it.alteration.isChanged() }
        var customOrderProducts = homeOrder.customOrderItems.orEmpty().map(::OrderCompleteSingleProductUiModel)
        val alterCustomOrderProducts = customOrderProducts.filter { it.changeType == HomeDeliveryProduct.ProductAlteration.PRICE_ALTERED || it.changeType == HomeDeliveryProduct.ProductAlteration.QUANTITY_ALTERED }
        val outOfStockCustomProducts = customOrderProducts.filter { it.changeType == HomeDeliveryProduct.ProductAlteration.MARKED_UNSERVICEABLE }
        customOrderProducts = customOrderProducts.filter { it.changeType == HomeDeliveryProduct.ProductAlteration.UNALTERED }

        val modifiedProducts = mutableListOf<OrderCompleteSingleProductUiModel>().apply {
            addAll(alteredProducts.mapIndexed { index, product -> OrderCompleteSingleProductUiModel(product, alterCustomOrderProducts.isEmpty() && index == alteredProducts.size - 1) })
            addAll(alterCustomOrderProducts.mapIndexed { index, product -> product.copy(isLast = index == alterCustomOrderProducts.size - 1) })
        }

        val outOfStock = mutableListOf<OrderCompleteSingleProductUiModel>().apply {
            addAll(outOfStockProducts.mapIndexed { index, product -> OrderCompleteSingleProductUiModel(product, modifiedProducts.isEmpty() && outOfStockCustomProducts.isEmpty() && index == outOfStockProducts.size - 1) })
            addAll(outOfStockCustomProducts.mapIndexed { index, product -> product.copy(isLast = modifiedProducts.isEmpty() && index == outOfStockCustomProducts.size - 1) })
        }

        val inStockProductUiModels = mutableListOf<OrderCompleteSingleProductUiModel>().apply {
            addAll(inStockProducts.mapIndexed { index, product -> OrderCompleteSingleProductUiModel(product, modifiedProducts.isEmpty() && outOfStock.isEmpty() && customOrderProducts.isEmpty() && index == inStockProducts.size - 1) })
            addAll(customOrderProducts.mapIndexed { index, product -> product.copy(isLast = modifiedProducts.isEmpty() && outOfStock.isEmpty() && index == customOrderProducts.size - 1) })
        }

        val isOrderCancelled = storeStatus == DeliveryState.PENDING && homeOrder.store!!.isDelivering.not()


        // Delivery Item Header status
        items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        items += OrderCompleteDeliveryHeaderStatusEntity(storeId, homeOrder.store!!.displayName.orEmpty(), isOrderCancelled)

        if (storeStatus.isCancelled()) {
            items += OrderCanceledEntity(cancellationReason = homeOrder.cancellationReason.orEmpty())
        } else {
            items += OrderCompleteTimeEntity(homeOrder, isOrderCancelled)
        }

        items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)

        // Order Modified
        if (modifiedProducts.isNotEmpty()) {
            items += ProductsHeader(R.string.order_modified)
            items.addAll(modifiedProducts)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            items += ProductAlterConfirmation(homeOrder.payment!!.payableAmt, homeOrder.orderId.orEmpty(), homeOrder.orderVersionNumber.orEmpty(), false)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        }

        // Shop Support
        items += ShopSupportEntity(chatGroup, storeId)
        items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)

        // Order Dispute
        if ((paymentType.isCash() && storeStatus == DeliveryState.OUT_FOR_DELIVERY) || (paymentType.isDigital() && isOrderPaid.isPaid() && storeStatus == DeliveryState.OUT_FOR_DELIVERY) || homeOrder.canDispute) {
            items += OrderDeliveredEntity(
                    homeOrder.orderId.orEmpty(),
                    homeOrder.store!!.displayName.orEmpty(),
                    false,
                    homeOrder.canDispute,
                    homeOrder.takeAway)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        }


        // Rate Review
        if (isOrderPaid.isPaid() && homeOrder.isReviewed.not() && storeStatus == DeliveryState.DELIVERED) {
            items += RateAndReviewEntity(
                homeOrder.orderId.orEmpty(),
                    storeId,
                    0,
                homeOrder.store!!.displayName.orEmpty(),
                homeOrder.takeAway,
                "")
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        }

        // Order Payment Card
        if (paymentType.isDigital() && storeStatus.isAwaitingPayment()) {
            items += OrderPaymentCardEntity(homeOrder.orderId.orEmpty(), storeStatus.isAwaitingPayment(), storeStatus.isAwaitingPayment(), homeOrder.orderMessage.orEmpty(), downtimesModel)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        }

        // Order Paid
        if (isOrderPaid.isPaid()) {
            if (paymentType.isDigital()) {
                val firstTransaction = homeOrder.transactionsOnOrder.orEmpty()
                items += OrderPaymentDigital(
                        homeOrder.payment!!.razorPay?.paymentId.orEmpty(),
                        if (firstTransaction.isNotEmpty()) firstTransaction.first().transactionId.orEmpty() else getEmptyString(),
                        if (firstTransaction.isNotEmpty()) firstTransaction.first().method.orEmpty() else getEmptyString())
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            } else {
                items += OrderPaymentCOD()
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            }
        }


        brandBanners?.apply {
            if (isEmpty()) {
                val remoteModel = ReferAndEarn.fromRemoteConfig(remoteConfig, gson)
                items += ImageEntity(imageUrl = remoteModel.bannerImageUrl.orEmpty(),
                        interactionImage = 318,
                        backgroundColor = R.color.grey_bg)
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            } else {

                filter { it.image.isNotEmpty() }.map(::BannerSpacesUiModel).takeIf { it.isNotEmpty() }?.apply {
                    items += BannerSpacesUiModelEntity(this)
                }
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            }

            // Order Details
            items += OrderDetailEntity(homeOrder)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)

            // Payment Details
            if (isOrderPaid == PaymentState.PENDING) {
                items += PaymentEntity(homeOrder)
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            }

            // Spend Offers
            buildSpecialOfferItems(homeOrder.specialOffer.orEmpty() + homeOrder.valueOffersApplicable.orEmpty()).takeIf { it.isNotEmpty() }?.apply {
                items += SpendOfferTitleEntity()
                items.addAll(this)
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            }

            // Bill Amount
            items += OrderCompleteBillAmountEntity(homeOrder)

            if (inStockProductUiModels.isNotEmpty()) {
                items += ProductsHeader(R.string.your_order)
                items.addAll(inStockProductUiModels)
            }

            if (outOfStock.isNotEmpty()) {
                items += ProductsHeader(R.string.out_of_stock)
                items.addAll(outOfStock)
            }


            items += SpaceEntity(R.dimen.massive_space, R.color.grey_bg)
        }

        cacheOrder = OrderDetailsFullUiModel(showChat,
                storeId,
                riderDetails,
                chatGroup,
                items)
    }

    private fun buildOfferItems(offers: List<OrderAppliedOffersRemote>, orderDetails: OrderDetailsRemote): List<OfferModel> {
        return offers.filter { it.offerType == "VALUE_OFFER" || it.offerType == "SPEND_OFFER" }.mapIndexed { index, remote ->
            if (remote.offerType == "VALUE_OFFER") {
                ValueOfferUiModel(remote, orderDetails).copy(isLast = index == offers.size - 1)
            } else {
                SpendOfferUiModel(remote, orderDetails).copy(isLast = index == offers.size - 1)
            }
        }
    }


    private fun buildSpecialOfferItems(offers: List<Offer>): List<OfferModel> {
        return offers.filter { it is SpendDiscountOffer || it is ApplicableOffer }.mapIndexed { index, offer ->
            when(offer) {
                is SpendDiscountOffer -> return@mapIndexed ValueOfferUiModel(offer).copy(isLast = index == offers.size - 1)
                is ApplicableOffer -> return@mapIndexed SpendOfferUiModel(offer).copy(isLast = index == offers.size - 1)
                else -> throw IllegalArgumentException("Unknown Special Offer type")
            }
        }
    }

    private fun buildRemoteOrderItems(homeOrder: OrderDetailsRemote) {
        //Entities
        val riderDetails = RiderDetailsEntity(homeOrder)
        val showChat = homeOrder.chatDetails?.active == true
        val storeId = homeOrder.store!!.id

        val chatMeta = homeOrder.chatDetails?.meta
        val chatGroup = ChatGroup(chatMeta?.consumerDisplayName.orEmpty(),
                chatMeta?.consumerId.orEmpty(),
                chatMeta?.groupURL,
                chatMeta?.retailerId.orEmpty(),
                chatMeta?.storeDisplayName.orEmpty())

        //Order Items
        val items = mutableListOf<Any>()
        val storeStatus = OrderStatusUiModel.parseDeliveryState(homeOrder.status.orEmpty())
        val paymentType = OrderStatusUiModel.parsePaymentMode(homeOrder.payment!!.mode.orEmpty())
        val isOrderPaid = OrderStatusUiModel.parsePaymentState(homeOrder.payment!!.status.orEmpty())

        val outOfStockProducts = homeOrder.retailerProducts.orEmpty().filter { it.itemStatus == HomeDeliveryProduct.ProductAlteration.MARKED_UNSERVICEABLE }
        val inStockProducts = homeOrder.retailerProducts.orEmpty().filter { it.itemStatus == HomeDeliveryProduct.ProductAlteration.UNALTERED }
        val alteredProducts = homeOrder.retailerProducts.orEmpty().filter { it.itemStatus.isChanged() }
        var customOrderProducts = homeOrder.customProducts.orEmpty().map(::OrderCompleteSingleProductUiModel)
        val alterCustomOrderProducts = customOrderProducts.filter { it.changeType == HomeDeliveryProduct.ProductAlteration.PRICE_ALTERED || it.changeType == HomeDeliveryProduct.ProductAlteration.QUANTITY_ALTERED }
        val outOfStockCustomProducts = customOrderProducts.filter { it.changeType == HomeDeliveryProduct.ProductAlteration.MARKED_UNSERVICEABLE }
        customOrderProducts = customOrderProducts.filter { it.changeType == HomeDeliveryProduct.ProductAlteration.UNALTERED }

        val modifiedProducts = mutableListOf<OrderCompleteSingleProductUiModel>().apply {
            addAll(alteredProducts.mapIndexed { index, product -> OrderCompleteSingleProductUiModel(product, alterCustomOrderProducts.isEmpty() && index == alteredProducts.size - 1) })
            addAll(alterCustomOrderProducts.mapIndexed { index, product -> product.copy(isLast = index == alterCustomOrderProducts.size - 1) })
        }

        val outOfStock = mutableListOf<OrderCompleteSingleProductUiModel>().apply {
            addAll(outOfStockProducts.mapIndexed { index, product -> OrderCompleteSingleProductUiModel(product, modifiedProducts.isEmpty() && outOfStockCustomProducts.isEmpty() && index == outOfStockProducts.size - 1) })
            addAll(outOfStockCustomProducts.mapIndexed { index, product -> product.copy(isLast = modifiedProducts.isEmpty() && index == outOfStockCustomProducts.size - 1) })
        }

        val inStockProductUiModels = mutableListOf<OrderCompleteSingleProductUiModel>().apply {
            addAll(inStockProducts.mapIndexed { index, product -> OrderCompleteSingleProductUiModel(product, modifiedProducts.isEmpty() && outOfStock.isEmpty() && customOrderProducts.isEmpty() && index == inStockProducts.size - 1) })
            addAll(customOrderProducts.mapIndexed { index, product -> product.copy(isLast = modifiedProducts.isEmpty() && outOfStock.isEmpty() && index == customOrderProducts.size - 1) })
        }

        val isOrderCancelled = storeStatus == DeliveryState.PENDING && homeOrder.store!!.isServicing.not()


        // Delivery Item Header status
        items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        items += OrderCompleteDeliveryHeaderStatusEntity(storeId, homeOrder.store!!.name, isOrderCancelled)

        if (storeStatus.isCancelled()) {
            items += OrderCanceledEntity(cancellationReason = homeOrder.cancellationReason ?: getEmptyString())
        } else {
            items += OrderCompleteTimeEntity(homeOrder, isOrderCancelled)
        }

        items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)

        // Order Modified
        if (modifiedProducts.isNotEmpty()) {
            items += ProductsHeader(R.string.order_modified)
            items.addAll(modifiedProducts)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            items += ProductAlterConfirmation(homeOrder.payment!!.totalBill.toDouble(), homeOrder.orderId.toString(), getEmptyString(), false)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        }

        // Shop Support
        items += ShopSupportEntity(chatGroup, storeId)
        items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)

        // Order Dispute
        if ((paymentType.isCash() && storeStatus == DeliveryState.OUT_FOR_DELIVERY) || (paymentType.isDigital() && isOrderPaid.isPaid() && storeStatus == DeliveryState.OUT_FOR_DELIVERY) || homeOrder.canDispute) {
            items += OrderDeliveredEntity(
                    homeOrder.orderId.toString(),
                    homeOrder.store!!.name,
                    false,
                    homeOrder.canDispute,
                    homeOrder.productTransferMode != "HOME DELIVERY")
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        }


        // Rate Review
        if (isOrderPaid.isPaid() && homeOrder.isReviewed.not() && storeStatus == DeliveryState.DELIVERED) {
            items += RateAndReviewEntity(
                    homeOrder.orderId.toString(),
                    storeId,
                    0,
                    homeOrder.store!!.name,
                    homeOrder.productTransferMode != "HOME DELIVERY",
                    "")
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        }

        // Order Payment Card
        if (paymentType.isDigital() && storeStatus.isAwaitingPayment()) {
            items += OrderPaymentCardEntity(homeOrder.orderId.orEmpty(), storeStatus.isAwaitingPayment(), storeStatus.isAwaitingPayment(), homeOrder.orderMessage.orEmpty(), downtimesModel)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
        }

        // Order Paid
        if (isOrderPaid.isPaid()) {
            if (paymentType.isDigital()) {
                items += OrderPaymentDigital(
                        homeOrder.payment!!.razorpay_payment_id.orEmpty(),
                        homeOrder.payment!!.mode.orEmpty(),
                        homeOrder.payment!!.transactionId.orEmpty())
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            } else {
                items += OrderPaymentCOD()
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            }
        }


        brandBanners?.apply {
            if (isEmpty()) {
                val remoteModel = ReferAndEarn.fromRemoteConfig(remoteConfig, gson)
                items += ImageEntity(imageUrl = remoteModel.bannerImageUrl.orEmpty(),
                        interactionImage = 318,
                        backgroundColor = R.color.grey_bg)
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            } else {

                filter { it.image.isNotEmpty() }.map(::BannerSpacesUiModel).takeIf { it.isNotEmpty() }?.apply {
                    items += BannerSpacesUiModelEntity(this)
                }
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            }

            // Order Details
            items += OrderDetailEntity(homeOrder)
            items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)

            // Payment Details
            if (isOrderPaid == PaymentState.PENDING) {
                items += PaymentEntity(homeOrder)
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            }

            // Spend Offers
            buildOfferItems(homeOrder.appliedOffers.orEmpty(), homeOrder).takeIf { it.isNotEmpty() }?.apply {
                items += SpendOfferTitleEntity()
                items.addAll(this)
                items += SpaceEntity(R.dimen.big_margin, R.color.grey_bg)
            }

            // Bill Amount
            items += OrderCompleteBillAmountEntity(homeOrder)

            if (inStockProductUiModels.isNotEmpty()) {
                items += ProductsHeader(R.string.your_order)
                items.addAll(inStockProductUiModels)
            }

            if (outOfStock.isNotEmpty()) {
                items += ProductsHeader(R.string.out_of_stock)
                items.addAll(outOfStock)
            }


            items += SpaceEntity(R.dimen.massive_space, R.color.grey_bg)
        }

        cacheOrder = OrderDetailsFullUiModel(showChat,
                storeId,
                riderDetails,
                chatGroup,
                items)
    }

    private fun orderZipTransformer(): BiFunction<OrderDetailsRemote, DowntimeData, Pair<OrderDetailsRemote, DowntimeData>> {
        return BiFunction { order, downtimes -> Pair(order, downtimes) }
    }
}
