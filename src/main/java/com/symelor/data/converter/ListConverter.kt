package com.symelor.data.converter

import androidx.room.TypeConverter

class ListConverter {

    @TypeConverter
    fun splitCommaSeparated(value: String?): List<String>? {
        return value?.split(",")
    }

    @TypeConverter
    fun joinCommaSeparated(values: List<String>?): String? {
        return values?.joinToString(separator = ",")
    }
}
