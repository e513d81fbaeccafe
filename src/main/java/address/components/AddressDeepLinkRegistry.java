/*
 * Maps incoming deep-link URLs to the address screens that should open them. routes holds one
 * fixed, read-only list of entries. parseUri walks that list in order and returns the first entry
 * whose pattern matches, or null when none does. Every entry is of type CLASS and names an
 * activity class, so a match identifies a screen rather than a method.
 */
package address.components;

import com.symelor.address.add.view.AddAddressActivity;
import com.symelor.address.checkoutAddress.view.CheckoutAddressSelectionActivity;
import com.symelor.address.createAddress.view.CreateAddressActivity;
import com.symelor.address.edit.view.EditAddressActivity;
import com.symelor.address.home.view.AddressHomeActivity;
import com.symelor.address.map.view.MapActivity;
import com.symelor.address.places.view.PlacesAutoCompleteActivity;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry.Type;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the deeplinkdispatch Parser interface, so a dispatcher can ask this registry for the
 * entry behind a URL. The class keeps no instance state, because all routes are static.
 */
public final class AddressDeepLinkRegistry implements Parser {
    public static final List<DeepLinkEntry> routes = Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry("http://shopfront.example/address/edit/{address_id}", Type.CLASS, EditAddressActivity.class, null), new DeepLinkEntry("http://grocer.example/address/edit/{address_id}", Type.CLASS, EditAddressActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/address/edit/{address_id}", Type.CLASS, EditAddressActivity.class, null), new DeepLinkEntry("https://shopfront.example/address/edit/{address_id}", Type.CLASS, EditAddressActivity.class, null), new DeepLinkEntry("https://grocer.example/address/edit/{address_id}", Type.CLASS, EditAddressActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/address/edit/{address_id}", Type.CLASS, EditAddressActivity.class, null), new DeepLinkEntry("symelor://santa/address/edit/{address_id}", Type.CLASS, EditAddressActivity.class, null), new DeepLinkEntry("http://shopfront.example/address/add", Type.CLASS, AddAddressActivity.class, null), new DeepLinkEntry("http://shopfront.example/address/address-selection", Type.CLASS, CheckoutAddressSelectionActivity.class, null), new DeepLinkEntry("http://shopfront.example/address/create", Type.CLASS, CreateAddressActivity.class, null), new DeepLinkEntry("http://shopfront.example/address/home", Type.CLASS, AddressHomeActivity.class, null), new DeepLinkEntry("http://shopfront.example/address/map", Type.CLASS, MapActivity.class, null), new DeepLinkEntry("http://shopfront.example/address/places_api", Type.CLASS, PlacesAutoCompleteActivity.class, null), new DeepLinkEntry("http://grocer.example/address/add", Type.CLASS, AddAddressActivity.class, null), new DeepLinkEntry("http://grocer.example/address/address-selection", Type.CLASS, CheckoutAddressSelectionActivity.class, null), new DeepLinkEntry("http://grocer.example/address/create", Type.CLASS, CreateAddressActivity.class, null), new DeepLinkEntry("http://grocer.example/address/home", Type.CLASS, AddressHomeActivity.class, null), new DeepLinkEntry("http://grocer.example/address/map", Type.CLASS, MapActivity.class, null), new DeepLinkEntry("http://grocer.example/address/places_api", Type.CLASS, PlacesAutoCompleteActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/address/add", Type.CLASS, AddAddressActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/address/address-selection", Type.CLASS, CheckoutAddressSelectionActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/address/create", Type.CLASS, CreateAddressActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/address/home", Type.CLASS, AddressHomeActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/address/map", Type.CLASS, MapActivity.class, null), new DeepLinkEntry("http://www.shopfront.example/address/places_api", Type.CLASS, PlacesAutoCompleteActivity.class, null), new DeepLinkEntry("https://shopfront.example/address/add", Type.CLASS, AddAddressActivity.class, null), new DeepLinkEntry("https://shopfront.example/address/address-selection", Type.CLASS, CheckoutAddressSelectionActivity.class, null), new DeepLinkEntry("https://shopfront.example/address/create", Type.CLASS, CreateAddressActivity.class, null), new DeepLinkEntry("https://shopfront.example/address/home", Type.CLASS, AddressHomeActivity.class, null), new DeepLinkEntry("https://shopfront.example/address/map", Type.CLASS, MapActivity.class, null), new DeepLinkEntry("https://shopfront.example/address/places_api", Type.CLASS, PlacesAutoCompleteActivity.class, null), new DeepLinkEntry("https://grocer.example/address/add", Type.CLASS, AddAddressActivity.class, null), new DeepLinkEntry("https://grocer.example/address/address-selection", Type.CLASS, CheckoutAddressSelectionActivity.class, null), new DeepLinkEntry("https://grocer.example/address/create", Type.CLASS, CreateAddressActivity.class, null), new DeepLinkEntry("https://grocer.example/address/home", Type.CLASS, AddressHomeActivity.class, null), new DeepLinkEntry("https://grocer.example/address/map", Type.CLASS, MapActivity.class, null), new DeepLinkEntry("https://grocer.example/address/places_api", Type.CLASS, PlacesAutoCompleteActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/address/add", Type.CLASS, AddAddressActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/address/address-selection", Type.CLASS, CheckoutAddressSelectionActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/address/create", Type.CLASS, CreateAddressActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/address/home", Type.CLASS, AddressHomeActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/address/map", Type.CLASS, MapActivity.class, null), new DeepLinkEntry("https://www.shopfront.example/address/places_api", Type.CLASS, PlacesAutoCompleteActivity.class, null), new DeepLinkEntry("symelor://santa/address/add", Type.CLASS, AddAddressActivity.class, null), new DeepLinkEntry("symelor://santa/address/address-selection", Type.CLASS, CheckoutAddressSelectionActivity.class, null), new DeepLinkEntry("symelor://santa/address/create", Type.CLASS, CreateAddressActivity.class, null), new DeepLinkEntry("symelor://santa/address/home", Type.CLASS, AddressHomeActivity.class, null), new DeepLinkEntry("symelor://santa/address/map", Type.CLASS, MapActivity.class, null), new DeepLinkEntry("symelor://santa/address/places_api", Type.CLASS, PlacesAutoCompleteActivity.class, null)));

    @Override
    public DeepLinkEntry parseUri(String url) {
        // The scan is linear, so a URL that matches nothing costs 49 matches() calls. Earlier
        // entries win, but with these patterns each host-and-path pair appears once, so no URL can
        // match two entries.
        for (DeepLinkEntry route : routes) {
            if (route.matches(url)) {
                return route;
            }
        }
        // A null result means the URL is none of these address links, for example one with another
        // host, scheme or path.
        return null;
    }
}
