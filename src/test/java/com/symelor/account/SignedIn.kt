package com.symelor.account

import app.extensions.getPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** A signed-in member, as the login leaves one: the backend knows it and the app holds its tokens. */
fun Backend.signIn(uid: String = "u1", firstName: String = "Asha"): JsonObject {
    val member = JsonParser.parseString("""{"uid":"$uid","phone_number":"9876543210","token":"tok-$uid",
        "access_token":"acc-$uid","refresh_token":"ref-$uid","first_name":"$firstName","last_name":"Rao",
        "gender":"F","dob":"01/02/1990","email":"asha@example.com","receive_notification":true,
        "profile_image":null,"referral_code":"ASHA10","points":0,"has_stores":false,"isDummy":false,
        "DummyId":"","profile_completion_status":[]}""").asJsonObject
    store.put("members", uid, member)
    // A device creates the providers the manifest declares at start (Picasso's gives it its context);
    // Robolectric does not.
    org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    RuntimeEnvironment.getApplication().getPreferences().edit()
        .putString("authentication_token", "Token tok-$uid").putString("Access_Aauthentication_token", "acc-$uid")
        .putString("member_uid", uid).putString("member_first_name", firstName).commit()
    return member
}
