/*
 * Holds typed references to the children of the installment plan info bottom sheet, whose root is
 * a ConstraintLayout. Both inflate overloads lead to bind. bind resolves each child by id and
 * throws a NullPointerException naming the first one that is missing. Otherwise it passes every
 * reference to the private constructor. The root is stored twice, as rootView and as main.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class BottomsheetInstallmentPlanInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * The root itself, not a child: bind casts rootView into this field, so main and getRoot() are
   * one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewAddress;

  @NonNull
  public final TextView textviewBills;

  private BottomsheetInstallmentPlanInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClose, @NonNull ImageView imageViewHandleBar,
      @NonNull LinearLayout linearLayoutContainer, @NonNull ConstraintLayout main,
      @NonNull TextView textViewTitle, @NonNull TextView textviewAddress,
      @NonNull TextView textviewBills) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageViewHandleBar = imageViewHandleBar;
    this.linearLayoutContainer = linearLayoutContainer;
    this.main = main;
    this.textViewTitle = textViewTitle;
    this.textviewAddress = textviewAddress;
    this.textviewBills = textviewBills;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetInstallmentPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params; the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetInstallmentPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, and addView below does the one
    // attachment. attachToParent true with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_installment_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetInstallmentPlanInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in field order and stop at the first absent view. The id variable then holds
    // that view's id for the message below.
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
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

      // No lookup and no null check: a root that is not a ConstraintLayout throws a
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textviewAddress;
      TextView textviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddress == null) {
        break missingId;
      }

      id = R.id.textviewBills;
      TextView textviewBills = ViewBindings.findChildViewById(rootView, id);
      if (textviewBills == null) {
        break missingId;
      }

      return new BottomsheetInstallmentPlanInfoBinding((ConstraintLayout) rootView, buttonClose,
          imageViewHandleBar, linearLayoutContainer, main, textViewTitle, textviewAddress,
          textviewBills);
    }
    // Example: with textviewAddress absent, the break leaves id at R.id.textviewAddress, so the
    // message names that entry rather than a later one such as textviewBills.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
