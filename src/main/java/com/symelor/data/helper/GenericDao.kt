/*
 * Holds the Room insert and update methods shared by entity DAOs. Inserts return new row ids, and
 * updateAll returns the number of rows changed.
 */
package com.symelor.data.helper

import androidx.room.Insert
import androidx.room.Update

interface GenericDao<T> {

    @Insert
    fun insertAll(list: List<T>): List<Long>

    @Update
    fun update(obj: T)

    @Insert
    fun insert(obj: T): Long

    @Update
    fun updateAll(list: List<T>): Int
}
