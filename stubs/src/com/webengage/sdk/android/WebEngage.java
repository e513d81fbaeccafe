// Stand-in for the WebEngage engagement SDK (not served by a public registry): keeps the push token
// and the campaign messages handed to it. Only the members the app calls.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private final List<Map<String, String>> received = new ArrayList<>();
    private String registrationId;
    private String xiaomiRegistrationId;
    private final Analytics analytics = new Analytics();
    private final User user = new User();
    public WebEngageConfig config;

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    /** A campaign push message (data source "webengage"). */
    public synchronized void receive(Map<String, String> data) {
        received.add(data);
    }

    public synchronized List<Map<String, String>> received() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    /** The Xiaomi push registration id, for campaigns sent through MiPush. */
    public void setXiaomiRegistrationID(String registrationId) {
        this.xiaomiRegistrationId = registrationId;
    }

    public String xiaomiRegistrationId() {
        return xiaomiRegistrationId;
    }
}
