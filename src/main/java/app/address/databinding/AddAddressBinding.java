/*
 * Holds direct references to the add-address screen: a map with two pin images, a location text
 * field inside its input layout, an address label view, a next button, a progress bar and a title.
 * The inflate overloads create the view tree from the layout resource and pass its root to bind.
 * bind looks up nine children by resource ID in a fixed order and either builds the binding or
 * throws an exception naming the first child that is absent. All references are final and non-null
 * once built.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.symelor.sharedui.views.AddressLabelView;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

public final class AddAddressBinding implements ViewBinding {
   /**
    * Root of the layout; bind casts its argument to this type, so the layout's top view must be a
    * ConstraintLayout or binding fails with ClassCastException.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AddressLabelView addressLabel;
   @NonNull
   public final MaterialButton btnNext;
   @NonNull
   public final TextInputEditText edtLocation;
   @NonNull
   public final AppCompatImageView locateMePin;
   @NonNull
   public final AppCompatImageView ivLocationMapPin;
   @NonNull
   public final MapView map;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final TextInputLayout tilLocation;
   @NonNull
   public final AppCompatTextView title;

   /**
    * Private, so instances come only from bind, after every lookup has returned a non-null view.
    */
   private AddAddressBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AddressLabelView addressLabel,
                                     @NonNull MaterialButton btnNext,
                                     @NonNull TextInputEditText edtLocation,
                                     @NonNull AppCompatImageView locateMePin,
                                     @NonNull AppCompatImageView ivLocationMapPin,
                                     @NonNull MapView map, @NonNull ProgressBar progress,
                                     @NonNull TextInputLayout tilLocation,
                                     @NonNull AppCompatTextView title) {
      this.rootView = rootView;
      this.addressLabel = addressLabel;
      this.btnNext = btnNext;
      this.edtLocation = edtLocation;
      this.locateMePin = locateMePin;
      this.ivLocationMapPin = ivLocationMapPin;
      this.map = map;
      this.progress = progress;
      this.tilLocation = tilLocation;
      this.title = title;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates without a parent, so the root gets no parent layout parameters and is not attached
     // anywhere.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static AddAddressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater receives parent only to compute layout parameters; attachment is left to the
     // explicit addView below, so it happens only when attachToParent is true.
     View root = inflater.inflate(LayoutIds.activity_add_address, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static AddAddressBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup stores its ID in id before searching, so a break out of this labeled block
      // leaves id pointing at the view that was not found; views after it are not looked up.
      missingId: {
         // Several fields are named apart from their IDs: addressLabel comes from alvLabel,
         // locateMePin from ivLocateMePin, map from mvDelivery and title from tvTitle.
         id = ResourceIds.alvLabel;
         AddressLabelView addressLabel = rootView.findViewById(id);
         if (addressLabel == null) {
            break missingId;
         }

         id = ResourceIds.btnNext;
         MaterialButton btnNext = rootView.findViewById(id);
         if (btnNext == null) {
            break missingId;
         }

         id = ResourceIds.edtLocation;
         TextInputEditText edtLocation = rootView.findViewById(id);
         if (edtLocation == null) {
            break missingId;
         }

         id = ResourceIds.ivLocateMePin;
         AppCompatImageView locateMePin = rootView.findViewById(id);
         if (locateMePin == null) {
            break missingId;
         }

         id = ResourceIds.ivLocationMapPin;
         AppCompatImageView ivLocationMapPin = rootView.findViewById(id);
         if (ivLocationMapPin == null) {
            break missingId;
         }

         id = ResourceIds.mvDelivery;
         MapView map = rootView.findViewById(id);
         if (map == null) {
            break missingId;
         }

         id = ResourceIds.progress;
         ProgressBar progress = rootView.findViewById(id);
         if (progress == null) {
            break missingId;
         }

         id = ResourceIds.tilLocation;
         TextInputLayout tilLocation = rootView.findViewById(id);
         if (tilLocation == null) {
            break missingId;
         }

         id = ResourceIds.tvTitle;
         AppCompatTextView title = rootView.findViewById(id);
         if (title == null) {
            break missingId;
         }

         return new AddAddressBinding((ConstraintLayout) rootView, addressLabel, btnNext,
             edtLocation, locateMePin, ivLocationMapPin, map, progress, tilLocation, title);
      }
      // getResourceName turns the numeric ID into its package-qualified resource name, so the
      // exception message identifies the absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
