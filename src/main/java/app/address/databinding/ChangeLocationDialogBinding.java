/*
 * Holds direct references to the change-location dialog's views: a cancel text view, a
 * change-location button, a progress bar and two text views for the message and confirmation
 * prompt. Creation goes through the three-argument inflate, so callers state the parent and
 * whether to attach. It builds the view tree and hands the root to bind, which resolves five
 * children by ID and throws naming the first one absent.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

public final class ChangeLocationDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatTextView btnCancel;
   @NonNull
   public final MaterialButton btnChangeLocation;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final AppCompatTextView messageText;
   @NonNull
   public final TextView sureText;

   private ChangeLocationDialogBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatTextView btnCancel,
                                               @NonNull MaterialButton btnChangeLocation,
                                               @NonNull ProgressBar progress,
                                               @NonNull AppCompatTextView messageText,
                                               @NonNull TextView sureText) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnChangeLocation = btnChangeLocation;
      this.progress = progress;
      this.messageText = messageText;
      this.sureText = sureText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ChangeLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Parent is passed for layout parameters only; the view joins parent through addView below,
     // and only when attachToParent is true.
     View root = inflater.inflate(LayoutIds.dialog_change_location, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ChangeLocationDialogBinding bind(@NonNull View rootView) {
      int id;
      // id is assigned before each search, so a break from this labeled block leaves it holding
      // the ID that was not found; the remaining lookups are skipped.
      missingId: {
         id = ResourceIds.btnCancel;
         AppCompatTextView btnCancel = rootView.findViewById(id);
         if (btnCancel == null) {
            break missingId;
         }

         id = ResourceIds.btnChangeLocation;
         MaterialButton btnChangeLocation = rootView.findViewById(id);
         if (btnChangeLocation == null) {
            break missingId;
         }

         id = ResourceIds.progress;
         ProgressBar progress = rootView.findViewById(id);
         if (progress == null) {
            break missingId;
         }

         id = ResourceIds.tvChangeLocationMessage;
         AppCompatTextView messageText = rootView.findViewById(id);
         if (messageText == null) {
            break missingId;
         }

         id = ResourceIds.tvSureText;
         TextView sureText = rootView.findViewById(id);
         if (sureText == null) {
            break missingId;
         }

         return new ChangeLocationDialogBinding((ConstraintLayout) rootView, btnCancel,
             btnChangeLocation, progress, messageText, sureText);
      }
      // Converts the numeric ID to its resource name so the exception message names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
