/*
 * Binds each required view of the address-selection layout to a typed final field, so callers
 * reach the views without their own lookups. A caller either calls inflate, which builds the view
 * tree and hands its root to bind, or calls bind on a root that is already inflated. bind looks up
 * the views in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * If all are found, it passes them to the private constructor, which only stores them. The root
 * must be a NestedScrollView, and getRoot and the scrollView field both return it.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind or inflate, and the view references they hold never change afterwards.
 */
public final class AddressSelectionBinding implements ViewBinding {
    /**
     * This is the same object as scrollView; it stays private and is exposed through getRoot,
     * whose return type narrows ViewBinding's View to NestedScrollView.
     */
    private final NestedScrollView rootView;

    public final MaterialButton btnRetry;

    public final ConstraintLayout clAddLocation;

    public final ConstraintLayout clHomeDelivery;

    public final ConstraintLayout clMovWarning;

    public final ConstraintLayout clPickupFromStore;

    public final ConstraintLayout clTop;

    public final View divider;

    public final FrameLayout flWarningMov;

    /**
     * A ConstraintLayout Group applies its own visibility to the views it references, so changing
     * this one view's visibility changes all of those views together.
     */
    public final Group grpStaticView;

    public final AppCompatImageView ivAdd;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivDelivery;

    public final AppCompatImageView ivDeliveryDisabled;

    public final AppCompatImageView ivDeliveryExpantionToggle;

    public final AppCompatImageView ivDottedLine;

    public final AppCompatImageView ivPickup;

    /**
     * No id lookup fills this field; bind assigns the root view itself, cast to NestedScrollView.
     */
    public final NestedScrollView scrollView;

    /**
     * This view is found through the id named progress, not progress. Renaming that id in the
     * layout makes bind throw.
     */
    public final ProgressBar progress;

    /**
     * This class only binds the list; no adapter or layout manager is set on it here.
     */
    public final RecyclerView rvAddress;

    public final AppCompatTextView tvDeliverySubTitle;

    public final AppCompatTextView tvDeliveryTitle;

    public final AppCompatTextView tvHeading;

    public final AppCompatTextView tvMovWarningSubTitle;

    public final AppCompatTextView tvMovWarningTitle;

    public final AppCompatTextView tvPickupSubTitle;

    public final AppCompatTextView tvPickupTitle;

    public final AppCompatTextView txtWarningMsg;

