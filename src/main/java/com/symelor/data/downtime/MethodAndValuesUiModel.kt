/*
 * Flattens a payment instrument into a method name and its source values.
 */
package com.symelor.data.downtime

import com.symelor.data.downtime.model.InstrumentData

import java.io.Serializable

data class MethodAndValuesUiModel(val method: String,val value:String):Serializable{
    /**
     * Source values are joined with the default ", " separator; null sources or a null method give
     * empty strings.
     */
    constructor(remoteModel: InstrumentData) : this(
        method = remoteModel.method.orEmpty(),
        value = remoteModel.sources?.joinToString { source -> source.value.orEmpty() }.orEmpty()
    )
}
