/*
 * Callback interface with one method that receives a result of type T.
 */
package com.sendbird.android

interface ResultHandler<T> {
    fun onResult(result: T)
}
