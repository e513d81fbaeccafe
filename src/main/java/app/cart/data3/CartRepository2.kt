/*
 * Talks to the home delivery API for cart work. Each call first resolves a cart ID from
 * SharedPreferences through getCartID, and then adds one unit of a product, sets its quantity, or
 * loads the store's product variants. After a successful add or update, the returned cart totals
 * are copied into preferences. Failed add or update calls pass through two chained error handlers
 * that turn chosen server error codes into ClearCartException. Every error those calls emit is
 * wrapped in a CompositeException, so callers must look at its inner exceptions.
 */
package app.cart.data3

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.errors.AuthTokenException
import app.api.errors.ClearCartException
import app.extensions.NetworkErrorParser
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.delivery.model.request.AddToCartRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class CartRepository2(
  private val preferences: SharedPreferences,
  private val webService: HomeDeliveryApi,
  private val gson: Gson
) : CartRemoteDataSource {

  /**
   * Read once, on first use by either update path, and then cached for the life of this instance.
   * A token written to preferences after that first read is not seen.
   */
  private val accessToken by lazy { preferences.getStringOrEmpty("Access_Aauthentication_token") }

  /**
   * The cart ID is resolved first, and the mapper then makes the add call with it. The mapper is
   * given this repository so that it can reach webService, preferences and gson.
   */
  private fun addItemToCart(productId: String, qty: Int, storeId: String) = preferences.getCartID(webService).flatMap(
      CartUpdateMapper(
          accessToken, this, productId, storeId
      )
  )


  private fun addItemToCartWithQuantity(productId: String, qty: Int, storeId: String) =
      preferences.getCartID(webService)
          .flatMap(CartVariantUpdateMapper(accessToken, this, productId, qty, storeId))

  /**
   * Adds the product to the cart with a quantity of one
   */
  private class CartUpdateMapper(
    val accessToken: String,
    val repo: CartRepository2,
    val productId: String,
    val storeId: String
  ) :
      Function<String, SingleSource<out CartItemsDataWrapper>> {

    // productId.toInt() runs before the request is built, so a non-numeric ID throws out of apply.
    // flatMap then delivers that as an error that neither handler below ever sees.
    override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
      return repo.webService
          .addCartProduct(
              accessToken,
              cartID, AddToCartRequest(productId.toInt(), 1)
          )
          .doOnEachSingle {
            repo.preferences.edit {
              // Regular and custom product counts are summed, so 3 regular and 2 custom products
              // are stored as 5.
              putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
              putLong("cart-amount", it.cartData.totalBill.toLong())
              putDouble("total-saving-amount", it.cartData.totalSaving)
              putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
              // A response with no delivery charges stores a distance fee of 0.0 instead of
              // keeping the old value.
              putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
            }
          }
          .onErrorResumeNext(run {
            // Both HTTP branches do the same thing. They parse validation errors and keep those
            // whose first entry has code 2001. Each match becomes a ClearCartException carrying
            // this mapper's product and store, so the UI can offer to clear the cart.
            class CartErrorHandler<T>(
              val gson: Gson,
              val mapper: CartUpdateMapper
            ) : Function<Throwable, SingleSource<T>> {
              override fun apply(e: Throwable): SingleSource<T> {
                val errors = mutableListOf<Throwable>()
                when (e) {
                  is HttpException -> when (e.code()) {
                    in (400..401) -> NetworkErrorParser.parseValidationErrors(e, gson, errors)
                        .filter { it.errors!![0].errorCode == 2001 }
                        .let { errs ->
                          errors.addAll(errs.map {
                            ClearCartException(
                                reason = it.errors!![0].displayText.orEmpty(),
                                productId = mapper.productId,
                                storeId = mapper.storeId
                            )
                          })
                        }
                    else -> NetworkErrorParser.parseValidationErrors(e, gson, errors)
                        .filter { it.errors!![0].errorCode == 2001 }
                        .let { errs ->
                          errors.addAll(errs.map {
                            ClearCartException(
                                reason = it.errors!![0].displayText.orEmpty(),
                                productId = mapper.productId,
                                storeId = mapper.storeId
                            )
                          })
                        }

                  }

                }
                // Non-HTTP errors, and HTTP errors with no 2001 entry, keep the original
                // throwable, so the cause is never dropped.
                if (errors.isEmpty()) {
                  errors.add(e)
                }
                return Single.error(CompositeException(errors))
              }
            }
            CartErrorHandler<CartItemsDataWrapper>(repo.gson, this)
          })
          .onErrorResumeNext(run {
            // This handler always receives the first handler's CompositeException, so it unwraps
            // the first HttpException inside it. If the first handler already produced a
            // ClearCartException, no HttpException is found. The cause is then the composite
            // itself, and it is wrapped again.
            class CartClientErrorHandler<T>(
              val gson: Gson,
              val mapper: CartUpdateMapper
            ) : Function<Throwable, SingleSource<T>> {
              override fun apply(e: Throwable): SingleSource<T> {
                val errors = mutableListOf<Throwable>()
                // For example, a 409 left unconverted by the first handler is found here. Only
                // parsed errors with code 435 become ClearCartException.
                when (val cause = (e as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: e) {
                  is HttpException -> when (cause.code()) {
                    in 400..499 -> NetworkErrorParser.parseErrors(cause, gson, errors)
                        .filter { it.code == 435 }
                        .let { errs ->
                          errors.addAll(errs.map {
                            ClearCartException(
                                reason = it.clientMessage.orEmpty(),
                                productId = mapper.productId,
                                storeId = mapper.storeId
                            )
                          })
                        }
                  }

                }
                // When nothing matched, the incoming composite is wrapped once more. Callers may
                // therefore find a CompositeException nested inside another.
                if (errors.isEmpty()) {
                  errors.add(e)
                }
                return Single.error(CompositeException(errors))
              }
            }
            CartClientErrorHandler<CartItemsDataWrapper>(repo.gson, this)
          })
    }
  }

  /**
   * Updates the product's quantity in the cart
   */
  private class CartVariantUpdateMapper(
    val accessToken: String,
    val repo: CartRepository2,
    val productId: String,
    val quantity: Int,
    val storeId: String
  ) :
      Function<String, SingleSource<out CartItemsDataWrapper>> {

    /**
     * This mirrors CartUpdateMapper but calls updateCartProduct with the caller's quantity. The
     * preference writes and the error handling are duplicated, so a change to one mapper usually
     * needs the same change in the other.
     */
    override fun apply(cartID: String): SingleSource<out CartItemsDataWrapper> {
      return repo.webService.updateCartProduct(
          accessToken,
          cartID,
          AddToCartRequest(productId.toInt(), quantity)
      ).doOnEachSingle {
        repo.preferences.edit {
          putLong("cart-count", it.cartData.cartProductsCount.toLong() + it.cartData.cartCustomProductsCount)
          putLong("cart-amount", it.cartData.totalBill.toLong())
          putDouble("total-saving-amount", it.cartData.totalSaving)
          putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
          putDouble("distance-charge", it.cartData.deliveryCharges?.distanceFee ?: 0.0)
        }
      }.onErrorResumeNext(run {
        // Same 2001 conversion as the add path, but it reads product and store from this mapper.
        class CartErrorHandler<T>(
          val gson: Gson,
          val mapper: CartVariantUpdateMapper
        ) : Function<Throwable, SingleSource<T>> {
          override fun apply(e: Throwable): SingleSource<T> {
            val errors = mutableListOf<Throwable>()
            when (e) {
              is HttpException -> when (e.code()) {
                in (400..401) -> NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    .filter { it.errors!![0].errorCode == 2001 }
                    .let { errs ->
                      errors.addAll(errs.map {
                        ClearCartException(
                            reason = it.errors!![0].displayText.orEmpty(),
                            productId = mapper.productId,
                            storeId = mapper.storeId
                        )
                      })
                    }
                else -> NetworkErrorParser.parseValidationErrors(e, gson, errors)
                    .filter { it.errors!![0].errorCode == 2001 }
                    .let { errs ->
                      errors.addAll(errs.map {
                        ClearCartException(
                            reason = it.errors!![0].displayText.orEmpty(),
                            productId = mapper.productId,
                            storeId = mapper.storeId
                        )
                      })
                    }

              }

            }
            if (errors.isEmpty()) {
              errors.add(e)
            }
            return Single.error(CompositeException(errors))
          }
        }
        CartErrorHandler<CartItemsDataWrapper>(repo.gson, this)
      })
          .onErrorResumeNext(run {
            // Same 435 conversion as the add path, applied after the handler above.
            class CartClientErrorHandler<T>(
              val gson: Gson,
              val mapper: CartVariantUpdateMapper
            ) : Function<Throwable, SingleSource<T>> {
              override fun apply(e: Throwable): SingleSource<T> {
                val errors = mutableListOf<Throwable>()
                when (val cause = (e as? CompositeException)?.exceptions?.firstOrNull { it is HttpException } ?: e) {
                  is HttpException -> when (cause.code()) {
                    in 400..499 -> NetworkErrorParser.parseErrors(cause, gson, errors)
                        .filter { it.code == 435 }
                        .let { errs ->
                          errors.addAll(errs.map {
                            ClearCartException(
                                reason = it.clientMessage.orEmpty(),
                                productId = mapper.productId,
                                storeId = mapper.storeId
                            )
                          })
                        }
                  }

                }
                if (errors.isEmpty()) {
                  errors.add(e)
                }
                return Single.error(CompositeException(errors))
              }
            }
            CartClientErrorHandler<CartItemsDataWrapper>(repo.gson, this)
          })
    }
  }


  /**
   * Unlike accessToken, this getter reads preferences on every access, and it uses a different
   * key.
   */
  private val authToken: String?
    get() = preferences.getString("authentication_token", null)

  override fun fetchCart(
    storeId: String,
    productId: String
  ): Single<ProductNetworkModel> {
    return when {
      // The null check runs before the cart ID is resolved. authToken is read again from
      // preferences inside the lambda.
      authToken != null -> preferences.getCartID(webService).flatMap {
        webService.getStoreProductVariants(
            authToken = authToken!!,
            storeId = storeId,
            productId = productId,
            cartId = it
        ).onErrorResumeNext(ClientErrorFallback<ProductNetworkModel>(gson))
      }
      else -> Single.error(AuthTokenException())
    }
  }

  // Mode 4001 adds a single unit; any other mode updates the quantity
  override fun fetchCartItems(storedId: String, productId: String, qty: Int, mode: Int) = when (mode) {
    // The add path always sends a quantity of 1, whatever qty is.
    4001 -> addItemToCart(productId, qty, storedId)
    else -> addItemToCartWithQuantity(productId, qty, storedId)
  }


  /**
   * Used only by fetchCart. Whatever fails, the result is a CompositeException. If no entries were
   * collected, it holds the original throwable.
   */
  private class ClientErrorFallback<T>(
    val gson: Gson
  ) : Function<Throwable, SingleSource<out T>> {
    override fun apply(e: Throwable): SingleSource<out T> {
      val errors = mutableListOf<Throwable>()
      when (e) {
        is HttpException -> when (e.code()) {
          in 400..499 -> NetworkErrorParser.parseErrors(e, gson, errors)
              .let { _ -> errors.addAll(emptyList()) }
        }
      }
      if (errors.isEmpty()) errors.add(e)
      return Single.error(CompositeException(errors))
    }
  }
}
