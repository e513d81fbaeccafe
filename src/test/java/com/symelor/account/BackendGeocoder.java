package com.symelor.account;

import android.location.Address;
import android.location.Geocoder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.backend.Backend;

/**
 * The app's reverse geocoding under Robolectric: Geocoder asks the backend stand-in's geocode
 * endpoint (the maps host), which answers from its places data set.
 */
@Implements(Geocoder.class)
public class BackendGeocoder {
  @Implementation
  protected static boolean isPresent() {
    return System.getProperty(Backend.URL_PROPERTY) != null;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
    String url = System.getProperty(Backend.URL_PROPERTY) + "maps/api/geocode/json?latlng=" + latitude + "," + longitude;
    String body;
    try (InputStream in = new URL(url).openStream()) {
      body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    List<Address> out = new ArrayList<>();
    for (var result : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("results")) {
      if (out.size() >= maxResults) break;
      Address address = new Address(Locale.getDefault());
      address.setAddressLine(0, ((JsonObject) result).get("formatted_address").getAsString());
      address.setLatitude(latitude);
      address.setLongitude(longitude);
      out.add(address);
    }
    return out;
  }
}
