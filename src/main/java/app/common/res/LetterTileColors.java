/*
 * Declares a single int constant, letter_tile_colors, readable as a compile-time constant.
 */
package app.common.res;

public final class LetterTileColors {
  public static final int letter_tile_colors = 0x7f030003;
}
