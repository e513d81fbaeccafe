/*
 * Wraps the showCase DAO taken from the app database singleton, exposing tag lookups as a Single
 * and passing inserts straight through with the DAO's Long results.
 */
package com.symelor.data.showcase

import android.content.Context
import com.symelor.data.AppDb
import io.reactivex.Single

class ShowCaseRepository(context: Context) {

    private val dao: ShowCaseDao = AppDb.getInstance(context).showCaseDao()

    fun getShowCaseViewStates(tags: List<String>): Single<List<ShowCaseViewState>>
            = dao.findByTags(tags)

    fun insert(dataSet: ShowCaseViewState): Long = dao.insert(dataSet)

    fun insertAll(dataSet: List<ShowCaseViewState>): List<Long> = dao.insertAll(dataSet)
}
