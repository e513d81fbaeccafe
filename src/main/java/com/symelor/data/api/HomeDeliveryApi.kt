/*
 * Declares the Retrofit contract through which the app reaches its home-delivery services, where
 * each method maps one HTTP call and returns an RxJava Single that yields the parsed response
 * once. Annotated paths are absolute, so Retrofit resolves them without the base URL. The bare
 * @GET methods instead take their whole address per call through @Url and parse the same envelope
 * as a matching paged endpoint. Endpoints under the homedelivery v1 path mostly authenticate with
 * an Authorization header and page by limit and offset, while the other host mostly uses
 * x-access-token and page numbers. Kotlin fills default arguments before the proxy runs, and
 * Retrofit drops query values that are null.
 */
package com.symelor.data.api

import app.extensions.getEmptyString
import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationDataSeeAllMonthlyItemsEnvelope
import app.api.envelope.PaginationDataWithFilterEnvelope
import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilter
import app.network.model.DataEnvelope
import app.network.model.DataNonListEnvelope
import app.network.model.DataResponseEnvelope
import app.network.model.ResultEnvelope
import com.symelor.data.remote.model2.RefreshedTokensRemote
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.bogooffer.network.BogoOfferCompactNetworkModel
import com.symelor.data.cancelorder.network.CancelOrderNetworkModel
import com.symelor.data.cancelorder.network.CancelOrderResponseNetworkModel
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.delivery.model.InitialTabPendingOrderData
import com.symelor.data.delivery.model.PreviouslyOrderedItemNetworkModel
import com.symelor.data.cart.remote.AutoApplyValueOfferRequest
import com.symelor.data.cart.remote.ReferOnCheckout
import com.symelor.data.cart.remote.StoreItemsWrapper
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.remote.model.CreateOrderDataWrapper
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.order.remote.OrderDetailsRemoteData
import com.symelor.data.chat.ChatGroup
import com.symelor.data.chat.PreviousChat
import com.symelor.data.image.ImageUrlResponse
import com.symelor.data.offer.ApplyCouponRequest
import com.symelor.data.offer.ApplyOfferRequest
import com.symelor.data.delivery.order.AllAttentionOrderParentModel
import com.symelor.data.delivery.order.CancelOrderRequest
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.delivery.order.DeliveryOrderMinimal
import com.symelor.data.delivery.order.DeliveryOrderNetworkModel
import com.symelor.data.delivery.order.OrderActions
import com.symelor.data.delivery.order.OrderRequest
import com.symelor.data.delivery.order.PrescriptionIdRequest
import com.symelor.data.order.network.model.MonthlySamaanProductNetworkModel
import com.symelor.data.order.network.model.SOAPendingReviewOrderData
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.ProductCommonNetworkModel
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.product.TopSavingProduct
import com.symelor.data.delivery.model.request.AddToCartCustomItemRequest
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.delivery.model.request.ChangeDeliveryPrefRequest
import com.symelor.data.delivery.model.request.ChangePaymentPrefRequest
import com.symelor.data.delivery.model.request.RemoveFromCartCustomItemRequest
import com.symelor.data.delivery.model.request.UpdateCartProductRequest
import com.symelor.data.delivery.model.request.UpdateCartProductResponse
import com.symelor.data.delivery.model.request.UpdateCustomProductRequest
import com.symelor.data.cart.remote2.HomeDeliveryStore
import com.symelor.data.remote.model.HomeResponseNetworkModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.network.search.ElasticSearchProductNetworkModel
import com.symelor.data.network.search.ElasticSearchSuggestion
import com.symelor.data.network.search.ProductSearchFilterNetworkModel
import com.symelor.data.network.search.SearchProductAdditionLoggerRequestModel
import com.symelor.data.offer2.CombinedOfferNetworkModel
import com.symelor.data.offer2.CouponOffer
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.OfferDiscount
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.search.GlobalSearchNetworkModel
import com.symelor.data.search.SearchNetworkModel
import com.symelor.data.search.SearchProductGlobalNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.selection.StoreSelectionProductNetworkModel
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit interface for the home delivery backends.
 *
 * Every endpoint declares its full URL.
 */
interface HomeDeliveryApi {

    /**
     * Reads one product with its variants for a store. getExclusiveOffer reads this same path but
     * lets authorization, cart and store fall back to defaults. Here all four arguments are
     * non-null, so each is always sent.
     */
    @GET("https://orders-api.example/homedelivery/v1/onlineorderstoreproductvariants/{productId}")
    fun getStoreProductVariants(
        @Header("Authorization") authToken: String,
        @Path("productId") productId: String,
        @Query("cartId") cartId: String,
        @Query("storeId") storeId: String

    ): Single<ProductNetworkModel>

    /**
     * Loads the store-selection detail of a product. Latitude and longitude travel together as one
     * "location" query value, and the cart id is required, so it is always sent.
     */
    @GET("https://orders-api.example/homedelivery/v1/storeproductdetail/{productId}")
    fun getStoreProductDetail(
        @Header("Authorization") authorization: String,
        @Path("productId") productId: String,
        @Query("location") latitudeLongitude: String,
        @Query("cartId") cartId: String,

    ): Single<StoreSelectionProductNetworkModel>

