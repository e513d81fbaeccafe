/*
 * Builds a table from each EventType constant's ordinal to a fixed case number, 1 through 7,
 * filled once when the class initializes. The array is sized to EventType.values(), so any
 * constant not assigned below keeps 0.
 */
package analytics;

public final class EventTypeMapping {
  public static final int[] $SwitchMap$app$main$core$analytics$EventType = new int[EventType.values().length];

  static {
    $SwitchMap$app$main$core$analytics$EventType[EventType.PURCHASE.ordinal()] = 1;
    $SwitchMap$app$main$core$analytics$EventType[EventType.ADD_TO_CART.ordinal()] = 2;
    $SwitchMap$app$main$core$analytics$EventType[EventType.VIEW_CONTENT.ordinal()] = 3;
    $SwitchMap$app$main$core$analytics$EventType[EventType.INITIATE_CHECKOUT.ordinal()] = 4;
    $SwitchMap$app$main$core$analytics$EventType[EventType.CONTACT.ordinal()] = 5;
    $SwitchMap$app$main$core$analytics$EventType[EventType.COMPLETE_REGISTRATION.ordinal()] = 6;
    $SwitchMap$app$main$core$analytics$EventType[EventType.SEARCH.ordinal()] = 7;
  }
}
