/*
 * Inflates or wraps the bottomsheet_bill_installment_plan_list_filters layout and exposes its nine
 * required child views. These are the apply and reset buttons, four payment status checkboxes, the
 * action button row, the scroll view and the title. bind resolves each one by id in a fixed order,
 * then builds the binding through the private constructor or throws, naming the first id it could
 * not find. The fields are public and final, so callers read and wire the views directly; the
 * binding keeps no other state.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.eldato.app.R;

public final class BottomsheetBillInstallmentPlanListFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonApplyFilters;

  @NonNull
  public final Button buttonResetFilters;

  @NonNull
  public final MaterialCheckBox checkboxPaymentStatusExpired;

  @NonNull
  public final MaterialCheckBox checkboxPaymentStatusNotToPay;

  @NonNull
  public final MaterialCheckBox checkboxPaymentStatusPaid;

  @NonNull
  public final MaterialCheckBox checkboxPaymentStatusUnpaid;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private BottomsheetBillInstallmentPlanListFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApplyFilters, @NonNull Button buttonResetFilters,
      @NonNull MaterialCheckBox checkboxPaymentStatusExpired,
      @NonNull MaterialCheckBox checkboxPaymentStatusNotToPay,
      @NonNull MaterialCheckBox checkboxPaymentStatusPaid,
      @NonNull MaterialCheckBox checkboxPaymentStatusUnpaid,
      @NonNull LinearLayout layoutActionButtons, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonApplyFilters = buttonApplyFilters;
    this.buttonResetFilters = buttonResetFilters;
    this.checkboxPaymentStatusExpired = checkboxPaymentStatusExpired;
    this.checkboxPaymentStatusNotToPay = checkboxPaymentStatusNotToPay;
    this.checkboxPaymentStatusPaid = checkboxPaymentStatusPaid;
    this.checkboxPaymentStatusUnpaid = checkboxPaymentStatusUnpaid;
    this.layoutActionButtons = layoutActionButtons;
    this.scrollView = scrollView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBillInstallmentPlanListFiltersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBillInstallmentPlanListFiltersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's XML layout attributes. Attaching stays
    // false here and is done below with addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.bottomsheet_bill_installment_plan_list_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBillInstallmentPlanListFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being looked for. The
    // code after the block turns that id into a resource name.
    missingId: {
      id = R.id.buttonApplyFilters;
      Button buttonApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFilters == null) {
        break missingId;
      }

      id = R.id.buttonResetFilters;
      Button buttonResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetFilters == null) {
        break missingId;
      }

      id = R.id.checkboxPaymentStatusExpired;
      MaterialCheckBox checkboxPaymentStatusExpired = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPaymentStatusExpired == null) {
        break missingId;
      }

      id = R.id.checkboxPaymentStatusNotToPay;
      MaterialCheckBox checkboxPaymentStatusNotToPay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPaymentStatusNotToPay == null) {
        break missingId;
      }

      id = R.id.checkboxPaymentStatusPaid;
      MaterialCheckBox checkboxPaymentStatusPaid = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPaymentStatusPaid == null) {
        break missingId;
      }

      // The lookup uses checkbox_payment_status_unpaid, which is spelled differently from the
      // field and from the other checkbox ids, so searching the layout by the field name will not
      // find it.
      id = R.id.checkbox_payment_status_unpaid;
      MaterialCheckBox checkboxPaymentStatusUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPaymentStatusUnpaid == null) {
        break missingId;
      }

      id = R.id.layoutActionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new BottomsheetBillInstallmentPlanListFiltersBinding((ConstraintLayout) rootView, buttonApplyFilters,
          buttonResetFilters, checkboxPaymentStatusExpired, checkboxPaymentStatusNotToPay,
          checkboxPaymentStatusPaid, checkboxPaymentStatusUnpaid, layoutActionButtons, scrollView,
          textViewTitle);
    }
    // Only reached by a break. For example, if both buttons resolve but
    // checkboxPaymentStatusExpired does not, id is R.id.checkboxPaymentStatusExpired and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
