package com.symelor.data.notification.model

import android.os.Bundle
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FireBaseCleverTapNotification(
        @PrimaryKey(autoGenerate = true) val id: Long,
        val key: List<String>,

        val valuePair: List<String>

) {
    // Stores the bundle as two parallel lists: its keys and their values as text
    constructor(message:Bundle) : this(
            id = 0,
            key = message.keySet().toList(),
            valuePair = message.keySet().map { value ->
                message.get(value).toString()
            }
    )


    override fun toString(): String {
        return "FireBaseCleverTapNotification(id=$id, key=$key, valuePair=$valuePair)"
    }
}
