package analytics

object AnalyticsHolder {
    /**
     * init must run before wrapper is read, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analyticsWrapper: AnalyticsWrapper

    val wrapper: AnalyticsWrapper
        get() = analyticsWrapper

    /**
     * The shared wrapper, as most callers reach it.
     */
    @JvmStatic
    val instance: AnalyticsWrapper
        get() = analyticsWrapper

    /**
     * A later call replaces the previous wrapper for every caller.
     */
    fun init(analyticsWrapper: AnalyticsWrapper) {
        this.analyticsWrapper = analyticsWrapper
    }
}
