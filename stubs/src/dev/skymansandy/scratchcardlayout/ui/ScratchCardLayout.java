// Stand-in for the ScratchCardLayout library (dev.skymansandy:scratchcardlayout, not served by the
// registries here): a frame whose content stays covered until it is scratched. Dragging a finger
// over it uncovers the cells of a grid it passes; once enough of the surface is uncovered the
// cover goes and the listener hears that the scratch is complete.
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

public class ScratchCardLayout extends FrameLayout {
  private static final int GRID = 10;
  private static final int REVEAL_PERCENT = 60;

  private final boolean[] scratched = new boolean[GRID * GRID];
  private ScratchListener listener;
  private boolean enabled = true;
  private boolean revealed;
  private boolean started;

  public ScratchCardLayout(Context context) {
    this(context, null);
  }

  public ScratchCardLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public void setScratchListener(ScratchListener listener) {
    this.listener = listener;
  }

  public void setScratchEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /** Takes the cover off without scratching (a card scratched before). */
  public void revealScratch() {
    revealed = true;
    invalidate();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return enabled && !revealed;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!enabled || revealed || getWidth() == 0 || getHeight() == 0) return false;
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !started) {
      started = true;
      if (listener != null) listener.onScratchStarted();
    }
    int col = Math.min(GRID - 1, Math.max(0, (int) (event.getX() * GRID / getWidth())));
    int row = Math.min(GRID - 1, Math.max(0, (int) (event.getY() * GRID / getHeight())));
    if (!scratched[row * GRID + col]) {
      scratched[row * GRID + col] = true;
      int percent = percentScratched();
      if (listener != null) listener.onScratchProgress(this, percent);
      if (percent >= REVEAL_PERCENT) {
        revealed = true;
        if (listener != null) listener.onScratchComplete();
      }
      invalidate();
    }
    return true;
  }

  private int percentScratched() {
    int n = 0;
    for (boolean cell : scratched) if (cell) n++;
    return n * 100 / scratched.length;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (revealed) return;
    // the cover over the content, less the cells scratched so far
    float w = getWidth() / (float) GRID, h = getHeight() / (float) GRID;
    android.graphics.Paint paint = new android.graphics.Paint();
    paint.setColor(Color.rgb(158, 158, 158));
    for (int i = 0; i < scratched.length; i++) {
      if (!scratched[i]) canvas.drawRect((i % GRID) * w, (i / GRID) * h, (i % GRID + 1) * w, (i / GRID + 1) * h, paint);
    }
  }
}
