/*
 * Binds a LinearLayout root and twenty-six required child views. For each of received, packed,
 * dispatched and delivered there is a ConstraintLayout Group, a label and a time text view. There
 * are also four dot images, three plain views named firstLine to thirdLine, a divider, a strip,
 * and a cancel area with a button, icon, progress bar and two ConstraintLayouts. inflate creates
 * the tree and calls bind. bind looks the ids up one at a time, with the cancel button first and
 * the strip last, and builds the instance only when all are present; the first absent id ends the
 * lookups and is reported in a NullPointerException.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class ItemOrderCompleteTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * Comes from conCancel, while cancelLayout comes from clCancel. Both are ConstraintLayout, so
   * the compiler cannot catch a mix-up between them.
   */
  @NonNull
  public final ConstraintLayout cancelContainer;

  @NonNull
  public final ConstraintLayout cancelLayout;

  /**
   * A ConstraintLayout Group. Visibility set on it is applied to the views it references, which
   * are reached through other fields rather than through this one.
   */
  @NonNull
  public final Group deliveredGroup;

  @NonNull
  public final AppCompatTextView deliveredLabel;

  @NonNull
  public final AppCompatTextView deliveredTime;

  /**
   * Another Group, found under the dispatched id; its visibility reaches the views it references
   * in the same way.
   */
  @NonNull
  public final Group dispatchedGroup;

  @NonNull
  public final AppCompatTextView dispatchedLabel;

  @NonNull
  public final AppCompatTextView dispatchedTime;

  /**
   * One of four dot images. bind checks them in the order first, fourth, second, third, so that
   * order decides which missing dot is reported.
   */
  @NonNull
  public final AppCompatImageView firstDot;

  @NonNull
  public final AppCompatImageView fourthDot;

  @NonNull
  public final AppCompatImageView cancelIcon;

  /**
   * Looked up by pbCancel and sits in the lookup sequence between packed and received.
   */
  @NonNull
  public final ProgressBar cancelProgress;

  /**
   * Group found under the packed id; it is checked before the cancel progress bar and the received
   * Group.
   */
  @NonNull
  public final Group packedGroup;

  @NonNull
  public final AppCompatTextView packedLabel;

  @NonNull
  public final AppCompatTextView packedTime;

  /**
   * Group found under the received id and the last of the four Group lookups in bind.
   */
  @NonNull
  public final Group receivedGroup;

  @NonNull
  public final AppCompatTextView receivedLabel;

  @NonNull
  public final AppCompatTextView receivedTime;

  /**
   * A plain View. It is taken without a cast, so any view class under divTop satisfies the check.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View strip;

  @NonNull
  public final AppCompatImageView secondDot;

  @NonNull
  public final AppCompatImageView thirdDot;

  /**
   * firstLine, secondLine and thirdLine are plain Views looked up just before strip, in that
   * order.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  /**
   * Twenty-six views are passed by position and many share a type: nine AppCompatTextView, five
   * AppCompatImageView, five View, four Group and two ConstraintLayout. The call in bind must
   * follow this exact order, because a swapped pair of the same type compiles and binds the wrong
   * view.
   */
  private ItemOrderCompleteTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull ConstraintLayout cancelLayout,
      @NonNull ConstraintLayout cancelContainer, @NonNull Group deliveredGroup,
      @NonNull Group dispatchedGroup, @NonNull View topDivider,
      @NonNull AppCompatImageView cancelIcon, @NonNull AppCompatImageView firstDot,
      @NonNull AppCompatImageView fourthDot, @NonNull AppCompatImageView secondDot,
      @NonNull AppCompatImageView thirdDot, @NonNull Group packedGroup,
      @NonNull ProgressBar cancelProgress, @NonNull Group receivedGroup,
      @NonNull AppCompatTextView deliveredLabel, @NonNull AppCompatTextView dispatchedLabel,
      @NonNull AppCompatTextView packedLabel, @NonNull AppCompatTextView receivedLabel,
      @NonNull AppCompatTextView deliveredTime, @NonNull AppCompatTextView dispatchedTime,
      @NonNull AppCompatTextView packedTime, @NonNull AppCompatTextView receivedTime,
      @NonNull View firstLine, @NonNull View secondLine, @NonNull View thirdLine,
      @NonNull View strip) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelContainer = cancelContainer;
    this.cancelLayout = cancelLayout;
    this.deliveredGroup = deliveredGroup;
    this.dispatchedGroup = dispatchedGroup;
    this.deliveredLabel = deliveredLabel;
    this.deliveredTime = deliveredTime;
    this.dispatchedLabel = dispatchedLabel;
    this.dispatchedTime = dispatchedTime;
    this.firstDot = firstDot;
    this.fourthDot = fourthDot;
    this.cancelIcon = cancelIcon;
    this.cancelProgress = cancelProgress;
    this.packedGroup = packedGroup;
    this.packedLabel = packedLabel;
    this.packedTime = packedTime;
    this.receivedGroup = receivedGroup;
    this.receivedLabel = receivedLabel;
    this.receivedTime = receivedTime;
    this.topDivider = topDivider;
    this.strip = strip;
    this.secondDot = secondDot;
    this.thirdDot = thirdDot;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCompleteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies layout parameters here.
    View root = inflater.inflate(LayoutIds.item_order_complete_time, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompleteTimeBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. For example, if vSecond is missing, the twenty-three
    // lookups before it succeed and id is vSecond at the throw. If both vFirst and vThird are
    // missing, only vFirst is reported.
    int id;
    missingId: {
      id = ViewIds.btnCancel;
      AppCompatTextView cancelButton = (AppCompatTextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.clCancel;
      ConstraintLayout cancelLayout = (ConstraintLayout) rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = ViewIds.conCancel;
      ConstraintLayout cancelContainer = (ConstraintLayout) rootView.findViewById(id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = ViewIds.delivered;
      // The cast requires the view under this id to be a Group; another class throws
      // ClassCastException instead of the missing-view error.
      Group deliveredGroup = (Group) rootView.findViewById(id);
      if (deliveredGroup == null) {
        break missingId;
      }

      id = ViewIds.dispatched;
      Group dispatchedGroup = (Group) rootView.findViewById(id);
      if (dispatchedGroup == null) {
        break missingId;
      }

      id = ViewIds.divTop;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      AppCompatImageView cancelIcon = (AppCompatImageView) rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = ViewIds.ivFirstDot;
      AppCompatImageView firstDot = (AppCompatImageView) rootView.findViewById(id);
      if (firstDot == null) {
        break missingId;
      }

      id = ViewIds.ivFourthDot;
      AppCompatImageView fourthDot = (AppCompatImageView) rootView.findViewById(id);
      if (fourthDot == null) {
        break missingId;
      }

      id = ViewIds.ivSecondDOt;
      AppCompatImageView secondDot = (AppCompatImageView) rootView.findViewById(id);
      if (secondDot == null) {
        break missingId;
      }

      id = ViewIds.ivThirdDOt;
      AppCompatImageView thirdDot = (AppCompatImageView) rootView.findViewById(id);
      if (thirdDot == null) {
        break missingId;
      }

      id = ViewIds.packed;
      Group packedGroup = (Group) rootView.findViewById(id);
      if (packedGroup == null) {
        break missingId;
      }

      id = ViewIds.pbCancel;
      // The cast requires a ProgressBar or one of its subclasses.
      ProgressBar cancelProgress = (ProgressBar) rootView.findViewById(id);
      if (cancelProgress == null) {
        break missingId;
      }

      id = ViewIds.received;
      Group receivedGroup = (Group) rootView.findViewById(id);
      if (receivedGroup == null) {
        break missingId;
      }

      id = ViewIds.tvLblOrderDelivered;
      // The four label lookups run in the order delivered, dispatched, packed, received, then the
      // four time lookups follow in that same order.
      AppCompatTextView deliveredLabel = (AppCompatTextView) rootView.findViewById(id);
      if (deliveredLabel == null) {
        break missingId;
      }

      id = ViewIds.tvLblOrderDispatched;
      AppCompatTextView dispatchedLabel = (AppCompatTextView) rootView.findViewById(id);
      if (dispatchedLabel == null) {
        break missingId;
      }

      id = ViewIds.tvLblOrderPacked;
      AppCompatTextView packedLabel = (AppCompatTextView) rootView.findViewById(id);
      if (packedLabel == null) {
        break missingId;
      }

      id = ViewIds.tvLblOrderReceived;
      AppCompatTextView receivedLabel = (AppCompatTextView) rootView.findViewById(id);
      if (receivedLabel == null) {
        break missingId;
      }

      id = ViewIds.tvOrderDelivered;
      AppCompatTextView deliveredTime = (AppCompatTextView) rootView.findViewById(id);
      if (deliveredTime == null) {
        break missingId;
      }

      id = ViewIds.tvOrderDispatchedTime;
      AppCompatTextView dispatchedTime = (AppCompatTextView) rootView.findViewById(id);
      if (dispatchedTime == null) {
        break missingId;
      }

      id = ViewIds.tvOrderPackedTime;
      AppCompatTextView packedTime = (AppCompatTextView) rootView.findViewById(id);
      if (packedTime == null) {
        break missingId;
      }

      id = ViewIds.tvOrderReceivedTime;
      AppCompatTextView receivedTime = (AppCompatTextView) rootView.findViewById(id);
      if (receivedTime == null) {
        break missingId;
      }

      id = ViewIds.vFirst;
      View firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = ViewIds.vSecond;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = ViewIds.vThird;
      View thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      id = ViewIds.viewStrip;
      // Last check. Reaching the return below means all twenty-six lookups found a view.
      View strip = rootView.findViewById(id);
      if (strip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child was
      // found.
      return new ItemOrderCompleteTimeBinding((LinearLayout) rootView, cancelButton, cancelLayout,
          cancelContainer, deliveredGroup, dispatchedGroup, topDivider, cancelIcon, firstDot,
          fourthDot, secondDot, thirdDot, packedGroup, cancelProgress, receivedGroup,
          deliveredLabel, dispatchedLabel, packedLabel, receivedLabel, deliveredTime,
          dispatchedTime, packedTime, receivedTime, firstLine, secondLine, thirdLine, strip);
    }
    // getResourceName turns the stored id into its resource name for the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
