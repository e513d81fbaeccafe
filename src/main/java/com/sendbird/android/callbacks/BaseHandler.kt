/*
 * Handler contract: events arrive through dispatch, failures through onFail, with start and stop
 * hooks.
 */
package com.sendbird.android.callbacks

import com.sendbird.android.SendbirdException

internal abstract class BaseHandler {
    abstract fun dispatch(event: HandlerEvent)
    abstract fun onFail(e: SendbirdException?)
    abstract fun onStart()
    abstract fun onStop()
}
