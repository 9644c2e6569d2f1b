/*
 * Binds the hera_card_bill_payment_status layout, inflated directly into a caller-given parent,
 * exposing two buttons and three text views. inflate attaches the layout to the parent and binds
 * against the parent itself, so getRoot returns the caller's container. bind finds the five views
 * in declaration order and throws on the first one it cannot find, naming it by resource name.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraCardBillPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonActionPrimary;

  @NonNull
  public final Button buttonActionSecondary;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewPaymentData;

  @NonNull
  public final TextView textViewPaymentStatus;

  private HeraCardBillPaymentStatusBinding(@NonNull View rootView,
      @NonNull Button buttonActionPrimary, @NonNull Button buttonActionSecondary,
      @NonNull TextView textViewAmount, @NonNull TextView textViewPaymentData,
      @NonNull TextView textViewPaymentStatus) {
    this.rootView = rootView;
    this.buttonActionPrimary = buttonActionPrimary;
    this.buttonActionSecondary = buttonActionSecondary;
    this.textViewAmount = textViewAmount;
    this.textViewPaymentData = textViewPaymentData;
    this.textViewPaymentStatus = textViewPaymentStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardBillPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is only an annotation. A null parent would give
    // inflate no container to add to and bind no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null root, this overload adds the inflated content
    // to parent, and the views are then looked up under parent.
    inflater.inflate(R.layout.hera_card_bill_payment_status, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardBillPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path with id still
    // holding the ID just looked up. For example, a missing buttonActionSecondary leaves id equal
    // to R.id.buttonActionSecondary, and textViewAmount and the later views are never searched.
    missingId: {
      id = R.id.buttonActionPrimary;
      Button buttonActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionPrimary == null) {
        break missingId;
      }

      id = R.id.buttonActionSecondary;
      Button buttonActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecondary == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewPaymentData;
      TextView textViewPaymentData = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentData == null) {
        break missingId;
      }

      id = R.id.textViewPaymentStatus;
      TextView textViewPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentStatus == null) {
        break missingId;
      }

      return new HeraCardBillPaymentStatusBinding(rootView, buttonActionPrimary,
          buttonActionSecondary, textViewAmount, textViewPaymentData, textViewPaymentStatus);
    }
    // Converts the numeric ID to its resource name only on failure, so the success path does no
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
