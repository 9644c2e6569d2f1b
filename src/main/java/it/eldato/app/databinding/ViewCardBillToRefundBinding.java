/*
 * Binds the bill to refund card layout. It holds a HeraHorizontalIconTextContainer, a
 * HeraTextViewGradient, four plain text views and a vertical Guideline. Callers get an instance
 * from inflate or bind. bind resolves all seven children by id in a fixed order and returns a
 * binding only when every one is present; otherwise it throws, naming the first missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.container.supply.HeraHorizontalIconTextContainer;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewCardBillToRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraHorizontalIconTextContainer iconTextContainer;

  @NonNull
  public final TextView textViewBillToRefund;

  @NonNull
  public final HeraTextViewGradient textViewProfileOwnerName;

  @NonNull
  public final TextView textViewReleasedOn;

  @NonNull
  public final TextView textViewReleasedOnLabel;

  @NonNull
  public final TextView textViewToWhomItIsRegistered;

  /**
   * A Guideline is a View in the tree like the others, so it is looked up and required in the same
   * way. A layout without it fails to bind.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so bind is the only caller, and it calls this only after all seven lookups have
   * succeeded.
   */
  private ViewCardBillToRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraHorizontalIconTextContainer iconTextContainer,
      @NonNull TextView textViewBillToRefund,
      @NonNull HeraTextViewGradient textViewProfileOwnerName,
      @NonNull TextView textViewReleasedOn, @NonNull TextView textViewReleasedOnLabel,
      @NonNull TextView textViewToWhomItIsRegistered, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.iconTextContainer = iconTextContainer;
    this.textViewBillToRefund = textViewBillToRefund;
    this.textViewProfileOwnerName = textViewProfileOwnerName;
    this.textViewReleasedOn = textViewReleasedOn;
    this.textViewReleasedOnLabel = textViewReleasedOnLabel;
    this.textViewToWhomItIsRegistered = textViewToWhomItIsRegistered;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBillToRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBillToRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens below, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_card_bill_to_refund, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBillToRefundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // id tracks the current lookup. For example, if textViewReleasedOn is missing, the first three
    // lookups succeed, the break leaves id at R.id.textViewReleasedOn, and the exception names
    // that view. Nothing after it is searched.
    missingId: {
      id = R.id.iconTextContainer;
      HeraHorizontalIconTextContainer iconTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconTextContainer == null) {
        break missingId;
      }

      id = R.id.textViewBillToRefund;
      TextView textViewBillToRefund = ViewBindings.findChildViewById(rootView, id);
      if (textViewBillToRefund == null) {
        break missingId;
      }

      id = R.id.textViewProfileOwnerName;
      HeraTextViewGradient textViewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileOwnerName == null) {
        break missingId;
      }

      id = R.id.textViewReleasedOn;
      TextView textViewReleasedOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleasedOn == null) {
        break missingId;
      }

      id = R.id.textViewReleasedOnLabel;
      TextView textViewReleasedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleasedOnLabel == null) {
        break missingId;
      }

      id = R.id.textViewToWhomItIsRegistered;
      TextView textViewToWhomItIsRegistered = ViewBindings.findChildViewById(rootView, id);
      if (textViewToWhomItIsRegistered == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      // This last lookup runs only after the six before it have succeeded.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view exception below.
      return new ViewCardBillToRefundBinding((ConstraintLayout) rootView, iconTextContainer,
          textViewBillToRefund, textViewProfileOwnerName, textViewReleasedOn,
          textViewReleasedOnLabel, textViewToWhomItIsRegistered, verticalGuideline);
    }
    // getResourceName gives the package:type/entry form of the failed id, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
