/*
 * Lists the app's supported languages, each with a short code and a locale tag.
 */
package app.language

enum class Language(val code: String) {
    ENGLISH("en") {
        override fun getLocaleTag(): String = "en"
    },
    HINDI("hi") {
        override fun getLocaleTag(): String = "hi"
    },
    MARATHI("mr") {
        override fun getLocaleTag(): String = "mr"
    },
    GUJARATI("gu") {
        override fun getLocaleTag(): String = "gu"
    },
    KANNADA("kn") {
        override fun getLocaleTag(): String = "kn"
    },
    TELUGU("te") {
        override fun getLocaleTag(): String = "te"
    };

    /**
     * Each constant returns the same string as its code, and findLanguage matches on that code.
     */
    abstract fun getLocaleTag(): String
}
