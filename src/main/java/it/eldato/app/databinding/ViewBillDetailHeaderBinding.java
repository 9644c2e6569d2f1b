/*
 * Binds the bill detail header, a ConstraintLayout holding an icon-text container, a status tag,
 * an address text and a gradient owner-name text, to typed public fields. Both inflate overloads
 * end in bind, which finds the four children in fixed order and builds the holder only when all
 * exist. The first missing child stops the search and raises a NullPointerException naming its
 * resource id, so a changed layout fails at bind time.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.container.supply.HeraHorizontalIconTextContainer;
import it.eldato.app.uikit.components.label.HeraTag;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewBillDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraHorizontalIconTextContainer iconTextContainer;

  @NonNull
  public final HeraTag tagBillStatus;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final HeraTextViewGradient textViewProfileOwnerName;

  private ViewBillDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraHorizontalIconTextContainer iconTextContainer, @NonNull HeraTag tagBillStatus,
      @NonNull TextView textViewAddress,
      @NonNull HeraTextViewGradient textViewProfileOwnerName) {
    this.rootView = rootView;
    this.iconTextContainer = iconTextContainer;
    this.tagBillStatus = tagBillStatus;
    this.textViewAddress = textViewAddress;
    this.textViewProfileOwnerName = textViewProfileOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the header itself rather than parent; parent only
    // lends layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_bill_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break exits with id set to the view just searched for; a missing tagBillStatus, for
    // example, is reported by that id and the address and owner-name lookups never run.
    missingId: {
      id = R.id.iconTextContainer;
      HeraHorizontalIconTextContainer iconTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconTextContainer == null) {
        break missingId;
      }

      id = R.id.tagBillStatus;
      HeraTag tagBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagBillStatus == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewProfileOwnerName;
      HeraTextViewGradient textViewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileOwnerName == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all lookups succeeded.
      return new ViewBillDetailHeaderBinding((ConstraintLayout) rootView, iconTextContainer,
          tagBillStatus, textViewAddress, textViewProfileOwnerName);
    }
    // getResourceName maps the numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
