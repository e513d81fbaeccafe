// Stand-in for android-gif-drawable's GifTextureView (pl.droidsonroids.gif): the served library
// renders through its own native decoder (libpl_droidsonroids_gif.so, loaded by ReLinker), which
// cannot load on the JVM host this app runs on. A plain TextureView with no frames; the layouts
// that name it inflate.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GifTextureView extends TextureView {
    public GifTextureView(Context context) {
        super(context);
    }

    public GifTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
