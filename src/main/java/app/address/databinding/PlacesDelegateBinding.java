/*
 * Holds direct references to one row of a places list: a LinearLayout root with a
 * ConstraintLayout, a map image, a title and a subtitle found beneath it. inflate builds the row
 * from its layout resource and passes the root to bind. bind looks up four children by ID and
 * either returns a binding or throws naming the first absent child.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

public final class PlacesDelegateBinding implements ViewBinding {
   /**
    * bind casts the root to LinearLayout, so the row layout's top view must be one or binding
    * fails with ClassCastException.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ConstraintLayout layout;
   @NonNull
   public final AppCompatImageView mapImage;
   @NonNull
   public final AppCompatTextView subtitle;
   @NonNull
   public final AppCompatTextView title;

   private PlacesDelegateBinding(@NonNull LinearLayout rootView,
                                         @NonNull ConstraintLayout layout,
                                         @NonNull AppCompatImageView mapImage,
                                         @NonNull AppCompatTextView subtitle,
                                         @NonNull AppCompatTextView title) {
      this.rootView = rootView;
      this.layout = layout;
      this.mapImage = mapImage;
      this.subtitle = subtitle;
      this.title = title;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PlacesDelegateBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is passed only for layout parameters; the row is added to it below only when
     // attachToParent is true.
     View root = inflater.inflate(LayoutIds.adapter_places_delegate, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static PlacesDelegateBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // id is set before each search, so a break leaves it naming the missing view; layout
         // comes from constrTop, subtitle from txtAddSub and title from txtAddTitle.
         id = ResourceIds.constrTop;
         ConstraintLayout layout = rootView.findViewById(id);
         if (layout == null) {
            break missingId;
         }

         id = ResourceIds.imgMap;
         AppCompatImageView mapImage = rootView.findViewById(id);
         if (mapImage == null) {
            break missingId;
         }

         id = ResourceIds.txtAddSub;
         AppCompatTextView subtitle = rootView.findViewById(id);
         if (subtitle == null) {
            break missingId;
         }

         id = ResourceIds.txtAddTitle;
         AppCompatTextView title = rootView.findViewById(id);
         if (title == null) {
            break missingId;
         }

         return new PlacesDelegateBinding((LinearLayout) rootView, layout, mapImage, subtitle,
             title);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
