/*
 * Binds view_supply_detail_header, a ConstraintLayout header for one supply with eight bound
 * children, including its type icon and label, status tag, address, offer name, contract number,
 * owner name and a colored band. Callers get one object whose public final fields give typed
 * access to those children. inflate creates the layout and bind does the lookups. bind either
 * returns a fully populated binding or throws, so no field is null once a binding exists.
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
 * View Binding per il layout view_supply_detail_header
 */
public final class ViewSupplyDetailHeaderBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, typed as ConstraintLayout, which is
   * what callers attach to a parent or set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSupplyType;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewCommercialOfferName;

  @NonNull
  public final TextView textViewContractNumber;

  @NonNull
  public final HeraTextViewGradient textViewProfileOwnerName;

  @NonNull
  public final TextView textViewSupplyType;

  /**
   * Typed as a plain View, so only View-level properties such as background or visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View viewSupplyColoredBand;

  private ViewSupplyDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSupplyType, @NonNull HeraTag tagStatus,
      @NonNull TextView textViewAddress, @NonNull TextView textViewCommercialOfferName,
      @NonNull TextView textViewContractNumber,
      @NonNull HeraTextViewGradient textViewProfileOwnerName,
      @NonNull TextView textViewSupplyType, @NonNull View viewSupplyColoredBand) {
    this.rootView = rootView;
    this.imageViewSupplyType = imageViewSupplyType;
    this.tagStatus = tagStatus;
    this.textViewAddress = textViewAddress;
    this.textViewCommercialOfferName = textViewCommercialOfferName;
    this.textViewContractNumber = textViewContractNumber;
    this.textViewProfileOwnerName = textViewProfileOwnerName;
    this.textViewSupplyType = textViewSupplyType;
    this.viewSupplyColoredBand = viewSupplyColoredBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below. Calling with
    // attachToParent true and a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_supply_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in declaration order, each setting id before searching, and any null
    // breaks out. For example, a missing textViewContractNumber leaves id at that value and skips
    // the last three lookups.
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

      id = R.id.textViewCommercialOfferName;
      TextView textViewCommercialOfferName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommercialOfferName == null) {
        break missingId;
      }

      id = R.id.textViewContractNumber;
      TextView textViewContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewContractNumber == null) {
        break missingId;
      }

      id = R.id.textViewProfileOwnerName;
      // findChildViewById is generic, so the declared variable type decides the cast. A view with
      // this ID but of another class throws ClassCastException here rather than returning null.
      HeraTextViewGradient textViewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileOwnerName == null) {
        break missingId;
      }

      id = R.id.textViewSupplyType;
      TextView textViewSupplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupplyType == null) {
        break missingId;
      }

      id = R.id.viewSupplyColoredBand;
      View viewSupplyColoredBand = ViewBindings.findChildViewById(rootView, id);
      if (viewSupplyColoredBand == null) {
        break missingId;
      }

      return new ViewSupplyDetailHeaderBinding((ConstraintLayout) rootView, imageViewSupplyType,
          tagStatus, textViewAddress, textViewCommercialOfferName, textViewContractNumber,
          textViewProfileOwnerName, textViewSupplyType, viewSupplyColoredBand);
    }
    // The numeric ID is turned into its resource name so the exception message names the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
