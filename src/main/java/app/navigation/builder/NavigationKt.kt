/*
 * Builds a Uri by running the given block on a fresh NavigationBuilder.
 */
package app.navigation.builder

import android.net.Uri

internal fun buildUri(block: NavigationBuilder.() -> Unit): Uri {
    return NavigationBuilder()
        .apply(block)
        .build()
        .uri
}
