/*
 * Holds direct references to the address-list screen's root, new-address button, shimmer
 * placeholder and list, so callers need no repeated view lookups. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind resolves each child by
 * resource ID and either returns a binding or throws naming the first child it could not find.
 * Fields are final, so a binding never changes after bind returns.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class AccountAddressBinding implements ViewBinding {
   /**
    * Root of the layout; bind casts the view it receives to this type, so a root of any other
    * class fails with ClassCastException.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final MaterialButton btnNewAddress;
   @NonNull
   public final RecyclerView rvAddresses;
   @NonNull
   public final ShimmerFrameLayout progressShimmer;

   private AccountAddressBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialButton btnNewAddress,
                                         @NonNull ShimmerFrameLayout progressShimmer,
                                         @NonNull RecyclerView rvAddresses) {
      this.rootView = rootView;
      this.btnNewAddress = btnNewAddress;
      this.progressShimmer = progressShimmer;
      this.rvAddresses = rvAddresses;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AccountAddressBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static AccountAddressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent with attach false lets the inflater use the parent's layout parameters
     // without adding the view; the view is added below only when attachToParent is true.
     View root = inflater.inflate(LayoutIds.activity_account_address, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static AccountAddressBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup breaks out of this labeled block and skips the constructor; id is set
      // before each lookup, so after a break it holds the ID of the missing view.
      missingId: {
         id = ResourceIds.btnNewAddress;
         MaterialButton btnNewAddress = rootView.findViewById(id);
         if (btnNewAddress == null) {
            break missingId;
         }

         id = ResourceIds.progressShimmer;
         ShimmerFrameLayout progressShimmer = rootView.findViewById(id);
         if (progressShimmer == null) {
            break missingId;
         }

         id = ResourceIds.rvAddresses;
         RecyclerView rvAddresses = rootView.findViewById(id);
         if (rvAddresses == null) {
            break missingId;
         }

         return new AccountAddressBinding((ConstraintLayout) rootView, btnNewAddress,
             progressShimmer, rvAddresses);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
