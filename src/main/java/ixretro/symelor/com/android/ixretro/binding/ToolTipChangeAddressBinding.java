/*
 * Wraps the inflated tool-tip layout and exposes its okay button, arrow icon, title and subtitle
 * text views as fields. inflate creates the tree from R.layout.tool_tip_change_address and hands
 * it to bind. bind resolves the four children by id in the order button, arrow, subtitle, title,
 * and stops at the first one that is absent. The root is cast to LinearLayoutCompat, so the
 * layout's top element must be that type.
 */
package ixretro.symelor.com.android.ixretro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ixretro.symelor.com.android.ixretro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ToolTipChangeAddressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private ToolTipChangeAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton okayButton, @NonNull AppCompatImageView arrowIcon,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolTipChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of inflate's own flag keeps root pointing at the inflated
    // layout rather than at parent, which bind needs; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tool_tip_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTipChangeAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_okay;
      MaterialButton okayButton = rootView.findViewById(id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MaterialTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolTipChangeAddressBinding((LinearLayoutCompat) rootView, okayButton, arrowIcon,
          subtitleText, titleText);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName yields
    // the name in package:type/entry form, so a layout lacking tv_title reports that full name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
