/*
 * Holds integer resource ids for raw resources, one constant per resource name. Code refers to a
 * raw resource by reading the matching constant instead of writing out its number.
 */
package app.drawable2;

public final class RawIds {
  public static final int checkout_payment_verify_lottie = 2131820545;

  public static final int firebase_common_keep = 2131820546;

  public static final int loader_lottie = 2131820548;

  public static final int lottie_free_delivery = 2131820549;

  public static final int lottie_search_not_found = 2131820550;

  public static final int melvito_splash_lottie = 2131820551;

  public static final int normalize = 2131820552;

  public static final int places_keep = 2131820553;

  public static final int pt_silent_sound = 2131820554;
}
