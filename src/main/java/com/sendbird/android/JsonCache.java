/*
 * Abstract base for caches that keep values of type T as JSON, leaving serialization, staleness
 * rules, storage and removal by channel URL to subclasses.
 */
package com.sendbird.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCache<T> {

    abstract boolean isEnabled();

    abstract JSONObject toJson(T o) throws JSONException;

    abstract void attachSession(SessionInfo sessionInfo);

    abstract boolean isStale(T o);

    abstract void store(Context context, T o);

    abstract void removeKey(String channelUrl);
}
