/*
 * Holds a message sender's nickname, nullable, read from the JSON key nickname.
 */
package com.symelor.data.chat

import com.google.gson.annotations.SerializedName

data class SenderData(
    @SerializedName("nickname") val nickname: String?
) {
    override fun toString(): String {
        return "SenderDataModel(nickname=$nickname)"
    }
}
