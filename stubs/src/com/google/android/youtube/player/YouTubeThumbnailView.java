// Stand-in for the YouTube Android Player API's YouTubeThumbnailView (not served by any registry):
// an ImageView that, once initialised with a developer key, hands out a loader that shows a video's
// thumbnail picture.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

  public interface OnInitializedListener {
    void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

    void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
  }

  public YouTubeThumbnailView(Context context) {
    super(context);
  }

  public YouTubeThumbnailView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Without a developer key the API refuses to start; with one the listener gets a loader. */
  public void initialize(String developerKey, OnInitializedListener listener) {
    if (developerKey == null || developerKey.isEmpty()) {
      listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_APPLICATION_SIGNATURE);
    } else {
      listener.onInitializationSuccess(this, new YouTubeThumbnailLoader(this));
    }
  }
}
