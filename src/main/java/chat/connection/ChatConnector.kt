package chat.connection

import android.content.Context
import app.R
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.android.callbacks.h_2
import com.sendbird.android.q3
import com.sendbird.android.r3
import com.sendbird.uikit.p
import com.sendbird.uikit.q.a
import com.sendbird.uikit.u.t
import com.sendbird.uikit.widgets.m1

object ChatConnector {
    private fun connect(token: String, callback: () -> Unit) {
        // callback runs whatever status and e are, so callers cannot tell a failed call from one
        // that succeeded.
        q3.R(token, q3.f0 { status, e ->
            callback.invoke()
        })
    }


    fun initUiKit(context: Context, doAfterSuccessfulConnection: () -> Unit) {
        // doAfterSuccessfulConnection runs only when e is null; on error nothing is invoked.
        p.g(q3.t { user, e ->
            if (e == null) doAfterSuccessfulConnection.invoke()
        })
    }

    fun disconnect() {
        p.h(q3.w {})
    }

    fun clearUi() {
        m1.a()
    }

    fun login(context: Context, userId: String, userName: String, userImage: String) {
        p.o(
            UiKitConfigProvider(
                context,
                userId,
                userName,
                userImage
            ), context
        )
    }

    fun openMessaging(context: Context) {
        m1.e(context)
    }

    class UiKitConfigProvider(
        val context: Context,
        val userId: String,
        val userName: String,
        val userUrl: String
    ) : a {
        override fun a(): h_2 {
            return object : h_2 {
                override fun b() {

                }

                override fun c() {

                }

                override fun a(e: r3) {

                }

            }
        }

        override fun b(): String {
            return ""
        }

        override fun c(): t {
            // Returns userUrl from a, userId from b and userName from c, as passed to login.
            return object : t {
                override fun a(): String {
                    return userUrl
                }

                override fun b(): String {
                    return userId
                }

                override fun c(): String {
                    return userName
                }

            }
        }

        override fun d(): String {
            // Read from string resources on each call.
            return context.getString(R.string.send_bird_app_id)
        }

    }

    /**
     * Once [connectWithCallback] completes, fetches the Firebase messaging token
     * and passes it to [connect]; disconnects afterwards when [disconnectWhenDone] is set.
     */
    fun registerPushToken(disconnectWhenDone: Boolean) {
        // The Firebase step runs even when connectWithCallback reports an error, because e is
        // ignored.
        connectWithCallback {
            val firebaseMessaging = FirebaseMessaging.f()
            firebaseMessaging.i()
                .b { tokenTask ->
                    if (tokenTask.q()) {
                        // Reached only when tokenTask.q() is true; otherwise neither connect nor
                        // disconnect happens.
                        val connectionToken = tokenTask.m()
                        connect(connectionToken) {

                            // disconnect waits for connect's callback, so it never runs before
                            // that call returns.
                            if (disconnectWhenDone) {
                                disconnect()
                            }
                        }
                    }
                }
        }
    }

    private fun connectWithCallback(callback: () -> Unit) {
        q3.k0(q3.g0 { e ->
            callback.invoke()
        })
    }
}
