/*
 * Gson model of a push notification payload: each nullable field is filled from the JSON key named
 * in its annotation. Equality, hashing and printing all cover the same eight fields.
 */
package com.symelor.data.notification.model

import com.google.gson.annotations.SerializedName

class Notification {

    /**
     * Gson leaves a field null when its key is absent from the JSON, so every reader must handle
     * null.
     */
    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("style")

    var style: String? = null

    @SerializedName("deep_link")

    var deeplinkUrl: String? = null

    @SerializedName("title")

    var title: String? = null

    @SerializedName("message")

    var message: String? = null

    @SerializedName("badge")

    var badgeUrl: String? = null

    @SerializedName("image")

    var imageUrl: String? = null

    @SerializedName("created_at")

    var createdAt: String? = null

    /**
     * Equal only when all eight fields match, with two nulls counting as a match; a subclass
     * instance also passes the type check.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else (other is Notification
                && this.uid == other.uid
                && this.style == other.style
                && this.deeplinkUrl == other.deeplinkUrl
                && this.title == other.title
                && this.message == other.message
                && this.badgeUrl == other.badgeUrl
                && this.imageUrl == other.imageUrl
                && this.createdAt == other.createdAt
                )
    }

    override fun hashCode(): Int {
        // Starts from uid (0 when null) and folds in each later field as hash*31 + fieldHash, in
        // the same order equals checks them, so equal objects hash alike; e.g. with only uid set,
        // to a string hashing to 5, the result is 5 times 31 to the seventh, wrapped on Int
        // overflow.
        var hashcode = uid?.hashCode() ?: 0
        hashcode = hashcode * 31 + (style?.hashCode() ?: 0)
        hashcode = hashcode * 31 + (deeplinkUrl?.hashCode() ?: 0)
        hashcode = hashcode * 31 + (title?.hashCode() ?: 0)
        hashcode = hashcode * 31 + (message?.hashCode() ?: 0)
        hashcode = hashcode * 31 + (badgeUrl?.hashCode() ?: 0)
        hashcode = hashcode * 31 + (imageUrl?.hashCode() ?: 0)
        hashcode = hashcode * 31 + (createdAt?.hashCode() ?: 0)
        return hashcode
    }

    override fun toString(): String {
        return "Notification(uid=$uid, style=$style, deeplinkUrl=$deeplinkUrl, title=$title, message=$message, badgeUrl=$badgeUrl, imageUrl=$imageUrl, createdAt=$createdAt)"
    }
}
