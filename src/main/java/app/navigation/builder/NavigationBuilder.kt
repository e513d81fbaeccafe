/*
 * Collects a URI template, path values and query parameters, each settable by property or setter,
 * and build() hands them to Navigation, which resolves the Uri.
 */
package app.navigation.builder

internal class NavigationBuilder {
    /**
     * The JvmName renames the generated setter so it doesn't clash with setUriString, which has
     * the same JVM signature.
     */
    @set:JvmName("assignUriString")
    var uriString: String = ""
    @set:JvmName("assignPaths")
    var paths: Map<String, Any> = emptyMap()
    @set:JvmName("assignQueryParameters")
    var queryParameters: Map<String, Any> = emptyMap()

    fun setUriString(uriString: String) {
        this.uriString = uriString
    }

    fun setPaths(paths: Map<String, Any>) {
        this.paths = paths
    }

    fun setQueryParameters(queryParameters: Map<String, Any>) {
        this.queryParameters = queryParameters
    }

    fun build(): Navigation {
        return Navigation(
            uriString = uriString,
            paths = paths,
            queryParameters = queryParameters
        )
    }
}
