/*
 * Navigation destination for the onboarding slides that passes the login-required flag into its
 * uri as a query parameter.
 */
package app.navigation.onboarding

import app.navigation.Navigator
import app.navigation.builder.buildUri

data class Slides(val userLoginRequired: Boolean = false) : Navigator.Destination {
    override val uri get() = buildUri {
        setUriString("symelor://santa/onboarding/slides")
        // The Boolean goes in under the key member_uid as is; setQueryParameters decides how it
        // becomes text.
        setQueryParameters(
            mapOf(
                "member_uid" to userLoginRequired
            )
        )
    }
}
