package app.language

import java.util.Locale

// Both lookups throw when no language has the given code.
fun findLanguage(key: Locale): Language =
        Language.values().find { ln -> ln.code == key.language } as Language

/**
 * A full tag such as "hi-IN" does not match; pass the bare code.
 */
fun findLanguage(key: String) = Language.values().find { ln -> ln.code == key } as Language
