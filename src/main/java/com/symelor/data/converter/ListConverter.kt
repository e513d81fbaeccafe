package com.symelor.data.converter

import androidx.room.TypeConverter

class ListConverter {

    @TypeConverter
    fun splitCommaSeparated(value: String?): List<String>? {
        // An empty list is stored as an empty string, which split would read as one empty entry.
        if (value?.isEmpty() == true) return emptyList()
        return value?.split(",")
    }

    @TypeConverter
    fun joinCommaSeparated(values: List<String>?): String? {
        return values?.joinToString(separator = ",")
    }
}
