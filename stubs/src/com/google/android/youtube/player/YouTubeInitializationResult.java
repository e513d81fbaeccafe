// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served by any
// registry): why the API could not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
  SUCCESS,
  INVALID_APPLICATION_SIGNATURE
}
