/*
 * Serializable list of payment methods paired with a separate count.
 */
package com.symelor.data.downtime

import java.io.Serializable

data class RezorPayUiModel(val count:Int,val result: List<MethodAndValuesUiModel>):Serializable
