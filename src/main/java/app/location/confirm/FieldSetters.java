/*
 * Assigns a LocationFacade and a ViewModelFactory straight into a ConfirmLocationFragment's fields
 * from outside it; each static setter overwrites one field.
 */
package app.location.confirm;

import com.symelor.core.utils.LocationFacade;
import app.viewmodel.ViewModelFactory;

public final class FieldSetters {
  public static void setCore(ConfirmLocationFragment target, LocationFacade core) {
    target.locationHelper = core;
  }

  public static void setNetwork(ConfirmLocationFragment target, ViewModelFactory network) {
    target.viewModelFactory = network;
  }
}
