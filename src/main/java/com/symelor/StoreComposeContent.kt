/*
 * Supplies the store screen's composable content. On each composition it either skips the group or
 * builds StoreScreen from the fragment's view model, callbacks and shared preferences. When
 * tracing is active it wraps that call in trace start and end events. All state and handlers come
 * from the fragment, so those fields must be set before the content is composed, and each
 * recomposition reads them again.
 */
package com.symelor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.StoreScreen
import kotlin.jvm.functions.Function2

class StoreComposeContent(private val fragment: StoreNewFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skip the group when its inputs are unchanged and the composer allows skipping
        if (((i and 0xb) == 2 && composer.skipping).not()) {
            // The start event here pairs with the end event after StoreScreen, and both depend on
            // the same isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventStart(
                    1664459595,
                    i,
                    -1,
                    "com.symelor.StoreNewFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (StoreNewFragment.kt:1125)"
                )
            }

            // Each callback is the fragment's own property, so what happens on clicks, errors and
            // navigation is decided by the fragment and not by this class.
            StoreScreen(
                viewModel = fragment.viewModel,
                onBasketItemsLoaded = fragment.onBasketItemsLoaded,
                onQuickBasketClicked = fragment.onQuickBasketClicked,
                onProductSelected = fragment.onProductSelected,
                onVariantSelected = fragment.onVariantSelected,
                onNetworkError = fragment.onNetworkError,
                onSupportClicked = fragment.onSupportClicked,
                onLocationClicked = fragment.onLocationClicked,
                onRetryClicked = fragment.onRetryClicked,
                onBackClicked = fragment.onBackClicked,
                onSearchClicked = fragment.onSearchClicked,
                onCategoryClicked = fragment.onCategoryClicked,
                onStoreStoryClicked = fragment.onStoreStoryClicked,
                onCouponViewClicked = fragment.onCouponViewClicked,
                onSuperSavingsCouponClicked = fragment.onSuperSavingsCouponClicked,
                onSeeAllValueOffersClicked = fragment.onSeeAllValueOffersClicked,
                onVideoClicked = fragment.onVideoClicked,
                onTopBannerClicked = fragment.onTopBannerClicked,
                onSeeAllFeaturedCategoryClicked = fragment.onSeeAllFeaturedCategoryClicked,
                onProductNotifyClicked = fragment.onProductNotifyClicked,
                onProductClicked = fragment.onProductClicked,
                onShareClicked = fragment.onShareClicked,
                onVariantDialogToggled = fragment.onVariantDialogToggled,
                onSeeAllRepeatOrderClicked = fragment.onSeeAllRepeatOrderClicked,
                sharedPreferences = fragment.sharedPreferences,
                composer,
                8,
                0,
                32768,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // A skipped group keeps the content from the last composition, so changed fragment
            // fields take effect only when the group is composed again.
            composer.skipToGroupEnd()
        }

        return
    }
}
