/*
 * Treats an executor as enabled only while it is neither shut down nor terminated, logging both
 * flags.
 */
package com.sendbird.android

import com.sendbird.android.log.log
import java.util.concurrent.ExecutorService

internal val ExecutorService.isEnabled: Boolean
    get() {
        log("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
        return !isShutdown && !isTerminated
    }
