/*
 * Pulls a one-time code out of SMS Retriever results and rebroadcasts it inside the app. onReceive
 * accepts only the SMS retrieved action with a success status and takes the first run of four
 * digits in the message text. It then sends that code through LocalBroadcastManager under the
 * action "sms-broadcast-otp-action" with the extra "sms-broadcast-otp-content". Listeners must
 * therefore register for that action locally.
 */
package com.symelor.core.smsreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE
import com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS
import com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SMSBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && context != null && SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            if (extras != null) {
                // Any other status, or a missing status or message extra, ends handling without a
                // broadcast.
                val status = extras[EXTRA_STATUS] as? Status

                if (status != null && status.statusCode == CommonStatusCodes.SUCCESS) {
                    val messageObject = extras[EXTRA_SMS_MESSAGE]
                    val message = messageObject as? String

                    if (message != null) {
                        // Matches the first four consecutive digits anywhere in the text, so a
                        // longer number is cut: "Code 123456" yields "1234".
                        val pattern = Pattern.compile("\\d{4}")
                        val matcher = pattern.matcher(message)

                        if (matcher.find()) {
                            val otpContent = matcher.group()

                            if (otpContent != null) {
                                val newIntent = Intent("sms-broadcast-otp-action")
                                newIntent.putExtra("sms-broadcast-otp-content", otpContent)
                                LocalBroadcastManager.getInstance(context).sendBroadcast(newIntent)
                            }
                        }
                    }
                }
            }
        }
    }
}
