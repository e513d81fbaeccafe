// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader (not served by any
// registry): shows the thumbnail picture of the given video in its view, through Picasso, and
// tells its listener when the picture is shown or could not be loaded. A released loader loads
// nothing more.
package com.google.android.youtube.player;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class YouTubeThumbnailLoader {
  private final YouTubeThumbnailView view;
  private OnThumbnailLoadedListener listener;
  private boolean released;

  YouTubeThumbnailLoader(YouTubeThumbnailView view) {
    this.view = view;
  }

  public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
    this.listener = listener;
  }

  public void setVideo(String videoId) {
    if (released) return;
    view.setContentDescription(videoId);
    Picasso.get().load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg").into(view, new Callback() {
      @Override public void onSuccess() {
        if (listener != null) listener.onThumbnailLoaded(view, videoId);
      }

      @Override public void onError(Exception e) {
        if (listener != null) listener.onThumbnailError(view, ErrorReason.NETWORK_ERROR);
      }
    });
  }

  public void release() {
    released = true;
    listener = null;
  }

  public interface OnThumbnailLoadedListener {
    void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

    void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
  }

  public enum ErrorReason { NETWORK_ERROR }
}
