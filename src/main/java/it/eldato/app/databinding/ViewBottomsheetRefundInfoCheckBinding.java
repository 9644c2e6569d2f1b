/*
 * Wraps the view tree of the refund info check bottom sheet layout so callers reach its buttons,
 * handle image, info container and text views through typed fields instead of repeated id lookups.
 * Callers get an instance either from one of the two inflate methods, both of which end in bind,
 * or by handing an already inflated view straight to bind. bind looks up all eleven children by id
 * and builds the binding only when every one of them is found. Otherwise it throws, naming the
 * first id it could not find. The fields are final and set once, so a binding always points at the
 * views that were found when it was built.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewBottomsheetRefundInfoCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final TextView textViewBeneficiary;

  @NonNull
  public final TextView textViewBeneficiaryLabel;

  @NonNull
  public final TextView textViewFiscalCode;

  @NonNull
  public final TextView textViewFiscalCodeLabel;

  @NonNull
  public final TextView textViewIban;

  @NonNull
  public final TextView textViewIbanLabel;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance. That means an
   * instance exists only after all eleven views were found and are non-null.
   */
  private ViewBottomsheetRefundInfoCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonContinue, @NonNull ImageView handle,
      @NonNull ConstraintLayout layoutInfo, @NonNull TextView textViewBeneficiary,
      @NonNull TextView textViewBeneficiaryLabel, @NonNull TextView textViewFiscalCode,
      @NonNull TextView textViewFiscalCodeLabel, @NonNull TextView textViewIban,
      @NonNull TextView textViewIbanLabel, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.handle = handle;
    this.layoutInfo = layoutInfo;
    this.textViewBeneficiary = textViewBeneficiary;
    this.textViewBeneficiaryLabel = textViewBeneficiaryLabel;
    this.textViewFiscalCode = textViewFiscalCode;
    this.textViewFiscalCodeLabel = textViewFiscalCodeLabel;
    this.textViewIban = textViewIban;
    this.textViewIbanLabel = textViewIbanLabel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetRefundInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // generated against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetRefundInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attachment
    // is always false here and is done by hand below, so that bind receives the layout's own root;
    // attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.view_bottomsheet_refund_info_check, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and would otherwise throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetRefundInfoCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing. The
    // lookups run in this fixed order, so when several views are absent the earliest one is
    // reported; for example buttonCancel is reported before textViewTitle.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.textViewBeneficiary;
      TextView textViewBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeneficiary == null) {
        break missingId;
      }

      id = R.id.textViewBeneficiaryLabel;
      TextView textViewBeneficiaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBeneficiaryLabel == null) {
        break missingId;
      }

      id = R.id.textViewFiscalCode;
      TextView textViewFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewFiscalCode == null) {
        break missingId;
      }

      id = R.id.textViewFiscalCodeLabel;
      TextView textViewFiscalCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFiscalCodeLabel == null) {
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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout, even when every child
      // was found.
      return new ViewBottomsheetRefundInfoCheckBinding((ConstraintLayout) rootView, buttonCancel,
          buttonContinue, handle, layoutInfo, textViewBeneficiary, textViewBeneficiaryLabel,
          textViewFiscalCode, textViewFiscalCodeLabel, textViewIban, textViewIbanLabel,
          textViewTitle);
    }
    // Turns the numeric id back into its resource name, which takes the form package:type/entry.
    // The message therefore ends in something like id/handle rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
