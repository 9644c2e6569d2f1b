/*
 * Binds fragment_widget_latest_bill, a ConstraintLayout holding a payments-status
 * BusinessContinuityLayout, a show-more button, a bill card, a status message card, an empty-state
 * detail card and a title. Both inflate overloads inflate the layout and end in bind, which looks
 * the six ids up in a fixed order; it returns a binding only when all six are found and otherwise
 * throws a NullPointerException naming the first missing one. The fields are final and public, so
 * callers read views directly and cannot swap them.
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
import it.eldato.app.uikit.components.businessContinuity.BusinessContinuityLayout;
import it.eldato.app.uikit.components.card.bill.main.HeraBillCard;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class FragmentWidgetLatestBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the custom layout class, so the view with this id must be a BusinessContinuityLayout
   * or subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final BusinessContinuityLayout businessContinuityLayoutPaymentsStatus;

  @NonNull
  public final Button buttonShowMore;

  @NonNull
  public final HeraBillCard cardBill;

  @NonNull
  public final HeraMessageCard cardBillPaymentsStatus;

  @NonNull
  public final HeraDetailCard cardEmptyState;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private FragmentWidgetLatestBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull BusinessContinuityLayout businessContinuityLayoutPaymentsStatus,
      @NonNull Button buttonShowMore, @NonNull HeraBillCard cardBill,
      @NonNull HeraMessageCard cardBillPaymentsStatus, @NonNull HeraDetailCard cardEmptyState,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.businessContinuityLayoutPaymentsStatus = businessContinuityLayoutPaymentsStatus;
    this.buttonShowMore = buttonShowMore;
    this.cardBill = cardBill;
    this.cardBillPaymentsStatus = cardBillPaymentsStatus;
    this.cardEmptyState = cardEmptyState;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetLatestBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetLatestBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true it would return the parent
    // instead. Attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_widget_latest_bill, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetLatestBillBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report it.
    int id;
    // Each failed lookup breaks to the throw after the block; the return inside is the only normal
    // exit.
    missingId: {
      id = R.id.businessContinuityLayoutPaymentsStatus;
      BusinessContinuityLayout businessContinuityLayoutPaymentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (businessContinuityLayoutPaymentsStatus == null) {
        break missingId;
      }

      id = R.id.buttonShowMore;
      Button buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.cardBill;
      HeraBillCard cardBill = ViewBindings.findChildViewById(rootView, id);
      if (cardBill == null) {
        break missingId;
      }

      id = R.id.cardBillPaymentsStatus;
      HeraMessageCard cardBillPaymentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardBillPaymentsStatus == null) {
        break missingId;
      }

      id = R.id.cardEmptyState;
      HeraDetailCard cardEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (cardEmptyState == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException after
      // all six lookups succeeded.
      return new FragmentWidgetLatestBillBinding((ConstraintLayout) rootView,
          businessContinuityLayoutPaymentsStatus, buttonShowMore, cardBill, cardBillPaymentsStatus,
          cardEmptyState, textViewTitle);
    }
    // Example: with cardBill missing, the block exits with id equal to R.id.cardBill;
    // cardBillPaymentsStatus, cardEmptyState and textViewTitle are never looked up, and only
    // cardBill is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
