package app.extensions;

/**
 * The build values that the Android build would generate: this build is the debug build of the
 * prod flavour.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "prodDebug";

    private BuildConfig() {
    }
}
