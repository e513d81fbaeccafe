/*
 * Bridges Xiaomi push callbacks into WebEngage. After a successful register command, the device's
 * Xiaomi registration ID is handed to WebEngage. Each pass-through message has its content turned
 * into a map and passed to WebEngage's receive.
 */
package com.symelor.core.miPush

import android.content.Context
import com.webengage.sdk.android.PushUtils
import com.webengage.sdk.android.WebEngage
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MIPushReceiver : PushMessageReceiver() {
    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
        // A null message or any other command fails the string check. A result code of 0 is
        // treated as success, so failed registrations send nothing to WebEngage.
        if ("register" == message?.command && message.resultCode == 0L) {
            val regId = MiPushClient.getRegId(context)
            WebEngage.get().setXiaomiRegistrationID(regId)
        }
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        super.onReceivePassThroughMessage(context, message)
        WebEngage.get().receive(PushUtils.prepareMap(message?.content))
    }
}
