/*
 * Binds view_supply_header_compact, a ConstraintLayout header with six bound children. It carries
 * the same fields as the detail header binding except the offer name and supply type TextViews.
 * inflate builds the tree and hands it to bind, which looks each child up by ID in a fixed order.
 * The binding is returned only when all six are found; otherwise bind throws with the first
 * missing ID's name.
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
import it.eldato.app.uikit.components.label.HeraTag;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

/**
 * View Binding per il layout view_supply_header_compact
 */
public final class ViewSupplyHeaderCompactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSupplyType;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewContractNumber;

  @NonNull
  public final HeraTextViewGradient textViewProfileOwnerName;

  @NonNull
  public final View viewSupplyColoredBand;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private ViewSupplyHeaderCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSupplyType, @NonNull HeraTag tagStatus,
      @NonNull TextView textViewAddress, @NonNull TextView textViewContractNumber,
      @NonNull HeraTextViewGradient textViewProfileOwnerName, @NonNull View viewSupplyColoredBand) {
    this.rootView = rootView;
    this.imageViewSupplyType = imageViewSupplyType;
    this.tagStatus = tagStatus;
    this.textViewAddress = textViewAddress;
    this.textViewContractNumber = textViewContractNumber;
    this.textViewProfileOwnerName = textViewProfileOwnerName;
    this.viewSupplyColoredBand = viewSupplyColoredBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyHeaderCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyHeaderCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated; attaching is done by addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_supply_header_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyHeaderCompactBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the six lookups, so a break leaves it on the view that failed. For
    // example, a missing tagStatus reports that ID and skips the remaining four searches.
    missingId: {
      id = R.id.imageViewSupplyType;
      ImageView imageViewSupplyType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSupplyType == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewContractNumber;
      TextView textViewContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewContractNumber == null) {
        break missingId;
      }

      id = R.id.textViewProfileOwnerName;
      HeraTextViewGradient textViewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileOwnerName == null) {
        break missingId;
      }

      id = R.id.viewSupplyColoredBand;
      View viewSupplyColoredBand = ViewBindings.findChildViewById(rootView, id);
      if (viewSupplyColoredBand == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after all lookups have succeeded.
      return new ViewSupplyHeaderCompactBinding((ConstraintLayout) rootView, imageViewSupplyType,
          tagStatus, textViewAddress, textViewContractNumber, textViewProfileOwnerName,
          viewSupplyColoredBand);
    }
    // The exception message carries the resource name of the failing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
