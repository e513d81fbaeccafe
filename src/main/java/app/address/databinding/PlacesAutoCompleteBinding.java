/*
 * Holds direct references to the place-search screen: a toolbar with back and clear icons, a
 * search field, an end layout, a progress bar, a results list, a map image and an error container
 * with its title. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up ten children by resource ID in a fixed order. It returns a binding
 * when all are present and otherwise throws with the name of the first one absent.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

public final class PlacesAutoCompleteBinding implements ViewBinding {
   /**
    * The root is obtained by casting bind's argument, so the layout's top view must be a
    * ConstraintLayout; anything else fails with ClassCastException.
    */
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * A second ConstraintLayout, found by ID inside the root and separate from rootView.
    */
   @NonNull
   public final ConstraintLayout constrError;
   @NonNull
   public final AppCompatEditText edtSearch;
   @NonNull
   public final AppCompatImageView mapImage;
   @NonNull
   public final AppCompatImageView backIcon;
   @NonNull
   public final AppCompatImageView ivClear;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final RecyclerView rcPlaces;
   @NonNull
   public final RelativeLayout endLayout;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final AppCompatTextView txtErrorTitle;

   /**
    * Private, so every instance comes from bind, after all ten lookups have succeeded.
    */
   private PlacesAutoCompleteBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout constrError,
                                             @NonNull AppCompatEditText edtSearch,
                                             @NonNull AppCompatImageView mapImage,
                                             @NonNull AppCompatImageView backIcon,
                                             @NonNull AppCompatImageView ivClear,
                                             @NonNull ProgressBar progress,
                                             @NonNull RecyclerView rcPlaces,
                                             @NonNull RelativeLayout endLayout,
                                             @NonNull MaterialToolbar toolbar,
                                             @NonNull AppCompatTextView txtErrorTitle) {
      this.rootView = rootView;
      this.constrError = constrError;
      this.edtSearch = edtSearch;
      this.mapImage = mapImage;
      this.backIcon = backIcon;
      this.ivClear = ivClear;
      this.progress = progress;
      this.rcPlaces = rcPlaces;
      this.endLayout = endLayout;
      this.toolbar = toolbar;
      this.txtErrorTitle = txtErrorTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PlacesAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
     // Uses no parent, so the root gets no parent layout parameters and stays unattached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static PlacesAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent goes to the inflater only so layout parameters can be computed; attachment is left
     // to the addView below, which runs only when attachToParent is true.
     View root = inflater.inflate(LayoutIds.activity_places_auto_complete, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static PlacesAutoCompleteBinding bind(@NonNull View rootView) {
      int id;
      // id is set before every search, so a break out of this labeled block leaves it holding the
      // first ID not found, and the lookups after that one never run.
      missingId: {
         id = ResourceIds.constrError;
         ConstraintLayout constrError = rootView.findViewById(id);
         if (constrError == null) {
            break missingId;
         }

         id = ResourceIds.edtSearch;
         AppCompatEditText edtSearch = rootView.findViewById(id);
         if (edtSearch == null) {
            break missingId;
         }

         // Field names differ from some IDs: mapImage comes from imgMap, backIcon from ivBack and
         // endLayout from relEnd.
         id = ResourceIds.imgMap;
         AppCompatImageView mapImage = rootView.findViewById(id);
         if (mapImage == null) {
            break missingId;
         }

         id = ResourceIds.ivBack;
         AppCompatImageView backIcon = rootView.findViewById(id);
         if (backIcon == null) {
            break missingId;
         }

         id = ResourceIds.ivClear;
         AppCompatImageView ivClear = rootView.findViewById(id);
         if (ivClear == null) {
            break missingId;
         }

         id = ResourceIds.progress;
         ProgressBar progress = rootView.findViewById(id);
         if (progress == null) {
            break missingId;
         }

         id = ResourceIds.rcPlaces;
         RecyclerView rcPlaces = rootView.findViewById(id);
         if (rcPlaces == null) {
            break missingId;
         }

         id = ResourceIds.relEnd;
         RelativeLayout endLayout = rootView.findViewById(id);
         if (endLayout == null) {
            break missingId;
         }

         id = ResourceIds.toolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }

         id = ResourceIds.txtErrorTitle;
         AppCompatTextView txtErrorTitle = rootView.findViewById(id);
         if (txtErrorTitle == null) {
            break missingId;
         }

         return new PlacesAutoCompleteBinding((ConstraintLayout) rootView, constrError, edtSearch,
             mapImage, backIcon, ivClear, progress, rcPlaces, endLayout, toolbar, txtErrorTitle);
      }
      // getResourceName converts the numeric ID to its resource name, so the exception message
      // identifies which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
