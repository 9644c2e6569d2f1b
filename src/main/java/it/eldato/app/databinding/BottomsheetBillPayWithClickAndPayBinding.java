/*
 * Inflates or wraps the bottomsheet_bill_pay_with_click_and_pay layout, whose root is a
 * LinearLayout, and exposes its buttons, images and text views as public final fields. bind looks
 * up each child by id in a fixed order, then builds the binding through the private constructor or
 * throws, naming the first missing id. linearLayoutContainer is not searched for: it is the root
 * itself, so it and getRoot refer to the same view.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class BottomsheetBillPayWithClickAndPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewTotalAmountLabel;

  @NonNull
  public final TextView textviewTotalAmountValue;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so every instance comes from bind with all ten arguments already checked.
   */
  private BottomsheetBillPayWithClickAndPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
      @NonNull ImageView imageViewHandleBar, @NonNull LinearLayout linearLayoutContainer,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull TextView textviewTotalAmountLabel, @NonNull TextView textviewTotalAmountValue,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionSecond = buttonActionSecond;
    this.imageViewHandleBar = imageViewHandleBar;
    this.linearLayoutContainer = linearLayoutContainer;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.textviewTotalAmountLabel = textviewTotalAmountLabel;
    this.textviewTotalAmountValue = textviewTotalAmountValue;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBillPayWithClickAndPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its XML layout attributes are dropped until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBillPayWithClickAndPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment happens below, so bind always
    // receives the inflated root, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottomsheet_bill_pay_with_click_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBillPayWithClickAndPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id naming the view being searched for, so
    // the error below reports the first missing view in this order.
    missingId: {
      id = R.id.buttonActionFirst;
      Button buttonActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFirst == null) {
        break missingId;
      }

      id = R.id.buttonActionSecond;
      Button buttonActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecond == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it cannot be missing and leaves id
      // unchanged. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout linearLayoutContainer = (LinearLayout) rootView;

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textviewTotalAmountLabel;
      TextView textviewTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.textviewTotalAmountValue;
      TextView textviewTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new BottomsheetBillPayWithClickAndPayBinding((LinearLayout) rootView, buttonActionFirst,
          buttonActionSecond, imageViewHandleBar, linearLayoutContainer, textViewMessage,
          textViewTitle, textviewTotalAmountLabel, textviewTotalAmountValue, topImage);
    }
    // For example, if only topImage is absent, every earlier check passes, id holds R.id.topImage,
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
