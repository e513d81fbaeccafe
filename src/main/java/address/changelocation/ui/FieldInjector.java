/*
 * Writes the given AddressViewModelFactory straight into a ChangeLocationDialogFragment's
 * vmFactory field.
 */
package address.changelocation.ui;

import checkout.address.viewmodel.AddressViewModelFactory;

public final class FieldInjector {
    public static void injectPresenter(ChangeLocationDialogFragment target, AddressViewModelFactory presenter) {
        target.vmFactory = presenter;
    }
}
