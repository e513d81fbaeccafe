/*
 * Gives typed access to the thirteen views of the fragment_scratch_card layout, whose root is a
 * FrameLayout. inflate creates the tree and passes its root to bind. bind resolves each view by id
 * in the same order as the constructor parameters, stops at the first lookup that returns null and
 * throws NullPointerException with that id's resource name. Only bind calls the private
 * constructor, so every public field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import app.resources.IdResources;
import app.resources.LayoutIds;

public final class FragmentScratchCardBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; bind fills it by casting the view it was given to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnRefer;

    /**
     * Declared as AppCompatTextView, so the layout's view under this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView btnRetry;

    @NonNull
    public final ConstraintLayout clEmptyScratchCard;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ConstraintLayout clScratchCard;

    @NonNull
    public final CardView cvUnableToScratchLabel;

    @NonNull
    public final ProgressBar pbScratchCard;

    /**
     * A view from the scratchcardlayout library; it is resolved by id exactly like the platform
     * widgets.
     */
    @NonNull
    public final ScratchCardLayout scratchCard;

    @NonNull
    public final AppCompatTextView tvDiscountAmount;

    @NonNull
    public final AppCompatTextView tvMinOrderValue;

    @NonNull
    public final AppCompatTextView tvTapText;

    @NonNull
    public final AppCompatTextView tvUnableToScratchLabel;

    @NonNull
    public final AppCompatTextView tvValidity;

    /**
     * Private, so bind is the only source of instances; the parameter order matches the lookup
     * order in bind.
     */
    private FragmentScratchCardBinding(@NonNull FrameLayout rootView,
                                       @NonNull MaterialButton btnRefer,
                                       @NonNull AppCompatTextView btnRetry,
                                       @NonNull ConstraintLayout clEmptyScratchCard,
                                       @NonNull ConstraintLayout parentLayout,
                                       @NonNull ConstraintLayout clScratchCard,
                                       @NonNull CardView cvUnableToScratchLabel,
                                       @NonNull ProgressBar pbScratchCard,
                                       @NonNull ScratchCardLayout scratchCard,
                                       @NonNull AppCompatTextView tvDiscountAmount,
                                       @NonNull AppCompatTextView tvMinOrderValue,
                                       @NonNull AppCompatTextView tvTapText,
                                       @NonNull AppCompatTextView tvUnableToScratchLabel,
                                       @NonNull AppCompatTextView tvValidity) {
        this.rootView = rootView;
        this.btnRefer = btnRefer;
        this.btnRetry = btnRetry;
        this.clEmptyScratchCard = clEmptyScratchCard;
        this.parentLayout = parentLayout;
        this.clScratchCard = clScratchCard;
        this.cvUnableToScratchLabel = cvUnableToScratchLabel;
        this.pbScratchCard = pbScratchCard;
        this.scratchCard = scratchCard;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvMinOrderValue = tvMinOrderValue;
        this.tvTapText = tvTapText;
        this.tvUnableToScratchLabel = tvUnableToScratchLabel;
        this.tvValidity = tvValidity;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here; pass null and false when there is no container.
     */
    @NonNull
    public static FragmentScratchCardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but attaches by hand, so the new root rather than parent
        // reaches bind; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.fragment_scratch_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScratchCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if btnRefer and btnRetry are found but clEmptyScratchCard is not, id holds
        // IdResources.clEmptyScratchCard at the break, and the message names it even when later
        // views are also missing.
        missingId: {
            id = IdResources.btnRefer;
            // findViewById checks the root and then its descendants; the typed assignment casts,
            // so a view of the wrong class fails with ClassCastException before the null check.
            MaterialButton btnRefer = rootView.findViewById(id);
            if (btnRefer == null) {
                break missingId;
            }

            id = IdResources.btnRetry;
            AppCompatTextView btnRetry = rootView.findViewById(id);
            if (btnRetry == null) {
                break missingId;
            }

            id = IdResources.clEmptyScratchCard;
            ConstraintLayout clEmptyScratchCard = rootView.findViewById(id);
            if (clEmptyScratchCard == null) {
                break missingId;
            }

            // The id is clParent while the local and the field are named parentLayout, so a search
            // for the id name alone will not find this field.
            id = IdResources.clParent;
            ConstraintLayout parentLayout = rootView.findViewById(id);
            if (parentLayout == null) {
                break missingId;
            }

            id = IdResources.clScratchCard;
            ConstraintLayout clScratchCard = rootView.findViewById(id);
            if (clScratchCard == null) {
                break missingId;
            }

            id = IdResources.cvUnableToScratchLabel;
            CardView cvUnableToScratchLabel = rootView.findViewById(id);
            if (cvUnableToScratchLabel == null) {
                break missingId;
            }

            id = IdResources.pbScratchCard;
            ProgressBar pbScratchCard = rootView.findViewById(id);
            if (pbScratchCard == null) {
                break missingId;
            }

            id = IdResources.scratchCard;
            ScratchCardLayout scratchCard = rootView.findViewById(id);
            if (scratchCard == null) {
                break missingId;
            }

            id = IdResources.tvDiscountAmount;
            AppCompatTextView tvDiscountAmount = rootView.findViewById(id);
            if (tvDiscountAmount == null) {
                break missingId;
            }

            id = IdResources.tvMinOrderValue;
            AppCompatTextView tvMinOrderValue = rootView.findViewById(id);
            if (tvMinOrderValue == null) {
                break missingId;
            }

            id = IdResources.tvTapText;
            AppCompatTextView tvTapText = rootView.findViewById(id);
            if (tvTapText == null) {
                break missingId;
            }

            id = IdResources.tvUnableToScratchLabel;
            AppCompatTextView tvUnableToScratchLabel = rootView.findViewById(id);
            if (tvUnableToScratchLabel == null) {
                break missingId;
            }

            // The last lookup: a new view needs a field, a constructor parameter and a lookup
            // placed here, before the return, so it is checked too.
            id = IdResources.tvValidity;
            AppCompatTextView tvValidity = rootView.findViewById(id);
            if (tvValidity == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all thirteen lookups pass, so a missing child
            // is reported ahead of a wrong root type.
            return new FragmentScratchCardBinding((FrameLayout) rootView, btnRefer, btnRetry,
                    clEmptyScratchCard, parentLayout, clScratchCard, cvUnableToScratchLabel,
                    pbScratchCard, scratchCard, tvDiscountAmount, tvMinOrderValue, tvTapText,
                    tvUnableToScratchLabel, tvValidity);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
