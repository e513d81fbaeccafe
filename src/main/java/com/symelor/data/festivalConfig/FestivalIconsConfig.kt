/*
 * Describes one festival icon entry from remote config and picks the icon key for today. The
 * companion decodes the festival_icons JSON array with Gson. It keeps the entries that
 * isDateInRange reports as covering the current date. It returns the first match's iconKey wrapped
 * in IconResult, and otherwise returns a default IconResult.
 */
package com.symelor.data.festivalConfig

import androidx.annotation.Keep
import com.google.gson.Gson
import org.joda.time.LocalDate
import unnamed.Analytics
import com.google.gson.annotations.SerializedName
import unnamed.IconResult
import app.common.res.config.RemoteConfig
import unnamed.isDateInRange
import unnamed.parseDate

@Keep
data class FestivalIconsConfig(
    @SerializedName("festival")
    val festival: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("icon_key")
    val iconKey: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("icon_name")
    val iconName: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("description")
    val description: String
) {
    companion object {
        /**
         * Returns the icon key of the first configured festival whose date range contains today,
         * or an empty result when none is configured or active.
         */
        fun resolveActiveIcon(remoteConfig: RemoteConfig, gson: Gson): IconResult {
            // A null or empty config value returns early, so Gson never parses missing input.
            if (remoteConfig.getValue("festival_icons").isNullOrEmpty()) {
                return IconResult()
            }
            // Exceptions from parsing this JSON are not inside the try below.
            val configs = gson.fromJson(
                remoteConfig.getValue("festival_icons"),
                Array<FestivalIconsConfig>::class.java
            ).toList()
            // Filtering keeps the config order, so when date ranges overlap the earliest listed
            // festival wins.
            val filteredConfigs = configs.filter { config ->
                val currentDate = LocalDate.now()
                isDateInRange(
                    currentDate,
                    parseDate(config.startDate),
                    parseDate(config.endDate)
                )
            }

            if (!filteredConfigs.isNullOrEmpty()) {
                return try {
                    val appIcon = filteredConfigs.first().iconKey
                    IconResult(iconKey = appIcon)
                } catch (exception: Exception) {
                    Analytics.get().record(exception)
                    IconResult()
                }
            }
            // Reached when no entry's date range includes today.
            return IconResult()
        }
    }


}