    /**
     * First of two overloads on the store category path. Nullable arguments are dropped when null.
     * With limit and storeTypeId left at their defaults, the request carries offset=0 and the
     * storeId but no limit or storeTypeId parameter.
     */
    @GET("https://orders-api.example/homedelivery/v1/storecategory/")
    fun getProductCategories(
        @Header("Authorization") authorization: String?,
        @Query("location") latitude_longitude: String?,
        @Query("limit") limit: Long? = null,
        @Query("offset") offset: Long = 0L,
        @Query("cartId") cartId: String?,
        @Query("storeTypeId") storeTypeId: String? = null,
        @Query("storeId") storeId: String
    ): Single<PaginationEnvelope<DeliveryStoreCategory>>

    /**
     * limit and offset are required and always sent. The nullable values are omitted when null
     * (the product list leaves out a "-1" store type, a blank category and an unknown store).
     */
    @GET("https://orders-api.example/homedelivery/v1/onlineorderstoreproductvariants/")
    fun getProductWithVariants(
        @Header("Authorization") authorization: String? = null,
        @Query("location") location: String? = null,
        @Query("cartId") cartId: String? = null,
        @Query("searchText") searchText: String? = null,
        @Query("storeTypeId") storeTypeId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("storeId") storeId: String?,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long
    ): Single<PaginationEnvelope<ProductNetworkModel>>

    /**
     * Previously ordered products come back in a ResultEnvelope rather than a pagination envelope,
     * so no limit or offset is sent. The customer id travels as a Customer-Id header instead of a
     * query value.
     */
    @GET("https://orders-api.example/homedelivery/v1/previousorderproduct/")
    fun getPreviousOrderProducts(
        @Header("Authorization") authorization: String,
        @Header("Customer-Id") customerId: String,
        @Query("location") latitude_longitude: String,
        @Query("cartId") cartId: String,
        @Query("storeId") storeId: String
    ): Single<ResultEnvelope<ProductNetworkModel>>

