package address.components;

import com.symelor.address.add.view.AddAddressActivity;
import com.symelor.address.checkoutAddress.view.CheckoutAddressSelectionActivity;
import com.symelor.address.createAddress.view.CreateAddressActivity;
import com.symelor.address.edit.view.EditAddressActivity;
import com.symelor.address.home.view.AddressHomeActivity;
import com.symelor.address.map.view.MapActivity;
import com.symelor.address.places.view.PlacesAutoCompleteActivity;

import e.a.a.b;
import e.a.a.b.a;
import e.a.a.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This maps incoming URLs to the address-flow activities.
 */
public final class AddressDeepLinkRegistry implements e_2 {
    /**
     * There are 49 entries: 7 paths times 7 prefixes. The prefixes are three web hosts over both
     * http and https, plus the grocerapp scheme. Only the edit path carries the {address_id}
     * placeholder; the other six paths are fixed. A new screen needs all seven prefixed entries to
     * be reachable from each of them. The list is unmodifiable, so routes cannot be added at
     * runtime.
     */
    public static final List<b> routes = Collections.unmodifiableList(Arrays.asList(new b("http://shopfront.example/address/edit/{address_id}", a.CLASS, EditAddressActivity.class, null), new b("http://grocer.example/address/edit/{address_id}", a.CLASS, EditAddressActivity.class, null), new b("http://www.shopfront.example/address/edit/{address_id}", a.CLASS, EditAddressActivity.class, null), new b("https://shopfront.example/address/edit/{address_id}", a.CLASS, EditAddressActivity.class, null), new b("https://grocer.example/address/edit/{address_id}", a.CLASS, EditAddressActivity.class, null), new b("https://www.shopfront.example/address/edit/{address_id}", a.CLASS, EditAddressActivity.class, null), new b("grocerapp://hub.example/address/edit/{address_id}", a.CLASS, EditAddressActivity.class, null), new b("http://shopfront.example/address/add", a.CLASS, AddAddressActivity.class, null), new b("http://shopfront.example/address/address-selection", a.CLASS, CheckoutAddressSelectionActivity.class, null), new b("http://shopfront.example/address/create", a.CLASS, CreateAddressActivity.class, null), new b("http://shopfront.example/address/home", a.CLASS, AddressHomeActivity.class, null), new b("http://shopfront.example/address/map", a.CLASS, MapActivity.class, null), new b("http://shopfront.example/address/places_api", a.CLASS, PlacesAutoCompleteActivity.class, null), new b("http://grocer.example/address/add", a.CLASS, AddAddressActivity.class, null), new b("http://grocer.example/address/address-selection", a.CLASS, CheckoutAddressSelectionActivity.class, null), new b("http://grocer.example/address/create", a.CLASS, CreateAddressActivity.class, null), new b("http://grocer.example/address/home", a.CLASS, AddressHomeActivity.class, null), new b("http://grocer.example/address/map", a.CLASS, MapActivity.class, null), new b("http://grocer.example/address/places_api", a.CLASS, PlacesAutoCompleteActivity.class, null), new b("http://www.shopfront.example/address/add", a.CLASS, AddAddressActivity.class, null), new b("http://www.shopfront.example/address/address-selection", a.CLASS, CheckoutAddressSelectionActivity.class, null), new b("http://www.shopfront.example/address/create", a.CLASS, CreateAddressActivity.class, null), new b("http://www.shopfront.example/address/home", a.CLASS, AddressHomeActivity.class, null), new b("http://www.shopfront.example/address/map", a.CLASS, MapActivity.class, null), new b("http://www.shopfront.example/address/places_api", a.CLASS, PlacesAutoCompleteActivity.class, null), new b("https://shopfront.example/address/add", a.CLASS, AddAddressActivity.class, null), new b("https://shopfront.example/address/address-selection", a.CLASS, CheckoutAddressSelectionActivity.class, null), new b("https://shopfront.example/address/create", a.CLASS, CreateAddressActivity.class, null), new b("https://shopfront.example/address/home", a.CLASS, AddressHomeActivity.class, null), new b("https://shopfront.example/address/map", a.CLASS, MapActivity.class, null), new b("https://shopfront.example/address/places_api", a.CLASS, PlacesAutoCompleteActivity.class, null), new b("https://grocer.example/address/add", a.CLASS, AddAddressActivity.class, null), new b("https://grocer.example/address/address-selection", a.CLASS, CheckoutAddressSelectionActivity.class, null), new b("https://grocer.example/address/create", a.CLASS, CreateAddressActivity.class, null), new b("https://grocer.example/address/home", a.CLASS, AddressHomeActivity.class, null), new b("https://grocer.example/address/map", a.CLASS, MapActivity.class, null), new b("https://grocer.example/address/places_api", a.CLASS, PlacesAutoCompleteActivity.class, null), new b("https://www.shopfront.example/address/add", a.CLASS, AddAddressActivity.class, null), new b("https://www.shopfront.example/address/address-selection", a.CLASS, CheckoutAddressSelectionActivity.class, null), new b("https://www.shopfront.example/address/create", a.CLASS, CreateAddressActivity.class, null), new b("https://www.shopfront.example/address/home", a.CLASS, AddressHomeActivity.class, null), new b("https://www.shopfront.example/address/map", a.CLASS, MapActivity.class, null), new b("https://www.shopfront.example/address/places_api", a.CLASS, PlacesAutoCompleteActivity.class, null), new b("grocerapp://hub.example/address/add", a.CLASS, AddAddressActivity.class, null), new b("grocerapp://hub.example/address/address-selection", a.CLASS, CheckoutAddressSelectionActivity.class, null), new b("grocerapp://hub.example/address/create", a.CLASS, CreateAddressActivity.class, null), new b("grocerapp://hub.example/address/home", a.CLASS, AddressHomeActivity.class, null), new b("grocerapp://hub.example/address/map", a.CLASS, MapActivity.class, null), new b("grocerapp://hub.example/address/places_api", a.CLASS, PlacesAutoCompleteActivity.class, null)));

    @Override
    public b a(String url) {
        for (b route : routes) {
            if (route.f(url)) {
                return route;
            }
        }
        return null;
    }
}
