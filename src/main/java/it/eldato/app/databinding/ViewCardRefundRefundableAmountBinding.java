/*
 * Binds a ConstraintLayout card showing an amount and its label. Unlike the other child fields,
 * headerContainer is not searched for: it is the root view itself, so it and getRoot always return
 * the same object. Callers reach it through inflate, which inflates the layout and then calls
 * bind, or through bind on a tree they already have.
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

public final class ViewCardRefundRefundableAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView textviewRefundableAmount;

  @NonNull
  public final TextView textviewRefundableAmountLabel;

  private ViewCardRefundRefundableAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView textviewRefundableAmount,
      @NonNull TextView textviewRefundableAmountLabel) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.textviewRefundableAmount = textviewRefundableAmount;
    this.textviewRefundableAmountLabel = textviewRefundableAmountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRefundRefundableAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRefundRefundableAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_refund_refundable_amount, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRefundRefundableAmountBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as headerContainer, so no id is checked for it and it can never be the
      // missing view. If the root is not a ConstraintLayout, this cast throws before any lookup.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      // Only two ids are checked. For example, a layout lacking the label gets past the amount
      // lookup, stops at the label, and the message names textviewRefundableAmountLabel.
      id = R.id.textviewRefundableAmount;
      TextView textviewRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewRefundableAmount == null) {
        break missingId;
      }

      id = R.id.textviewRefundableAmountLabel;
      TextView textviewRefundableAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewRefundableAmountLabel == null) {
        break missingId;
      }

      return new ViewCardRefundRefundableAmountBinding((ConstraintLayout) rootView, headerContainer,
          textviewRefundableAmount, textviewRefundableAmountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
