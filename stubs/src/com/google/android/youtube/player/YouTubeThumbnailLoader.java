// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader (not served by any
// registry): shows the thumbnail picture of the given video in its view, through Picasso.
package com.google.android.youtube.player;

import com.squareup.picasso.Picasso;

public class YouTubeThumbnailLoader {
  private final YouTubeThumbnailView view;

  YouTubeThumbnailLoader(YouTubeThumbnailView view) {
    this.view = view;
  }

  public void setVideo(String videoId) {
    view.setContentDescription(videoId);
    Picasso.get().load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg").into(view);
  }
}
