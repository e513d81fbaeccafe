/*
 * Shadows android.location.Geocoder for Robolectric so that lookups become HTTP GET requests to
 * the geocode path under the backend URL held in a system property. Both lookup methods only build
 * a query string and pass it to ask. ask reads the JSON reply and turns each result into an
 * Address with its address line, locality and coordinates, keeping at most the number of results
 * asked for. The geocoder reports itself present only while the URL property is set.
 */
package com.symelor.account;

import android.location.Address;
import android.location.Geocoder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.backend.Backend;

/**
 * The host's geocoder stand-in (registered for every Robolectric run, the start command's too, in
 * src/test/resources/robolectric.properties): Geocoder asks the backend stand-in's geocode endpoint
 * (the maps host), which answers from its places data set, for a point's place (with its town) and a place's point.
 */
@Implements(Geocoder.class)
public class BackendGeocoder {
  @Implementation
  protected static boolean isPresent() {
    return System.getProperty(Backend.URL_PROPERTY) != null;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
    // Doubles are joined by their string form, so 19.118 and 72.905 give "latlng=19.118,72.905".
    return ask("latlng=" + latitude + "," + longitude, maxResults);
  }

  @Implementation
  protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
    // The name is URL-encoded as UTF-8, so a space becomes "+".
    return ask("address=" + URLEncoder.encode(locationName, StandardCharsets.UTF_8), maxResults);
  }

  private static List<Address> ask(String query, int maxResults) throws IOException {
    // The path is appended directly, so the property value must end with a slash. An unset
    // property yields a URL starting "null", which new URL rejects with a MalformedURLException,
    // itself an IOException.
    String url = System.getProperty(Backend.URL_PROPERTY) + "maps/api/geocode/json?" + query;
    String body;
    // The whole body is read at once, and the stream is closed even when reading fails.
    try (InputStream in = new URL(url).openStream()) {
      body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    List<Address> out = new ArrayList<>();
    for (var result : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("results")) {
      // Stops once maxResults addresses are kept; a maxResults of 0 returns an empty list.
      if (out.size() >= maxResults) break;
      Address address = new Address(Locale.getDefault());
      address.setAddressLine(0, ((JsonObject) result).get("formatted_address").getAsString());
      for (var part : ((JsonObject) result).getAsJsonArray("address_components")) {
        // Matches the quoted "locality" inside the serialized types array. When several components
        // match, the last one read sets the locality.
        if (((JsonObject) part).get("types").toString().contains("\"locality\"")) address.setLocality(((JsonObject) part).get("long_name").getAsString());
      }
      JsonObject at = ((JsonObject) result).getAsJsonObject("geometry").getAsJsonObject("location");
      address.setLatitude(at.get("lat").getAsDouble());
      address.setLongitude(at.get("lng").getAsDouble());
      out.add(address);
    }
    return out;
  }
}
