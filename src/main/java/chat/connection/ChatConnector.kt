/*
 * Wraps the Sendbird UI kit and push-token registration behind one shared instance. login
 * initializes the UI kit with a UiKitConfigProvider that supplies the app id from resources and
 * the user's id, nickname and profile url. initUiKit then connects and runs its callback only when
 * the connection reports no error. registerPushToken chains asynchronous steps: it removes the
 * current user's registered push tokens, fetches the Firebase messaging token, registers that
 * token, and may disconnect at the end. openMessaging and clearUi show and dismiss the waiting
 * dialog.
 */
package chat.connection

import android.content.Context
import app.R
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.handlers.InitResultHandler
import com.sendbird.uikit.SendBirdUIKit
import com.sendbird.uikit.adapter.SendBirdUIKitAdapter
import com.sendbird.uikit.interfaces.UserInfo
import com.sendbird.uikit.widgets.WaitingDialog

class ChatConnector private constructor() {
    /**
     * Registers the given push token for the current user and invokes callback whenever the
     * handler fires, whatever status or e report, so the caller's disconnect step still runs after
     * a failed registration.
     */
    private fun connect(token: String, callback: () -> Unit) {
        SendBird.registerPushTokenForCurrentUser(token, SendBird.RegisterPushTokenWithStatusHandler { status, e ->
            callback.invoke()
        })
    }


    fun initUiKit(context: Context, doAfterSuccessfulConnection: () -> Unit) {
        // The callback runs only when e is null; on a failed connection nothing is passed back to
        // the caller.
        SendBirdUIKit.connect(SendBird.ConnectHandler { user, e ->
            if (e == null) doAfterSuccessfulConnection.invoke()
        })
    }

    fun disconnect() {
        SendBirdUIKit.disconnect(SendBird.DisconnectHandler {})
    }

    fun clearUi() {
        WaitingDialog.dismiss()
    }

    /**
     * Only initializes the UI kit with this user's details; connecting is a separate step done
     * through initUiKit.
     */
    fun login(context: Context, userId: String, userName: String, userImage: String) {
        SendBirdUIKit.init(
            UiKitConfigProvider(
                context,
                userId,
                userName,
                userImage
            ), context
        )
    }

    fun openMessaging(context: Context) {
        WaitingDialog.show(context)
    }

    /**
     * Adapter that SendBirdUIKit.init reads for the app id and the user; it just holds the values
     * passed to login.
     */
    class UiKitConfigProvider(
        val context: Context,
        val userId: String,
        val userName: String,
        val userUrl: String
    ) : SendBirdUIKitAdapter {
        override fun getInitResultHandler(): InitResultHandler {
            return object : InitResultHandler {
                override fun onMigrationStarted() {

                }

                override fun onInitSucceed() {

                }

                override fun onInitFailed(e: SendBirdException) {

                }

            }
        }

        override fun getAccessToken(): String {
            return ""
        }

        override fun getUserInfo(): UserInfo {
            // The profile url, user id and nickname passed to login.
            return object : UserInfo {
                override fun getProfileUrl(): String {
                    return userUrl
                }

                override fun getUserId(): String {
                    // The outer-class label selects the constructor property rather than any
                    // member of the anonymous UserInfo object.
                    return this@UiKitConfigProvider.userId
                }

                override fun getNickname(): String {
                    return userName
                }

            }
        }

        override fun getAppId(): String {
            // Read from string resources through the stored context each time the UI kit asks for
            // it.
            return context.getString(R.string.send_bird_app_id)
        }

    }

    /**
     * Once [connectWithCallback] completes, fetches the Firebase messaging token
     * and passes it to [connect]; disconnects afterwards when [disconnectWhenDone] is set.
     */
    fun registerPushToken(disconnectWhenDone: Boolean) {
        // Removing the old tokens comes first, so the Firebase token is fetched and registered
        // only after that removal's handler has fired.
        connectWithCallback {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            firebaseMessaging.token
                .addOnCompleteListener { tokenTask ->
                    if (tokenTask.isSuccessful) {
                        // Reached only when the token task succeeded; otherwise connect is skipped
                        // and only the disconnect step runs.
                        val connectionToken = tokenTask.result
                        connect(connectionToken) {

                            // With disconnectWhenDone false, the connection is left open after
                            // registration.
                            if (disconnectWhenDone) {
                                disconnect()
                            }
                        }
                    } else if (disconnectWhenDone) {
                        disconnect()
                    }
                }
        }
    }

    /**
     * Removes every push token of the current user and calls callback once the handler fires, even
     * when e reports a failure.
     */
    private fun connectWithCallback(callback: () -> Unit) {
        SendBird.unregisterPushTokenAllForCurrentUser(SendBird.UnregisterPushTokenHandler { e ->
            callback.invoke()
        })
    }

    companion object {
        /**
         * Created eagerly; the private constructor means this is the only instance code outside
         * the class can obtain.
         */
        val instance = ChatConnector()
    }
}
