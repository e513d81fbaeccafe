/*
 * Holds integer resource ids for font resources, one constant per font name.
 */
package app.drawable2;

public final class FontIds {
  public static final int lato = 2131296256;

  public static final int lato_black = 2131296257;

  public static final int lato_bold = 2131296258;

  public static final int roboto = 2131296259;

  public static final int roboto_bold = 2131296260;

  public static final int robotomedium = 2131296261;
}
