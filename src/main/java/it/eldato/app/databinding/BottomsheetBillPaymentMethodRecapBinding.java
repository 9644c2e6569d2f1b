/*
 * Holds a typed reference to each required child of the payment-method recap bottom sheet, whose
 * root is a NestedScrollView. Callers either inflate the layout through one of the two inflate
 * overloads or pass an inflated view to bind. Both paths end in bind, which looks up every child
 * by id, throws if one is missing, and otherwise builds the object through the private
 * constructor. All fields are final, so every reference stays tied to the one view tree that was
 * passed to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class BottomsheetBillPaymentMethodRecapBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final HeraMessageCard cardMessageInfo;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout linearLayoutExtraInfoContainer;

  /**
   * Not found by id: bind assigns the root itself here, so scrollView and getRoot() are one
   * object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView topImage;

  private BottomsheetBillPaymentMethodRecapBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
      @NonNull HeraMessageCard cardMessageInfo, @NonNull ImageView imageViewHandleBar,
      @NonNull LinearLayout linearLayoutContainer,
      @NonNull LinearLayout linearLayoutExtraInfoContainer, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionSecond = buttonActionSecond;
    this.cardMessageInfo = cardMessageInfo;
    this.imageViewHandleBar = imageViewHandleBar;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutExtraInfoContainer = linearLayoutExtraInfoContainer;
    this.scrollView = scrollView;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.topImage = topImage;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBillPaymentMethodRecapBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBillPaymentMethodRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params, and the explicit addView below then attaches it once. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_bill_payment_method_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBillPaymentMethodRecapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each step stores its id before the search, so on a break id names the first view, in field
    // order, that findChildViewById could not find below the root.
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

      id = R.id.cardMessageInfo;
      HeraMessageCard cardMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageInfo == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutExtraInfoContainer;
      LinearLayout linearLayoutExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExtraInfoContainer == null) {
        break missingId;
      }

      // The cast works only if the layout root is a NestedScrollView; any other root type throws a
      // ClassCastException here, before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reaching this return means all nine lookups succeeded, so no argument is null.
      return new BottomsheetBillPaymentMethodRecapBinding((NestedScrollView) rootView,
          buttonActionFirst, buttonActionSecond, cardMessageInfo, imageViewHandleBar,
          linearLayoutContainer, linearLayoutExtraInfoContainer, scrollView, textViewMessage,
          textViewTitle, topImage);
    }
    // Example: if only textViewTitle is absent, id still holds R.id.textViewTitle, getResourceName
    // returns a name in package:id/textViewTitle form, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