    /**
     * No argument is checked for null here, because bind calls this only after every lookup has
     * returned a non-null view.
     */
    private AddressSelectionBinding(NestedScrollView rootView, MaterialButton btnRetry,
            ConstraintLayout clAddLocation, ConstraintLayout clHomeDelivery,
            ConstraintLayout clMovWarning, ConstraintLayout clPickupFromStore,
            ConstraintLayout clTop, View divider, FrameLayout flWarningMov,
            Group grpStaticView, AppCompatImageView ivAdd, AppCompatImageView ivClose,
            AppCompatImageView ivDelivery, AppCompatImageView ivDeliveryDisabled,
            AppCompatImageView ivDeliveryExpantionToggle, AppCompatImageView ivDottedLine,
            AppCompatImageView ivPickup, NestedScrollView scrollView,
            ProgressBar progress, RecyclerView rvAddress,
            AppCompatTextView tvDeliverySubTitle, AppCompatTextView tvDeliveryTitle,
            AppCompatTextView tvHeading, AppCompatTextView tvMovWarningSubTitle,
            AppCompatTextView tvMovWarningTitle, AppCompatTextView tvPickupSubTitle,
            AppCompatTextView tvPickupTitle, AppCompatTextView txtWarningMsg) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.clAddLocation = clAddLocation;
        this.clHomeDelivery = clHomeDelivery;
        this.clMovWarning = clMovWarning;
        this.clPickupFromStore = clPickupFromStore;
        this.clTop = clTop;
        this.divider = divider;
        this.flWarningMov = flWarningMov;
        this.grpStaticView = grpStaticView;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivDelivery = ivDelivery;
        this.ivDeliveryDisabled = ivDeliveryDisabled;
        this.ivDeliveryExpantionToggle = ivDeliveryExpantionToggle;
        this.ivDottedLine = ivDottedLine;
        this.ivPickup = ivPickup;
        this.scrollView = scrollView;
        this.progress = progress;
        this.rvAddress = rvAddress;
        this.tvDeliverySubTitle = tvDeliverySubTitle;
        this.tvDeliveryTitle = tvDeliveryTitle;
        this.tvHeading = tvHeading;
        this.tvMovWarningSubTitle = tvMovWarningSubTitle;
        this.tvMovWarningTitle = tvMovWarningTitle;
        this.tvPickupSubTitle = tvPickupSubTitle;
        this.tvPickupTitle = tvPickupTitle;
        this.txtWarningMsg = txtWarningMsg;
    }

    /**
     * Returns the inflated or bound root unchanged, typed as NestedScrollView so callers need no
     * cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it; with false,
     * parent may be null and the root is returned detached.
     */
    public static AddressSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. A non-null
        // parent still lets it build layout params for the root, and the single explicit addView
        // below avoids adding the root twice.
        View root = inflater.inflate(LayoutIds.fragment_address_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a required view is missing, the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * findViewById searches the root and its descendants, and each result is typed by the local it
     * is assigned to. A view of the wrong class under a required id therefore fails with
     * ClassCastException rather than taking the missing-view path.
     */
    public static AddressSelectionBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Every failed check breaks out of this labeled block, which skips the constructor call
        // and falls through to the throw below with id still set to the failed lookup. For
        // example, if clTop is absent, the five lookups before it succeed, id is left at
        // ResourceIds.clTop, and the message names that id.
        missingId: {
            id = ResourceIds.btnRetry;
            MaterialButton btnRetry = rootView.findViewById(id);
            if (btnRetry == null) {
                break missingId;
            }
            id = ResourceIds.clAddLocation;
            ConstraintLayout clAddLocation = rootView.findViewById(id);
            if (clAddLocation == null) {
                break missingId;
            }
            id = ResourceIds.clHomeDelivery;
            ConstraintLayout clHomeDelivery = rootView.findViewById(id);
            if (clHomeDelivery == null) {
                break missingId;
            }
            id = ResourceIds.clMovWarning;
            ConstraintLayout clMovWarning = rootView.findViewById(id);
            if (clMovWarning == null) {
                break missingId;
            }
            id = ResourceIds.clPickupFromStore;
            ConstraintLayout clPickupFromStore = rootView.findViewById(id);
            if (clPickupFromStore == null) {
                break missingId;
            }
            id = ResourceIds.clTop;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }
            id = ResourceIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = ResourceIds.flWarningMov;
            FrameLayout flWarningMov = rootView.findViewById(id);
            if (flWarningMov == null) {
                break missingId;
            }
            id = ResourceIds.grpStaticView;
            Group grpStaticView = rootView.findViewById(id);
            if (grpStaticView == null) {
                break missingId;
            }
            id = ResourceIds.ivAdd;
            AppCompatImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }
            id = ResourceIds.ivClose;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = ResourceIds.ivDelivery;
            AppCompatImageView ivDelivery = rootView.findViewById(id);
            if (ivDelivery == null) {
                break missingId;
            }
            id = ResourceIds.ivDeliveryDisabled;
            AppCompatImageView ivDeliveryDisabled = rootView.findViewById(id);
            if (ivDeliveryDisabled == null) {
                break missingId;
            }
            id = ResourceIds.ivDeliveryExpantionToggle;
            AppCompatImageView ivDeliveryExpantionToggle = rootView.findViewById(id);
            if (ivDeliveryExpantionToggle == null) {
                break missingId;
            }
            id = ResourceIds.ivDottedLine;
            AppCompatImageView ivDottedLine = rootView.findViewById(id);
            if (ivDottedLine == null) {
                break missingId;
            }
            id = ResourceIds.ivPickup;
            AppCompatImageView ivPickup = rootView.findViewById(id);
            if (ivPickup == null) {
                break missingId;
            }
            // The cast comes after the first sixteen lookups. A root that is not a
            // NestedScrollView therefore throws ClassCastException only once those views are all
            // found, and a view missing among them is reported first.
            NestedScrollView scrollView = (NestedScrollView) rootView;
            id = ResourceIds.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = ResourceIds.rvAddress;
            RecyclerView rvAddress = rootView.findViewById(id);
            if (rvAddress == null) {
                break missingId;
            }
            id = ResourceIds.tvDeliverySubTitle;
            AppCompatTextView tvDeliverySubTitle = rootView.findViewById(id);
            if (tvDeliverySubTitle == null) {
                break missingId;
            }
            id = ResourceIds.tvDeliveryTitle;
            AppCompatTextView tvDeliveryTitle = rootView.findViewById(id);
            if (tvDeliveryTitle == null) {
                break missingId;
            }
            id = ResourceIds.tvHeading;
            AppCompatTextView tvHeading = rootView.findViewById(id);
            if (tvHeading == null) {
                break missingId;
            }
            id = ResourceIds.tvMovWarningSubTitle;
            AppCompatTextView tvMovWarningSubTitle = rootView.findViewById(id);
            if (tvMovWarningSubTitle == null) {
                break missingId;
            }
            id = ResourceIds.tvMovWarningTitle;
            AppCompatTextView tvMovWarningTitle = rootView.findViewById(id);
            if (tvMovWarningTitle == null) {
                break missingId;
            }
            id = ResourceIds.tvPickupSubTitle;
            AppCompatTextView tvPickupSubTitle = rootView.findViewById(id);
            if (tvPickupSubTitle == null) {
                break missingId;
            }
            id = ResourceIds.tvPickupTitle;
            AppCompatTextView tvPickupTitle = rootView.findViewById(id);
            if (tvPickupTitle == null) {
                break missingId;
            }
            id = ResourceIds.txtWarningMsg;
            AppCompatTextView txtWarningMsg = rootView.findViewById(id);
            if (txtWarningMsg == null) {
                break missingId;
            }
            // This is reached only when all twenty-six lookups succeeded. The root is cast again
            // for the rootView parameter, so rootView and scrollView hold the same object.
            return new AddressSelectionBinding((NestedScrollView) rootView, btnRetry, clAddLocation, clHomeDelivery,
                    clMovWarning, clPickupFromStore, clTop, divider, flWarningMov, grpStaticView, ivAdd, ivClose, ivDelivery,
                    ivDeliveryDisabled, ivDeliveryExpantionToggle, ivDottedLine, ivPickup, scrollView, progress, rvAddress,
                    tvDeliverySubTitle, tvDeliveryTitle, tvHeading, tvMovWarningSubTitle, tvMovWarningTitle,
                    tvPickupSubTitle, tvPickupTitle, txtWarningMsg);
        }

        // The name is resolved only on this failure path. getResourceName gives the qualified
        // package:type/entry form, so the message shows a readable id instead of its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