    /**
     * Searches exclusive offers inside one store by text. Location, customer, cart, store and text
     * are required, while limit and offset are nullable and are left out of the query when null.
     */
    @GET("https://orders-api.example/homedelivery/v1/exclusiveoffer/")
    fun getExclusiveOfferSearch(
        @Header("Authorization") authorization: String,
        @Query("location") latitude_longitude: String,
        @Query("customerId") customerId: String,
        @Query("cartId") cartId: String,
        @Query("storeId") storeId: String,
        @Query("searchText") searchText: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Single<PaginationEnvelope<ExclusiveProductNetworkModel>>


    /**
     * Popular products, paged by limit and offset, which are non-null and always sent. storeId may
     * be null, in which case no storeId parameter is added.
     */
    @GET("https://orders-api.example/homedelivery/v1/popularproducts/")
    fun getPopularProducts(
        @Header("Authorization") authorization: String,
        @Query("location") latitude_longitude: String,
        @Query("cartId") cartId: String,
        @Query("customerId") customerId: String,
        @Query("storeId") storeId: String?,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long
    ): Single<PaginationEnvelope<ProductNetworkModel>>



    /**
     * Top-saving offer products. No store or customer is sent, and every query value is nullable,
     * so passing null for all four yields a request with only the Authorization header.
     */
    @GET("https://orders-api.example/homedelivery/v1/topsavingofferproduct/")
    fun getTopSavingOfferProducts(
        @Header("Authorization") authorization: String,
        @Query("location") latitude_longitude: String?,
        @Query("cartId") cartId: String?,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Single<PaginationEnvelope<TopSavingProduct>>

    /**
     * Shares its path with getStoreProductVariants and parses the same ProductNetworkModel.
     * Authorization and cartId default to null and are then skipped, while location is required.
     * The storeId default comes from getEmptyString() and, being non-null, is always added to the
     * query.
     */
    @GET("https://orders-api.example/homedelivery/v1/onlineorderstoreproductvariants/{productId}")
    fun getExclusiveOffer(
        @Header("Authorization") authorization: String? = null,
        @Path("productId") productId: String,
        @Query("location") latitude_longitude: String,
        @Query("cartId") cartId: String? = null,
        @Query("storeId") storeId: String = getEmptyString()
    ): Single<ProductNetworkModel>

    /**
     * Lists exclusive offers, optionally for one store code. Every argument defaults to null, so a
     * call with no arguments sends a bare GET with no Authorization header and no query string.
     */
    @GET("https://orders-api.example/homedelivery/v1/appexoffers/")
    fun getExclusiveOfferList(
        @Header("Authorization") authorization: String? = null,
        @Query("location") latitude_longitude: String? = null,
        @Query("cartId") cartId: String? = null,
        @Query("storeCode") storeCode: String? = null,
    ): Single<PaginationEnvelope<ExclusiveProductNetworkModel>>

    /**
     * Takes its whole query from a map, so the caller decides which keys are sent. Each map entry
     * becomes one name=value parameter, and no paging keys are fixed by this signature.
     */
    @GET("https://orders-api.example/homedelivery/v1/onlineorderstoreproduct/")
    fun getOnlineOrderStoreProducts(
        @Header("Authorization") authorization: String,
        @QueryMap paramaters : Map<String,String>
    ): Single<PaginationEnvelope<ProductNetworkModel>>

    /**
     * Same shape as getPreviousOrderProducts without the storeId, but on a different path. The
     * result is an unpaged ResultEnvelope.
     */
    @GET("https://orders-api.example/homedelivery/v1/previousproduct/")
    fun getPreviousProducts(
        @Header("Authorization") authorization: String,
        @Header("Customer-Id") customerId: String,
        @Query("location") latitude_longitude: String,
        @Query("cartId") cartId: String,
    ): Single<ResultEnvelope<ProductNetworkModel>>

    /**
     * Highlighted value offers for one cart. The cart is identified only by the path segment, and
     * no location is sent.
     */
    @GET("https://orders-api.example/homedelivery/v1/highlightvalueoffers/{cartID}")
    fun getHighlightValueOffers(
        @Header("Authorization") authorization: String,
        @Path("cartID") cartID: String
    ): Single<ResultEnvelope<HighLightedOfferNetworkModel>>

    /**
     * Offers currently available to the cart, combined into one CombinedOfferNetworkModel. The
     * path parameter is listed first, which does not change the request, because Retrofit binds
     * each argument by its annotation, not by its position.
     */
    @GET("https://orders-api.example/homedelivery/v1/cartavailableoffers/{cartID}")
    fun getCartAvailableOffers(
        @Path("cartID") cartID: String,
        @Header("Authorization") authorization: String,
        @Query("location") latitude_longitude: String,
    ): Single<ResultEnvelope<CombinedOfferNetworkModel>>

    /**
     * Stores to which coupons apply. Every argument defaults to null, so limit and offset reach
     * the server only when the caller passes them.
     */
    @GET("https://orders-api.example/homedelivery/v1/couponspecificstores/")
    fun getCouponApplicableStoreList(
        @Header("Authorization") authorization: String? = null,
        @Query("location") latitude_longitude: String? = null,
        @Query("limit") limit: Long? = null,
        @Query("offset") offset: Long? = null
    ): Single<PaginationEnvelope<HomeDeliveryStore>>

    @GET
    fun fetchProductsByUrl(
        @Header("x-access-token") authToken: String,
        @Url url : String
    ): Single<PaginationDataEnvelope<ProductCommonNetworkModel>>

    /**
     * Same caller-supplied URL pattern for orders, parsed into the envelope type that
     * getAllCustomerOrders returns.
     */
    @GET
    fun fetchOrdersByUrl(
        @Header("x-access-token") authToken: String,
        @Url url : String
    ): Single<PaginationDataEnvelope<DeliveryOrderNetworkModel>>

    /**
     * Applies an OrderActions body to one order with PATCH. The reply is parsed straight into a
     * DeliveryOrderDetail rather than a wrapper envelope.
     */
    @PATCH("https://orders-api.example/homedelivery/v1/order/{orderId}")
    fun updateOrder(
        @Header("Authorization") authToken: String,
        @Path("orderId") orderId : String,
        @Body request : OrderActions
    ): Single<DeliveryOrderDetail>

    /**
     * Full product search within a store. Location, cart, store and text are required strings,
     * while limit and offset may be null and are then dropped.
     */
    @GET("https://orders-api.example/homedelivery/v1/fullproductsearch/")
    fun searchFullProducts(
        @Header("Authorization") authToken: String,
        @Query("location") latitude_longitude: String,
        @Query("cartId") cartId: String,
        @Query("storeId") storeId : String,
        @Query("searchText") searchText: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?,
    ): Single<PaginationEnvelope<SearchNetworkModel>>

    /**
     * Suggestions for a search text, keyed by customer instead of cart. It uses the same nullable
     * limit and offset paging as searchFullProducts.
     */
    @GET("https://orders-api.example/homedelivery/v1/searchsuggestion/")
    fun searchSuggestions(
        @Header("Authorization") authToken: String,
        @Query("location") latitude_longitude: String,
        @Query("customerId") customerId: String,
        @Query("storeId") storeId : String,
        @Query("searchText") searchText: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Single<PaginationEnvelope<ElasticSearchSuggestion>>

    /**
     * Sends the filter model as the JSON body and everything else in the query. The response
     * carries that same filter type beside the products, so a filter read from one response fits
     * the body of the next request.
     */
    @POST("https://orders-api.example/homedelivery/v1/productsearch/")
    fun searchProducts(
        @Header("Authorization") authToken: String,
        @Query("location") latitude_longitude: String,
        @Query("cartId") cartId: String,
        @Query("customerId") customerId: String,
        @Query("storeId") storeId : String,
        @Query("searchText") searchText: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?, @Body elasticSearchFilterNetworkModel: ElasticSearchFilterNetworkModel?
    ): Single<PaginationEnvelopeWithFilter<ElasticSearchProductNetworkModel, ElasticSearchFilterNetworkModel>>

    /**
     * Posts a search-addition log record with location, cart and customer in the query. The reply
     * is declared as nullable Unit, so callers receive no data from it.
     */
    @POST("https://orders-api.example/homedelivery/v1/searchmetacallback/")
    fun submitSearchMetaCallback(
        @Header("Authorization") authToken: String,
        @Query("location") latitude_longitude: String,
        @Query("cartId") cartId: String,
        @Query("customerId") customerId: String,
        @Body searchProductAdditionLoggerRequestModel: SearchProductAdditionLoggerRequestModel
    ): Single<Unit?>



    // ─── Images ─────────────────────────────────────────────────────────

    @Multipart
    @POST("https://aggregation.example/auxiliaryservice/v1/imageupload/")
    fun uploadImage(
        @Part file: MultipartBody.Part
    ) : Single<ImageUrlResponse>


    /**
     * Active orders of one user grouped by category, addressed by the user id in the path, with no
     * paging.
     */
    @GET("https://orders-api.example/homedelivery/v1/activeorderofcustomerbycategory/{userId}")
    fun getActiveOrderByCategory(
        @Header("Authorization") authToken: String,
        @Path("userId") userId: String
    ): Single<AllAttentionOrderParentModel>

    /**
     * Order list for a customer filtered by deliveryStatus, with the location sent in a
     * Geo-Coordinates header. order_by and onlyCount are non-null with defaults, so a call that
     * leaves them out still sends order_by=IN_PROGRESS_FIRST&onlyCount=false alongside customerId
     * and deliveryStatus.
     */
    @GET("https://orders-api.example/homedelivery/v1/order/")
    fun getAllOrder(@Header("Authorization") authToken : String,
                    @Header("Geo-Coordinates") geoLocation: String,
                    @Query("customerId") customerId: String,
                    @Query("deliveryStatus") deliveryStatus : String,
                    @Query("order_by") order_by : String = "IN_PROGRESS_FIRST",
                    @Query("onlyCount") onlyCount: Boolean = false): Single<PaginationEnvelope<DeliveryOrderMinimal>>


    /**
     * Product-level offer discounts, paged by limit and offset. storeId is required here, while
     * location, cart and the paging values may be null and are then omitted.
     */
    @GET("https://orders-api.example/homedelivery/v1/productoffer/")
    fun getProductOffers(
        @Header("Authorization") authToken: String,
        @Query("location") latitude_longitude: String?,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?,
        @Query("cartId") cartId: String?,
        @Query("storeId") storeId : String
    ): Single<PaginationEnvelope<OfferDiscount>>

    /**
     * This call shares the specialoffers endpoint with getSpecialBogoOffer, and only the offerType
     * and the parsed element type differ. The offerType default is computed by
     * Offer.getSpecialOfferTypes() at each Kotlin call. It is non-null, so it is always
     * sent.
     */
    @GET("https://orders-api.example/homedelivery/v1/specialoffers/")
    fun getSpecialSpendAndValueOffer(
        @Header("Authorization") authToken: String,
        @Header("Customer-Id") customerId: String,
        @Query("location") latitude_longitude: String?,
        @Query("offerType") offerType : String = Offer.getSpecialOfferTypes(),
        @Query("cartId") cartID: String?,
        @Query("storeId") storeId : String? = null,
        @Query("limit") limit: Long?= null ,
        @Query("offset") offset: Long?= null
    ): Single<PaginationEnvelope<Offer>>


    /**
     * Hits the same endpoint as getSpecialSpendAndValueOffer, but the offer type defaults to a
     * fixed literal and each element is parsed as a ProductOffer. Customer-Id is nullable here,
     * and a null header value is not sent at all.
     */
    @GET("https://orders-api.example/homedelivery/v1/specialoffers/")
    fun getSpecialBogoOffer(
        @Header("Authorization") authToken: String,
        @Header("Customer-Id") customerId: String?,
        @Query("location") latitude_longitude: String?,
        @Query("offerType") offerType :String = "SPECIAL_BOGO_OFFER",
        @Query("cartId") cartId : String?,
        @Query("storeId") storeId : String? = null,
        @Query("limit") limit: Long? = null,
        @Query("offset") offset : Long? = null
    ): Single<PaginationEnvelope<ProductOffer>>


    /**
     * BOGO offers searched by text within one store. Every value except limit and offset is a
     * required string and is always sent.
     */
    @GET("https://orders-api.example/homedelivery/v1/bogooffer/")
    fun getBogoOffer(
        @Header("Authorization") authToken: String,
        @Query("location") latitude_longitude: String,
        @Query("customerId") customerId: String,
        @Query("cartId") cartID: String,
        @Query("storeId") storeId : String,
        @Query("searchText") searchText : String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Single<PaginationEnvelope<BogoOfferCompactNetworkModel>>


    /**
     * Coupon list where almost every value defaults to null and is then omitted. isCheckout is
     * non-null with default false, so each call sends isCheckout=false unless the caller passes
     * true. onlyGlobal, when given, goes out as "true" or "false".
     */
    @GET("https://orders-api.example/homedelivery/v1/coupon/")
    fun getCouponOffer(
        @Header("Authorization") authToken: String?,
        @Header("Customer-Id") customerId: String?,
        @Query("location") latitude_longitude: String?=null,
        @Query("cartId") cartID: String?=null,
        @Query("onlyGlobal") onlyGlobal: Boolean?=null,
        @Query("storeCode") storeCode: String?=null,
        @Query("limit") limit: Long?= null ,
        @Query("offset") offset: Long?= null,
        @Query("isCheckout") isCheckout: Boolean = false,
    ): Single<PaginationEnvelope<CouponOffer>>

    /**
     * Offers of one store from the other backend, wrapped in a DataEnvelope. Both headers are
     * nullable and omitted when null, while the storeId path segment must be given.
     */
    @GET("https://delivery-backend.example/offers/store/{storeId}")
    fun getStoreOffers(
        @Header("x-access-token") authToken: String?,
        @Header("customer-id") customerId: String?,
        @Path("storeId") storeId: String
    ): Single<DataEnvelope<OffersRemoteResponse>>

        // ─── Referral ───────────────────────────────────────────────────────
    @GET("https://orders-api.example/homedelivery/v1/appreferandearn/")
    fun canReferAndEarn(
        @Header("Authorization") authToken: String,
        @Header("Customer-Id") customerId: String,
        @Query("checkIsCustomerRegistered") checkIsCustomerRegistered: Boolean = true
    ) : Single<ReferOnCheckout>


    /**
     * Patches the cart with an UpdateCartProductRequest and reads back a StoreItemsWrapper, the
     * same type the cart GET in classifyProductsIntoStores returns. updateCartItems PATCHes this
     * same path with a different body and reply type.
     */
    @PATCH("https://orders-api.example/homedelivery/v1/cart/{cartID}")
    fun updateCart(
        @Header("Authorization") token: String?,
        @Path("cartID") cartID: String,
        @Body tag: UpdateCartProductRequest
    ): Single<StoreItemsWrapper>

       // ─── Cart ───────────────────────────────────────────────────────────
    @GET("https://orders-api.example/homedelivery/v1/cart/{cartID}")
    fun classifyProductsIntoStores(
        @Path("cartID") cartID: String,
        @Header("Authorization") authToken: String,
        @Query("location") latitude_longitude: String,
        @Query("includeNonServiceable") includeNonServiceable: Boolean,
        @Query("aggregateBy") aggregateBy: String = "store",
        @Query("isCheckout") isCheckout: Boolean = false
    ): Single<StoreItemsWrapper>

    /**
     * Items a customer ordered before from one store, paged by limit and offset. Both paging
     * values may be null and are then left out.
     */
    @GET("https://orders-api.example/homedelivery/v1/onlineorderstorepreviusorderproductlisting/")
    fun getPreviousOrderProductListing(@Header("Authorization") authToken: String,
                                       @Query("customerId") customerId: String,
                                       @Query("location") latitude_longitude: String,
                                       @Query("cartId") cartId: String,
                                       @Query("storeId") storeId : String,
                                       @Query("limit") limit: Long?,
                                       @Query("offset") offset: Long?): Single<PaginationEnvelope<PreviouslyOrderedItemNetworkModel>>

    /**
     * PATCHes the same cart path as updateCart, but sends an UpdateCustomProductRequest and
     * expects an UpdateCartProductResponse, so the caller's choice of method fixes the reply
     * shape.
     */
    @PATCH("https://orders-api.example/homedelivery/v1/cart/{cartID}")
    fun updateCartItems(
        @Header("Authorization") authToken: String?,
        @Path("cartID") cartID: String,
        @Body updateProductRequest: UpdateCustomProductRequest
    ): Single<UpdateCartProductResponse>


    /**
     * Chat group between one store and one customer. Both ids are passed as query values.
     */
    @GET("https://orders-api.example/homedelivery/v1/chatgroup/")
    fun getChatGroup(
        @Header("Authorization") authToken: String,
        @Query("storeId") storeId: String,
        @Query("customerId") customerId: String
    ): Single<ChatGroup>


    /**
     * Metadata of a chat channel. The channel URL travels as an ordinary query value, so Retrofit
     * percent-encodes it before sending.
     */
    @GET("https://orders-api.example/homedelivery/v1/channelmetadata/")
    fun getChannelMetadata(
        @Header("Authorization") authToken: String,
        @Query("userId") userId: String,
        @Query("channelURL") channelUrl: String,
        @Query("customerId") customerId: String
    ): Single<PreviousChat>


    // ─── Orders ─────────────────────────────────────────────────────────
    @GET("https://orders-api.example/homedelivery/v1/ordertatbreached/{id}")
    fun getBreachedOrder(
        @Header("Authorization") authToken: String,
        @Path("id") id: String?
    ): Single<PaginationEnvelope<InitialTabPendingOrderData>>

    /**
     * Second overload on the store category path. Here storeTypeId is required and there is no
     * storeId parameter, while the other arguments default to null, or to 0 for offset. With only
     * storeTypeId given, the query is offset=0 plus storeTypeId, and no Authorization header is
     * sent.
     */
    @GET("https://orders-api.example/homedelivery/v1/storecategory/")
    fun getProductCategories(@Header("Authorization") authToken: String? = null,
                           @Query("location") latitude_longitude: String? = null,
                           @Query("cartId") cartId: String? = null,
                           @Query("limit") limit: Long? = null,
                           @Query("offset") offset: Long = 0L,
                           @Query("storeTypeId") storeTypeId: String): Single<PaginationEnvelope<DeliveryStoreCategory>>

    /**
     * Multipart upload of prescriptions for a cart. The cart id goes as a form part named cartId,
     * and each entry of the list is added as its own part beside it.
     */
    @Multipart
    @POST("https://orders-api.example/homedelivery/v1/medicalprescription/")
    fun uploadPrescriptions(
        @Header("x-access-token") authToken: String?,
        @Header("customer-id") customerId: String?,
        @Part("cartId") cartId: RequestBody,
        @Part prescriptions: List<MultipartBody.Part?>
    ): Single<Any?>

    // ─── Coupons ────────────────────────────────────────────────────────
    @GET("https://delivery-backend.example/coupon/customer/global")
    fun getSeeAllGlobalCouponOffer(
        @Header("x-access-token") authToken: String?,
        @Header("customer-id") customerId: String?,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): Single<PaginationDataEnvelope<CouponRemoteResponse>>

    /**
     * Coupons from a caller-given URL, parsed into the envelope type used by
     * getSeeAllGlobalCouponOffer and getSOACouponOffer.
     */
    @GET
    fun fetchCouponsByUrl(
        @Header("x-access-token") authToken: String?,
        @Url url: String
    ): Single<PaginationDataEnvelope<CouponRemoteResponse>>

    /**
     * Coupons for a store code, paged by page and limit. With the defaults it asks for
     * page=1&limit=10.
     */
    @GET("https://delivery-backend.example/coupon/customer/order")
    fun getSOACouponOffer(
        @Query("storeCode") storeCode : String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): Single<PaginationDataEnvelope<CouponRemoteResponse>>

        // ─── Cart ───────────────────────────────────────────────────────────
    @GET("https://delivery-backend.example/cart")
    fun getCart(
        @Header("x-access-token") authToken: String
    ): Single<CartItemsDataWrapper>

    /**
     * Adds a product to the cart on the other backend. updateCartProduct uses the same
     * AddToCartRequest body, so only the verb and the path suffix distinguish adding from
     * updating.
     */
    @POST("https://delivery-backend.example/cart/{cart_id}/product/add")
    fun addCartProduct(
        @Header("x-access-token") authToken: String,
        @Path("cart_id") cartId: String,
        @Body tag: AddToCartRequest
    ): Single<CartItemsDataWrapper>

    /**
     * Changes the cart's payment preference. The reply is the whole cart wrapper, so callers can
     * refresh their cart state from it.
     */
    @PATCH("https://delivery-backend.example/cart/{cart_id}/payment/update")
    fun updateCartPayment(
        @Header("x-access-token") authToken: String,
        @Path("cart_id") cartId: String,
        @Body tag: ChangePaymentPrefRequest
    ): Single<CartItemsDataWrapper>

    /**
     * Changes the cart's delivery preference and, like the payment update, returns the whole cart
     * wrapper.
     */
    @PATCH("https://delivery-backend.example/cart/{cart_id}/delivery/update")
    fun updateCartDelivery(
        @Header("x-access-token") authToken: String,
        @Path("cart_id") cartId: String,
        @Body tag: ChangeDeliveryPrefRequest
    ): Single<CartItemsDataWrapper>

    /**
     * Text search inside one store. searchText is nullable, and a null value drops the parameter,
     * leaving only the store in the path.
     */
    @GET("https://delivery-backend.example/search/in-store/{storeId}/product")
    fun searchInStoreProducts(
        @Header("x-access-token") authToken: String,
        @Path("storeId") storeId: String,
        @Query("searchText") searchInStoreText: String?,
    ): Single<PaginationDataEnvelope<ProductCommonNetworkModel>>

    /**
     * Updates a product already in the cart with PATCH. It reuses the request type of
     * addCartProduct.
     */
    @PATCH("https://delivery-backend.example/cart/{cart_id}/product/update")
    fun updateCartProduct(
        @Header("x-access-token") authToken: String,
        @Path("cart_id") cartId: String,
        @Body tag: AddToCartRequest
    ): Single<CartItemsDataWrapper>

    /**
     * Removes the applied coupon with a plain DELETE and no body. The reply is the updated cart
     * wrapper.
     */
    @DELETE("https://delivery-backend.example/cart/{cartID}/coupon/delete")
    fun deleteCartCoupon(
        @Header("x-access-token") authToken: String?,
        @Path("cartID") cartID: String
    ): Single<CartItemsDataWrapper>

    /**
     * Resets the cart with a POST that carries no body and returns the cart wrapper.
     */
    @POST("https://delivery-backend.example/cart/{cart_id}/reset")
    fun resetCart(
        @Header("x-access-token") authToken: String,
        @Path("cart_id") cartId: String
    ): Single<CartItemsDataWrapper>

    /**
     * Creates an order from an OrderRequest. The reply is a CreateOrderDataWrapper rather than the
     * cart wrapper the cart calls return.
     */
    @POST("https://delivery-backend.example/order/create")
    fun createOrder(
        @Header("x-access-token") authToken: String,
        @Body orderRequest: OrderRequest
    ): Single<CreateOrderDataWrapper>

      // ─── Offer ──────────────────────────────────────────────────────────
    @POST("https://delivery-backend.example/cart/{cartID}/coupon/add")
    fun addCartCoupon(
        @Header("x-access-token") authToken: String?,
        @Path("cartID") cartID: String,
        @Body applyCouponRequest: ApplyCouponRequest
    ): Single<CartItemsDataWrapper>

    /**
     * Adds an offer to the cart. deleteCartOffer sends the same ApplyOfferRequest body to remove
     * it.
     */
    @POST("https://delivery-backend.example/cart/{cartID}/offer/add")
    fun addCartOffer(
        @Header("x-access-token") authToken: String?,
        @Path("cartID") cartID: String,
        @Body applyOfferRequest: ApplyOfferRequest
    ): Single<CartItemsDataWrapper>

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "https://delivery-backend.example/cart/{cartID}/offer/delete", hasBody = true)
    fun deleteCartOffer(
        @Header("x-access-token") authToken: String?,
        @Path("cartID") cartID: String,
        @Body applyOfferRequest: ApplyOfferRequest
    ): Single<CartItemsDataWrapper>

    // ─── Misc ────────────────────────────────────────────────────────────
    @POST("https://orders-api.example/homedelivery/v1/applyvalueoffer/")
    fun applyValueOffer(
        @Header("Authorization") authToken: String,
        @Body autoApplyValueOfferRequest: AutoApplyValueOfferRequest
    ): Single<Any>


    // ─── Orders ─────────────────────────────────────────────────────────
    @GET("https://delivery-backend.example/order/customer/all")
    fun getAllCustomerOrders(
        @Header("x-access-token") authToken: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Single<PaginationDataEnvelope<DeliveryOrderNetworkModel>>

      /**
       * Cancel reasons offered to the customer. HTTP header names are case-insensitive, so
       * "customer-id" here and "Customer-Id" elsewhere reach the server as the same header.
       */
      @GET("https://delivery-backend.example/order/customer/cancel-reasons")
    fun getCancelReasons(
        @Header("x-access-token") authToken: String,
        @Header("customer-id") customerId: String
    ): Single<CancelOrderNetworkModel>

    /**
     * Customer view of one order in a DataResponseEnvelope. acceptOrderModifications and
     * rejectOrderModifications return this same type.
     */
    @GET("https://delivery-backend.example/order/{orderId}/customer/details")
    fun getOrderDetails(
        @Header("x-access-token") authToken: String,
        @Header("customer-id") customerId: String,
        @Path("orderId") orderId: String
    ): Single<DataResponseEnvelope<OrderDetailsRemoteData>>

    /**
     * PATCHes prescription ids onto the medical prescription path that uploadPrescriptions POSTs
     * files to. The reply is untyped.
     */
    @PATCH("https://orders-api.example/homedelivery/v1/medicalprescription/")
    fun submitOrderPrescription(
        @Header("x-access-token") authToken: String,
        @Header("customer-id") customerId: String,
        @Body prescriptionIdRequest: PrescriptionIdRequest
    ): Single<Any>

    /**
     * Accepts the changes made to an order with a bodiless POST. It returns the updated order
     * details, so the caller can redraw from the reply.
     */
    @POST("https://delivery-backend.example/order/{orderId}/customer/modifications/accept")
    fun acceptOrderModifications(
        @Header("x-access-token") authToken: String,
        @Path("orderId") orderId: String
    ): Single<DataResponseEnvelope<OrderDetailsRemoteData>>

    /**
     * Rejects the changes made to an order, the counterpart of acceptOrderModifications with the
     * same reply type.
     */
    @POST("https://delivery-backend.example/order/{orderId}/customer/modifications/reject")
    fun rejectOrderModifications(
        @Header("x-access-token") authToken: String,
        @Path("orderId") orderId: String
    ): Single<DataResponseEnvelope<OrderDetailsRemoteData>>

    /**
     * Rating data for the customer's orders, identified by the two headers and wrapped in a
     * DataEnvelope.
     */
    @GET("https://delivery-backend.example/order/rating")
    fun getOrderRating(
        @Header("x-access-token") authToken : String,
        @Header("customer-id") customerId: String
    ) : Single<DataEnvelope<SOAPendingReviewOrderData>>

        // ─── Search ─────────────────────────────────────────────────────────

    @GET("https://delivery-backend.example/search/all")
    fun searchAll(
        @Header("Authorization") authToken: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("searchText") searchText: String
    ) : Single<DataEnvelope<GlobalSearchNetworkModel>>

    /**
     * Product search on the other backend, which takes latitude and longitude as separate values
     * rather than one location string. Both discount bounds are non-null Ints and always sent: min
     * 0 and max 100 yield discountPercentageMin=0&discountPercentageMax=100. limit and page are
     * dropped when null.
     */
    @GET("https://delivery-backend.example/search/product")
    fun searchProduct(
        @Header("Authorization") authToken: String,
        @Query("latitude") latitude : String,
        @Query("longitude") longitude : String,
        @Query("searchText") searchText: String ,
        @Query("productCategories") productCategories : String ,
        @Query("discountPercentageMin") discountPercentageMin : Int ,
        @Query("discountPercentageMax") discountPercentageMax : Int,
        @Query("limit") limit : Long? ,
        @Query("page") page : Long?
    ) : Single<PaginationDataWithFilterEnvelope<SearchProductGlobalNetworkModel,ProductSearchFilterNetworkModel>>


    /**
     * Search results from a caller-given URL, parsed into the same filter envelope that
     * searchProduct returns, with the same Authorization header.
     */
    @GET
    fun fetchStoreSearchByUrl(
        @Header("Authorization") authToken: String,
        @Url url: String
    ) : Single<PaginationDataWithFilterEnvelope<SearchProductGlobalNetworkModel,ProductSearchFilterNetworkModel>>


    /**
     * Adds a custom product to the cart. updateCustomProduct PATCHes the sibling update path.
     */
    @POST("https://delivery-backend.example/cart/{cart_id}/custom-product/add")
    fun addCustomProduct(
        @Header("x-access-token") authToken: String?,
        @Path("cart_id") cartId: String,
        @Body tag: AddToCartCustomItemRequest
    ): Single<CartItemsDataWrapper>

    /**
     * Updates a custom product in the cart with a RemoveFromCartCustomItemRequest body and returns
     * the cart wrapper.
     */
    @PATCH("https://delivery-backend.example/cart/{cart_id}/custom-product/update")
    fun updateCustomProduct(
        @Header("x-access-token") authToken: String?,
        @Path("cart_id") cartId: String,
        @Body tag: RemoveFromCartCustomItemRequest
    ): Single<CartItemsDataWrapper>


    /**
     * Home screen data for a location. It uses a non-list envelope, so the body holds one
     * HomeResponseNetworkModel.
     */
    @GET("https://delivery-backend.example/customer/home")
    fun getCustomerHome(
        @Header("x-access-token")  accessToken: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
    ): Single<DataNonListEnvelope<HomeResponseNetworkModel>>

    /**
     * Brand banners for a location, sent as separate latitude and longitude values along with the
     * customer-id header.
     */
    @GET("https://delivery-backend.example/customer/home/banners/brand")
    fun getBrandBanners(
        @Header("x-access-token") accessToken: String,
        @Header("customer-id") customerId: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Single<DataEnvelope<BannerSpacesNetworkModel>>

    /**
     * Requests a refreshed set of tokens by POSTing the current access token and customer id as
     * headers, with no body.
     */
    @POST("https://delivery-backend.example/auth/tokens")
    fun getAuthTokens(
        @Header("x-access-token") accessToken: String,
        @Header("customer-id") customerId: String
    ): Single<RefreshedTokensRemote>

    /**
     * Cancels one order with a CancelOrderRequest body. The reply is parsed as a
     * CancelOrderResponseNetworkModel.
     */
    @POST("https://delivery-backend.example/order/{order_id}/customer/cancel")
    fun cancelOrder(
        @Header("x-access-token") accessToken: String,
        @Header("customer-id") customerId: String,
        @Path("order_id") orderId : String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): Single<CancelOrderResponseNetworkModel>

    /**
     * Stores the customer can reorder from near a location, paged by page and limit. Both paging
     * values are nullable and are omitted when null.
     */
    @GET("https://delivery-backend.example/customer/repeat-order-stores")
    fun getRepeatOrderStores(
        @Header("x-access-token") accessToken: String,
        @Query("latitude") latitude : String,
        @Query("longitude") longitude : String,
        @Query("limit") limit : Int?,
        @Query("page") page : Int?
    ) : Single<PaginationDataEnvelope<StoreSearchNetworkModel>>

    /**
     * Repeat-order stores from a caller-given URL, parsed into the same envelope type as
     * getRepeatOrderStores.
     */
    @GET
    fun fetchRepeatOrderStoresByUrl(
        @Header("x-access-token")  accessToken: String,
        @Url url: String
    ): Single<PaginationDataEnvelope<StoreSearchNetworkModel>>

    /**
     * Monthly items near a location, returned in their own envelope type. limit and page are left
     * out when null.
     */
    @GET("https://delivery-backend.example/customer/monthly-items")
    fun getMonthlyItems(
        @Header("x-access-token")  accessToken: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("limit") limit: Long?, @Query("page") page: Long?
    ): Single<PaginationDataSeeAllMonthlyItemsEnvelope<MonthlySamaanProductNetworkModel>>

    /**
     * Monthly items from a caller-given URL, parsed into the same envelope type as
     * getMonthlyItems.
     */
    @GET
    fun fetchPagedProductsByUrl(
        @Header("x-access-token")  accessToken: String,
        @Url url: String
    ): Single<PaginationDataSeeAllMonthlyItemsEnvelope<MonthlySamaanProductNetworkModel>>
}
