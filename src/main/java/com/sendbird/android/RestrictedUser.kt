/*
 * Extends a user parsed from JSON with restriction details read from the same object, and writes
 * them back when the user is serialized.
 */
package com.sendbird.android

import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject

class RestrictedUser @Throws internal constructor(
    el: JsonElement,
    restrictionType: RestrictionType
) : User(
    el
) {
    /**
     * Returns the restriction information.
     *
     * @return [RestrictionInfo]
     */
    val restrictionInfo: RestrictionInfo = RestrictionInfo.fromJson(el.asJsonObject, restrictionType)

    override fun toJson(): JsonObject = toJsonRestricted()

    /**
     * Starts from the base user's JSON and lets restrictionInfo add its fields, so toJson output
     * holds both.
     */
    internal fun toJsonRestricted(): JsonObject = super.toJson().asJsonObject.apply {
        restrictionInfo.applyJson(this)
    }

    override fun toString(): String = "RestrictedUser(restrictionInfo=$restrictionInfo) ${super.toString()}"
}
