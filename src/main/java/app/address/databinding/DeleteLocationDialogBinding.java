/*
 * Holds direct references to the delete-location dialog's cancel text, delete button and
 * confirmation text. The three-argument inflate builds the view tree and passes the root to bind.
 * bind looks up the three children by ID and either returns a binding or throws naming the first
 * absent one.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

public final class DeleteLocationDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Looked up under the ID btnCancel but typed as a plain TextView, so the layout view must be a
    * TextView or a subclass of it.
    */
   @NonNull
   public final TextView cancelText;
   @NonNull
   public final MaterialButton deleteLocationButton;
   @NonNull
   public final AppCompatTextView sureText;

   private DeleteLocationDialogBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView cancelText,
                                               @NonNull MaterialButton deleteLocationButton,
                                               @NonNull AppCompatTextView sureText) {
      this.rootView = rootView;
      this.cancelText = cancelText;
      this.deleteLocationButton = deleteLocationButton;
      this.sureText = sureText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DeleteLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent supplies layout parameters only; the view is attached through addView below, and
     // only when attachToParent is true.
     View root = inflater.inflate(LayoutIds.dialog_delete_location, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DeleteLocationDialogBinding bind(@NonNull View rootView) {
      int id;
      // Because id is set before each search, a break out of this labeled block leaves id naming
      // the missing view, and the exception below reports only that one.
      missingId: {
         id = ResourceIds.btnCancel;
         TextView cancelText = rootView.findViewById(id);
         if (cancelText == null) {
            break missingId;
         }

         id = ResourceIds.btnDeleteLocation;
         MaterialButton deleteLocationButton = rootView.findViewById(id);
         if (deleteLocationButton == null) {
            break missingId;
         }

         id = ResourceIds.tvSureText;
         AppCompatTextView sureText = rootView.findViewById(id);
         if (sureText == null) {
            break missingId;
         }

         return new DeleteLocationDialogBinding((ConstraintLayout) rootView, cancelText,
             deleteLocationButton, sureText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
