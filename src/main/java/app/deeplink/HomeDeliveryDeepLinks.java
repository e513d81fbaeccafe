package app.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.symelor.homedelivery.cancelOrder.view.CancelOrderBottomSheetActivity;
import com.symelor.homedelivery.category.view.ProductCategoryActivity;
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity;
import com.symelor.homedelivery.checkoutStoreAddProduct.view.CheckoutStoreAddProductActivity;
import com.symelor.homedelivery.deliveryDisputeRaise.view.DeliveryDisputeRaiseActivity;
import com.symelor.homedelivery.elasticSearch.view.ElasticSearchActivity;
import com.symelor.homedelivery.imageViewer.view.ImageViewerActivity;
import com.symelor.homedelivery.medicalPrescription.view.MedicalPrescriptionActivity;
import com.symelor.homedelivery.offers.productoffers.view.OfferHomeActivity;
import com.symelor.homedelivery.offers.specialOffers.view.SpecialOfferActivity;
import com.symelor.homedelivery.offers.topSavingOfferForShop.view.TopSavingOfferForShopActivity;
import com.symelor.homedelivery.order.home.view.OrdersHomeActivity;
import com.symelor.homedelivery.orderComplete.view.OrderCompleteActivity;
import com.symelor.homedelivery.orderComplete.view.OrderDetailActivity;
import com.symelor.homedelivery.orderCompletionAnimation.OrderCompletionAnimationActivity;
import com.symelor.homedelivery.popularproducts.view.PopularProductActivity;
import com.symelor.homedelivery.previouslyOrderedStore.view.PreviouslyOrderedStoreActivity;
import com.symelor.homedelivery.product.listing.view.ProductListActivity;
import com.symelor.homedelivery.product.productlistbytag.view.ProductListByTagActivity;
import com.symelor.homedelivery.product.recentlyOrderedProducts.view.RecentlyOrderedProductsActivity;
import com.symelor.homedelivery.productStoreSelection.view.ProductStoreSelectionBottomSheetActivity;
import com.symelor.homedelivery.productVariant.view.ProductVariantActivity;
import com.symelor.homedelivery.reOrder.view.ReOrderActivity;
import com.symelor.homedelivery.repeatorder.view.RepeatOrderActivity;
import com.symelor.homedelivery.search.view.SearchActivity;
import com.symelor.homedelivery.socialMediaShare.SocialMediaChooserActivity;
import com.symelor.homedelivery.supportlocalshop.view.SupportLocalShopSMActivity;
import com.symelor.homedelivery.syviRia.view.SyviRiaActivity;
import com.symelor.stores.storeSearch.view.GlobalSearchActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Route table of the home-delivery screens: the paths that the destinations in app/deeplink/order
 * build, each to the activity named after its destination. The first matching route wins.
 */
public final class HomeDeliveryDeepLinks implements Parser {
    public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(Arrays.asList(
        new DeepLinkEntry("symelor://santa/homedelivery/checkout", DeepLinkEntry.Type.CLASS, CheckoutStoresActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/checkout-store", DeepLinkEntry.Type.CLASS, CheckoutStoreAddProductActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/delivery-dispute", DeepLinkEntry.Type.CLASS, DeliveryDisputeRaiseActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/elastic-search", DeepLinkEntry.Type.CLASS, ElasticSearchActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/global-search", DeepLinkEntry.Type.CLASS, GlobalSearchActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/image-viewer", DeepLinkEntry.Type.CLASS, ImageViewerActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/media-chooser", DeepLinkEntry.Type.CLASS, SocialMediaChooserActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/medical-prescription", DeepLinkEntry.Type.CLASS, MedicalPrescriptionActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/product-by-tag", DeepLinkEntry.Type.CLASS, ProductListByTagActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/product-category", DeepLinkEntry.Type.CLASS, ProductCategoryActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/product-landing", DeepLinkEntry.Type.CLASS, SyviRiaActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/product-list", DeepLinkEntry.Type.CLASS, ProductListActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/product-store-selection", DeepLinkEntry.Type.CLASS, ProductStoreSelectionBottomSheetActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/product-variant", DeepLinkEntry.Type.CLASS, ProductVariantActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/recent-ordered-products", DeepLinkEntry.Type.CLASS, RecentlyOrderedProductsActivity.class, null),
        new DeepLinkEntry("symelor://santa/homedelivery/search-product", DeepLinkEntry.Type.CLASS, SearchActivity.class, null),
        new DeepLinkEntry("symelor://santa/order-completion-animation", DeepLinkEntry.Type.CLASS, OrderCompletionAnimationActivity.class, null),
        new DeepLinkEntry("symelor://santa/order/cancel-order", DeepLinkEntry.Type.CLASS, CancelOrderBottomSheetActivity.class, null),
        new DeepLinkEntry("symelor://santa/order/offer-list", DeepLinkEntry.Type.CLASS, OfferHomeActivity.class, null),
        new DeepLinkEntry("symelor://santa/order/order-complete", DeepLinkEntry.Type.CLASS, OrderCompleteActivity.class, null),
        new DeepLinkEntry("symelor://santa/order/order-home", DeepLinkEntry.Type.CLASS, OrdersHomeActivity.class, null),
        new DeepLinkEntry("symelor://santa/order/re-order", DeepLinkEntry.Type.CLASS, ReOrderActivity.class, null),
        new DeepLinkEntry("symelor://santa/order/special-offer", DeepLinkEntry.Type.CLASS, SpecialOfferActivity.class, null),
        new DeepLinkEntry("symelor://santa/order/top-saving-shop", DeepLinkEntry.Type.CLASS, TopSavingOfferForShopActivity.class, null),
        new DeepLinkEntry("symelor://santa/orders/{order-id}", DeepLinkEntry.Type.CLASS, OrderDetailActivity.class, null),
        new DeepLinkEntry("symelor://santa/popular-products", DeepLinkEntry.Type.CLASS, PopularProductActivity.class, null),
        new DeepLinkEntry("symelor://santa/previously-ordered-stores", DeepLinkEntry.Type.CLASS, PreviouslyOrderedStoreActivity.class, null),
        new DeepLinkEntry("symelor://santa/repeat-order", DeepLinkEntry.Type.CLASS, RepeatOrderActivity.class, null),
        new DeepLinkEntry("symelor://santa/support-local-shop", DeepLinkEntry.Type.CLASS, SupportLocalShopSMActivity.class, null)));

    /**
     * Called by the delegate with the full incoming URL. It is a linear scan over the 29 entries,
     * so the cost grows with the table, and if two templates ever overlap the earlier entry wins.
     */
    @Override
    public DeepLinkEntry parseUri(String url) {
        for (DeepLinkEntry route : routes) {
            // The DeepLinkDispatch entry matches the URL against its own template, including the
            // {order-id} segment; the URL is not normalised here.
            if (route.matches(url)) {
                return route;
            }
        }
        return null;
    }
}
