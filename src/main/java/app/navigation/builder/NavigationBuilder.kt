package app.navigation.builder

internal class NavigationBuilder {
    /**
     * Callers set only what they need; empty maps add nothing.
     */
    var uriString: String = ""
    var paths: Map<String, Any> = emptyMap()
    var queryParameters: Map<String, Any> = emptyMap()

    fun build(): Navigation {
        return Navigation(
            uriString = uriString,
            paths = paths,
            queryParameters = queryParameters
        )
    }
}
