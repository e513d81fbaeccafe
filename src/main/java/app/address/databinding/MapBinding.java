/*
 * Holds direct references to the map screen: a map view with two pin images, an icon, a divider, a
 * location text, a title, a progress bar and a confirm button. The inflate overloads create the
 * view tree from the layout resource and pass its root to bind. bind looks up nine children by
 * resource ID in a fixed order and either builds the binding or throws naming the first absent
 * child. All fields are final and non-null after construction.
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

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

public final class MapBinding implements ViewBinding {
   /**
    * bind casts the root it receives to ConstraintLayout, so a layout with any other top-level
    * view class fails with ClassCastException.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final MaterialButton btnConfirm;
   /**
    * Typed as a plain View, so any view class under the divider ID satisfies the lookup; only its
    * presence is checked.
    */
   @NonNull
   public final View divider;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final AppCompatImageView locateMePin;
   @NonNull
   public final AppCompatImageView ivLocationMapPin;
   @NonNull
   public final MapView map;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final AppCompatTextView tvLoaction;
   @NonNull
   public final AppCompatTextView title;

   private MapBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
       @NonNull View divider, @NonNull AppCompatImageView icon,
       @NonNull AppCompatImageView locateMePin, @NonNull AppCompatImageView ivLocationMapPin,
       @NonNull MapView map, @NonNull ProgressBar progress,
       @NonNull AppCompatTextView tvLoaction, @NonNull AppCompatTextView title) {
      this.rootView = rootView;
      this.btnConfirm = btnConfirm;
      this.divider = divider;
      this.icon = icon;
      this.locateMePin = locateMePin;
      this.ivLocationMapPin = ivLocationMapPin;
      this.map = map;
      this.progress = progress;
      this.tvLoaction = tvLoaction;
      this.title = title;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static MapBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the root is created without parent layout parameters and is left
     // unattached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // parent is given to the inflater only for layout parameters; attaching is done by the
     // explicit addView below, and only when attachToParent is true.
     View root = inflater.inflate(LayoutIds.activity_map, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MapBinding bind(@NonNull View rootView) {
      int id;
      // id is assigned before each search, so breaking out of this labeled block leaves it set to
      // the first ID not found; views later in the sequence are never searched.
      missingId: {
         id = ResourceIds.btnConfirm;
         MaterialButton btnConfirm = rootView.findViewById(id);
         if (btnConfirm == null) {
            break missingId;
         }

         id = ResourceIds.divider;
         View divider = rootView.findViewById(id);
         if (divider == null) {
            break missingId;
         }

         // Field names differ from some IDs: icon comes from ivIcon, locateMePin from
         // ivLocateMePin, map from mvDelivery and title from tvTitle.
         id = ResourceIds.ivIcon;
         AppCompatImageView icon = rootView.findViewById(id);
         if (icon == null) {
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

         id = ResourceIds.tvLoaction;
         AppCompatTextView tvLoaction = rootView.findViewById(id);
         if (tvLoaction == null) {
            break missingId;
         }

         id = ResourceIds.tvTitle;
         AppCompatTextView title = rootView.findViewById(id);
         if (title == null) {
            break missingId;
         }

         return new MapBinding((ConstraintLayout) rootView, btnConfirm, divider, icon,
             locateMePin, ivLocationMapPin, map, progress, tvLoaction, title);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
