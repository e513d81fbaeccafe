/*
 * Holds a success flag, an optional Store list, a count, and next and prev paging strings that
 * cannot be null.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep

@Keep
data class RepeatOrderStoreResponse(val success:Boolean,
                             val data: List<Store>?,
                             val count:Int,
                             val next:String,val prev:String)
