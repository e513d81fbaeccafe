// Stand-in for the ScratchCardLayout library (dev.skymansandy:scratchcardlayout, not served by the
// registries here): the listener of a scratch surface.
package dev.skymansandy.scratchcardlayout.listener;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public interface ScratchListener {
  void onScratchStarted();

  void onScratchProgress(ScratchCardLayout scratchCardLayout, int atLeastScratchedPercent);

  void onScratchComplete();
}
