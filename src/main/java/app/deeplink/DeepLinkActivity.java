package app.deeplink;

import android.app.Activity;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.ArrayList;
import java.util.List;

/**
 * The one activity the manifest gives the app's deep links (symelor://santa/...): it hands the link
 * to the route tables, which start the activity it names with the path and query values as string
 * extras, and then finishes.
 */
public class DeepLinkActivity extends Activity {

    /** The route tables, tried in this order; a table whose screens are not built yet is skipped. */
    static final String[] ROUTE_TABLES = {
        "ixretro.symelor.com.android.ixretro.routes.RouteRegistry",
        "app.network2.DeepLinkResolver",
        "app.routing.DeepLinkRouter",
        "app.routing2.StoreLinkRouter",
        "app.deeplink.HomeDeliveryDeepLinks",
        "app.auth.di.AuthDeepLinks",
        "app.account.deeplink.DeepLinkRegistry",
        "address.components.AddressDeepLinkRegistry",
        "app.cart.deeplink.CartDeepLinkResolver",
        "app.offers.links.OfferDeepLinkRegistry",
        "app.coupons.di.CouponLinkRouter",
        "app.feedback.deeplink.DeepLinkRoutes",
        "app.webview.routes.WebViewRoutes",
        "app.payment.EmptyRouter",
    };

    static List<Parser> loaders() {
        List<Parser> loaders = new ArrayList<>();
        for (String table : ROUTE_TABLES) {
            try {
                loaders.add((Parser) Class.forName(table).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException notBuilt) {
                // its screens are not in the build yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(table, e);
            }
        }
        return loaders;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseDeepLinkDelegate(loaders()).dispatchFrom(this);
        finish();
    }
}
