/*
 * Requests the AppDb instance as soon as it is constructed and discards the returned value.
 */
package com.symelor.data.startup

import android.content.Context
import com.symelor.data.AppDb

class AppDbInitializer(context: Context) {

    init {
        AppDb.getInstance(context)
    }
}
