/*
 * Binds the header layout shared by the payment-method cards. The root itself serves as the header
 * container, and bind then requires two image views and two text views beneath it. Lookups run in
 * the order left image, right image, label, value. The first view that is absent stops the rest
 * and causes an error naming its ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewCardChangePaymentMethodHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private ViewCardChangePaymentMethodHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull ImageView imageViewLeft,
      @NonNull ImageView imageViewRight, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardChangePaymentMethodHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardChangePaymentMethodHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_change_payment_method_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardChangePaymentMethodHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      // Each lookup searches beneath the root by ID, and the result is cast to the declared widget
      // type on assignment. A view with the right ID but another type fails here with
      // ClassCastException.
      id = R.id.imageViewLeft;
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as headerContainer, so getRoot and
      // headerContainer return the same view.
      return new ViewCardChangePaymentMethodHeaderBinding((ConstraintLayout) rootView, headerContainer,
          imageViewLeft, imageViewRight, label, value);
    }
    // Reached only by a break; getResourceName turns the stored ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
