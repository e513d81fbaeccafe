/*
 * Room DAO for the showCase table, adding to the shared insert methods a lookup of rows whose
 * viewTag matches any given tag.
 */
package com.symelor.data.showcase

import androidx.room.Dao
import androidx.room.Query
import com.symelor.data.helper.GenericDao
import io.reactivex.Single

@Dao
abstract class ShowCaseDao : GenericDao<ShowCaseViewState> {
    @Query("SELECT * FROM showCase WHERE viewTag in (:tags) ")
    abstract fun findByTags(tags: List<String>): Single<List<ShowCaseViewState>>
}
