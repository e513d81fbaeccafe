/*
 * Media kinds; isNonImage is true for VIDEO, YOUTUBE and GIF.
 */
package com.symelor.data.media

enum class MediaType(private val value: String) {
    IMAGE("IMAGE"),
    VIDEO("VIDEO"),
    YOUTUBE("YOUTUBE"),
    GIF("GIF");

    fun isNonImage(): Boolean {
        return this != IMAGE
    }
}
