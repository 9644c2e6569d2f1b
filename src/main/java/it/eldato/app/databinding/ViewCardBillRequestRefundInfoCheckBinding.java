/*
 * Binds the refund info check card layout. It holds modify and request buttons, label and value
 * text views for coordinates, IBAN and textViewWhoIsItRegistered, and a refundable amount label.
 * Both inflate methods end in bind. bind looks up nine children in a fixed order and throws,
 * naming the first id it could not find. layoutExpandableAccountData is the root itself rather
 * than a looked-up child, so it and getRoot refer to the same ConstraintLayout.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewCardBillRequestRefundInfoCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonModify;

  @NonNull
  public final Button buttonRequest;

  /**
   * This is an alias of the root, set in bind, not a layout nested inside it. Changes made through
   * it therefore affect the whole card.
   */
  @NonNull
  public final ConstraintLayout layoutExpandableAccountData;

  @NonNull
  public final TextView textViewCoordinates;

  @NonNull
  public final TextView textViewCoordinatesLabel;

  @NonNull
  public final TextView textViewIban;

  @NonNull
  public final TextView textViewIbanLabel;

  @NonNull
  public final TextView textViewWhoIsItRegistered;

  @NonNull
  public final TextView textViewWhoIsItRegisteredLabel;

  @NonNull
  public final TextView textviewRefundableAmountLabel;

  /**
   * The constructor is private. bind calls it only after every lookup has succeeded, so no field
   * is ever null.
   */
  private ViewCardBillRequestRefundInfoCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonModify, @NonNull Button buttonRequest,
      @NonNull ConstraintLayout layoutExpandableAccountData,
      @NonNull TextView textViewCoordinates, @NonNull TextView textViewCoordinatesLabel,
      @NonNull TextView textViewIban, @NonNull TextView textViewIbanLabel,
      @NonNull TextView textViewWhoIsItRegistered,
      @NonNull TextView textViewWhoIsItRegisteredLabel,
      @NonNull TextView textviewRefundableAmountLabel) {
    this.rootView = rootView;
    this.buttonModify = buttonModify;
    this.buttonRequest = buttonRequest;
    this.layoutExpandableAccountData = layoutExpandableAccountData;
    this.textViewCoordinates = textViewCoordinates;
    this.textViewCoordinatesLabel = textViewCoordinatesLabel;
    this.textViewIban = textViewIban;
    this.textViewIbanLabel = textViewIbanLabel;
    this.textViewWhoIsItRegistered = textViewWhoIsItRegistered;
    this.textViewWhoIsItRegisteredLabel = textViewWhoIsItRegisteredLabel;
    this.textviewRefundableAmountLabel = textviewRefundableAmountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBillRequestRefundInfoCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBillRequestRefundInfoCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind casts. The
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.view_card_bill_request_refund_info_check, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBillRequestRefundInfoCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported. For example, with buttonModify present and
    // buttonRequest absent, id equals R.id.buttonRequest at the break and the message names it.
    // None of the text views are searched in that case.
    missingId: {
      id = R.id.buttonModify;
      Button buttonModify = ViewBindings.findChildViewById(rootView, id);
      if (buttonModify == null) {
        break missingId;
      }

      id = R.id.buttonRequest;
      Button buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      // Taken from the root without any lookup, between the button checks and the text view
      // checks. If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // any text view is searched.
      ConstraintLayout layoutExpandableAccountData = (ConstraintLayout) rootView;

      id = R.id.textViewCoordinates;
      TextView textViewCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoordinates == null) {
        break missingId;
      }

      id = R.id.textViewCoordinatesLabel;
      TextView textViewCoordinatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoordinatesLabel == null) {
        break missingId;
      }

      id = R.id.textViewIban;
      TextView textViewIban = ViewBindings.findChildViewById(rootView, id);
      if (textViewIban == null) {
        break missingId;
      }

      id = R.id.textViewIbanLabel;
      TextView textViewIbanLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewIbanLabel == null) {
        break missingId;
      }

      id = R.id.textViewWhoIsItRegistered;
      TextView textViewWhoIsItRegistered = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhoIsItRegistered == null) {
        break missingId;
      }

      id = R.id.textViewWhoIsItRegisteredLabel;
      TextView textViewWhoIsItRegisteredLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhoIsItRegisteredLabel == null) {
        break missingId;
      }

      id = R.id.textviewRefundableAmountLabel;
      TextView textviewRefundableAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewRefundableAmountLabel == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as layoutExpandableAccountData, which makes
      // them one object.
      return new ViewCardBillRequestRefundInfoCheckBinding((ConstraintLayout) rootView,
          buttonModify, buttonRequest, layoutExpandableAccountData, textViewCoordinates,
          textViewCoordinatesLabel, textViewIban, textViewIbanLabel, textViewWhoIsItRegistered,
          textViewWhoIsItRegisteredLabel, textviewRefundableAmountLabel);
    }
    // Maps the failed id to its package:type/entry name. With the example above, the message ends
    // in id/buttonRequest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
