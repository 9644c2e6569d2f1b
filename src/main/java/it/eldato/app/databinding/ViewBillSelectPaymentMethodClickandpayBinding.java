/*
 * Wraps the views of one inflated layout in typed final fields so callers can reach the card's
 * images, title, subtitle and remaining-days text without doing their own lookups. Both inflate
 * overloads build the tree and hand its root to bind, and bind can also be called on a tree that
 * already exists. bind looks each child up by id in a fixed order and throws on the first one that
 * is absent, so a returned binding has every field non-null.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewBillSelectPaymentMethodClickandpayBinding implements ViewBinding {
  /**
   * The same object is also stored in markerContainer, so getRoot and markerContainer hand back
   * one view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewChevron;

  @NonNull
  public final MaterialCardView markerContainer;

  @NonNull
  public final HeraTextViewGradient textViewRemainingDays;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private ViewBillSelectPaymentMethodClickandpayBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewChevron,
      @NonNull MaterialCardView markerContainer, @NonNull HeraTextViewGradient textViewRemainingDays,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewChevron = imageViewChevron;
    this.markerContainer = markerContainer;
    this.textViewRemainingDays = textViewRemainingDays;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillSelectPaymentMethodClickandpayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillSelectPaymentMethodClickandpayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root rather than parent, while
    // parent still supplies layout params; attaching is then done by hand, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_bill_select_payment_method_clickandpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillSelectPaymentMethodClickandpayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches only the root's children, never the root itself, and returns
      // null when no view has the id; the generic result is cast at this assignment, so a view of
      // another type under this id throws ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewChevron;
      ImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      // markerContainer is the root itself, not a looked-up child, so it has no null check; a root
      // that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView markerContainer = (MaterialCardView) rootView;

      id = R.id.textViewRemainingDays;
      HeraTextViewGradient textViewRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemainingDays == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewBillSelectPaymentMethodClickandpayBinding((MaterialCardView) rootView, imageView,
          imageViewChevron, markerContainer, textViewRemainingDays, textViewSubtitle,
          textViewTitle);
    }
    // For example, if imageView is found but imageViewChevron is not, id still holds the chevron's
    // id here, so the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
