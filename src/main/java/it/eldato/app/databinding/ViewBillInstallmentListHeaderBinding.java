/*
 * Exposes the installment list header's controls as typed fields: a filter button with a badge
 * counter, a period drop-down chip, an owner-name container with its gradient text view, and a
 * results counter. inflate creates the header from its layout and passes the root to bind. bind
 * fetches the five children by id and either builds the binding or throws for the first one it
 * cannot find. The binding only holds references; it reads and sets no view state.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButtonBadgeCounter;
import it.eldato.app.uikit.components.chip.HeraChipDropDown;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewBillInstallmentListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is final and non-null, because the constructor runs only
   * after every lookup has succeeded.
   */
  @NonNull
  public final HeraButtonBadgeCounter buttonFilters;

  @NonNull
  public final HeraChipDropDown chipDropdownPeriodFilter;

  @NonNull
  public final LinearLayout containerProfileOwnerName;

  @NonNull
  public final HeraTextViewGradient textviewProfileOwnerName;

  @NonNull
  public final TextView textviewResultsCounter;

  private ViewBillInstallmentListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraButtonBadgeCounter buttonFilters,
      @NonNull HeraChipDropDown chipDropdownPeriodFilter,
      @NonNull LinearLayout containerProfileOwnerName,
      @NonNull HeraTextViewGradient textviewProfileOwnerName,
      @NonNull TextView textviewResultsCounter) {
    this.rootView = rootView;
    this.buttonFilters = buttonFilters;
    this.chipDropdownPeriodFilter = chipDropdownPeriodFilter;
    this.containerProfileOwnerName = containerProfileOwnerName;
    this.textviewProfileOwnerName = textviewProfileOwnerName;
    this.textviewResultsCounter = textviewResultsCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillInstallmentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header's root gets no container layout params, and the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillInstallmentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the header root itself. When attachToParent
    // is true, the explicit addView below needs a non-null parent, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_bill_installment_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillInstallmentListHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id left in "id".
    int id;
    missingId: {
      // Each lookup searches the whole subtree under the root, not just direct children. A view
      // nested deeper still counts as present.
      id = R.id.buttonFilters;
      HeraButtonBadgeCounter buttonFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilters == null) {
        break missingId;
      }

      id = R.id.chipDropdownPeriodFilter;
      HeraChipDropDown chipDropdownPeriodFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipDropdownPeriodFilter == null) {
        break missingId;
      }

      id = R.id.containerProfileOwnerName;
      // The container and the owner-name text view are looked up separately from the root. The
      // text view is found whether or not it sits inside the container.
      LinearLayout containerProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileOwnerName == null) {
        break missingId;
      }

      id = R.id.textviewProfileOwnerName;
      HeraTextViewGradient textviewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileOwnerName == null) {
        break missingId;
      }

      id = R.id.textviewResultsCounter;
      TextView textviewResultsCounter = ViewBindings.findChildViewById(rootView, id);
      if (textviewResultsCounter == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. The cast throws ClassCastException for any
      // other root, after all five lookups have passed.
      return new ViewBillInstallmentListHeaderBinding((ConstraintLayout) rootView, buttonFilters,
          chipDropdownPeriodFilter, containerProfileOwnerName, textviewProfileOwnerName,
          textviewResultsCounter);
    }
    // Only a break from the labelled block reaches here, with id holding the first absent child,
    // for example chipDropdownPeriodFilter if it and every later view are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
