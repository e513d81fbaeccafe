/*
 * Gives typed access to the views of the fragment_coupon_home layout, whose root is a
 * SwipeRefreshLayout. inflate builds the view tree and passes its root to bind. bind looks up
 * eight views by id in order, wraps the included error layout in its own ErrorLayoutBinding, and
 * throws NullPointerException naming the first id it cannot find. The root is stored twice, as
 * rootView for getRoot and as srlOffer, and both fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.symelor.sharedui.views.EmptyContentView;

import app.ui.binding2.ErrorLayoutBinding;
import app.resources.IdResources;
import app.resources.LayoutIds;

public final class FragmentCouponHomeBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Looked up under the id btnSearchCoupon; the layout's view must be a MaterialTextView or a
     * subclass, since the typed assignment in bind casts it.
     */
    @NonNull
    public final MaterialTextView searchButton;

    @NonNull
    public final ConstraintLayout cvSearchCoupon;

    @NonNull
    public final AppCompatEditText edtCouponCode;

    @NonNull
    public final EmptyContentView emptyContent;

    /**
     * Holds the binding of the included layout rather than its root View, so callers reach the
     * included views through this object's own fields.
     */
    @NonNull
    public final ErrorLayoutBinding incErrorHolder;

    @NonNull
    public final ProgressBar pbCoupon;

    @NonNull
    public final ShimmerFrameLayout progressShimmer;

    @NonNull
    public final RecyclerView rvOfferHome;

    @NonNull
    public final SwipeRefreshLayout srlOffer;

    /**
     * Private: instances come only from bind, after each lookup has been checked.
     */
    private FragmentCouponHomeBinding(@NonNull SwipeRefreshLayout rootView,
                                      @NonNull MaterialTextView searchButton,
                                      @NonNull ConstraintLayout cvSearchCoupon,
                                      @NonNull AppCompatEditText edtCouponCode,
                                      @NonNull EmptyContentView emptyContent,
                                      @NonNull ErrorLayoutBinding incErrorHolder,
                                      @NonNull ProgressBar pbCoupon,
                                      @NonNull ShimmerFrameLayout progressShimmer,
                                      @NonNull RecyclerView rvOfferHome,
                                      @NonNull SwipeRefreshLayout srlOffer) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.cvSearchCoupon = cvSearchCoupon;
        this.edtCouponCode = edtCouponCode;
        this.emptyContent = emptyContent;
        this.incErrorHolder = incErrorHolder;
        this.pbCoupon = pbCoupon;
        this.progressShimmer = progressShimmer;
        this.rvOfferHome = rvOfferHome;
        this.srlOffer = srlOffer;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * This class offers only the three-argument form, so callers without a container pass null and
     * false explicitly.
     */
    @NonNull
    public static FragmentCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params and attaches by hand, so the freshly inflated root,
        // not parent, goes to bind; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.fragment_coupon_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if btnSearchCoupon and cvSearchCoupon are found but edtCouponCode is not, the
        // break leaves id equal to IdResources.edtCouponCode, and that is the name reported.
        missingId: {
            id = IdResources.btnSearchCoupon;
            // findViewById searches the root and its descendants; the typed assignment casts, so a
            // view of the wrong class throws ClassCastException rather than being reported as
            // missing.
            MaterialTextView searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = IdResources.cvSearchCoupon;
            ConstraintLayout cvSearchCoupon = rootView.findViewById(id);
            if (cvSearchCoupon == null) {
                break missingId;
            }

            id = IdResources.edtCouponCode;
            AppCompatEditText edtCouponCode = rootView.findViewById(id);
            if (edtCouponCode == null) {
                break missingId;
            }

            id = IdResources.emptyContent;
            EmptyContentView emptyContent = rootView.findViewById(id);
            if (emptyContent == null) {
                break missingId;
            }

            id = IdResources.inc_error_holder;
            // The include's id is looked up as a plain View, because the included layout is bound
            // separately on the next step.
            View incErrorHolder = rootView.findViewById(id);
            if (incErrorHolder == null) {
                break missingId;
            }
            // Runs before pbCoupon, progressShimmer and rvOfferHome are looked up, so whatever
            // ErrorLayoutBinding.bind does with this view happens before those three ids are
            // checked.
            ErrorLayoutBinding binding_incErrorHolder = ErrorLayoutBinding.bind(incErrorHolder);

            id = IdResources.pbCoupon;
            ProgressBar pbCoupon = rootView.findViewById(id);
            if (pbCoupon == null) {
                break missingId;
            }

            id = IdResources.progressShimmer;
            ShimmerFrameLayout progressShimmer = rootView.findViewById(id);
            if (progressShimmer == null) {
                break missingId;
            }

            id = IdResources.rvOfferHome;
            RecyclerView rvOfferHome = rootView.findViewById(id);
            if (rvOfferHome == null) {
                break missingId;
            }

            // This is the root itself, so srlOffer and getRoot() are the same object. No
            // missing-view error can arise for it, but a root of another type throws
            // ClassCastException.
            SwipeRefreshLayout srlOffer = (SwipeRefreshLayout) rootView;

            // The same cast as for srlOffer, so getRoot and srlOffer return one object.
            return new FragmentCouponHomeBinding((SwipeRefreshLayout) rootView, searchButton,
                    cvSearchCoupon, edtCouponCode, emptyContent, binding_incErrorHolder, pbCoupon,
                    progressShimmer, rvOfferHome, srlOffer);
        }
        // Reached only through a break, at which point id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
