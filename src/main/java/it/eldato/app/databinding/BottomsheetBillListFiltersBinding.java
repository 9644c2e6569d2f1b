/*
 * Inflates or wraps the bottomsheet_bill_list_filters layout and exposes its thirteen required
 * child views as public final fields. These are the filter buttons, four payment status
 * checkboxes, a handle image, the action row, the scroll view, three text input dropdowns and the
 * title. Both inflate overloads lead into bind, which searches the root's descendants for each id
 * in a fixed order. When every view is found, bind builds the binding through the private
 * constructor; otherwise it throws a NullPointerException naming the first missing id. Apart from
 * the handle and dropdowns, the lookup order matches the installment plan filter binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown;

public final class BottomsheetBillListFiltersBinding implements ViewBinding {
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
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HeraTextInputDropdown textInputContractId;

  @NonNull
  public final HeraTextInputDropdown textInputGroupingId;

  @NonNull
  public final HeraTextInputDropdown textInputPdrOrPodCode;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private: instances come only from bind, which passes the root and the thirteen views it has
   * checked for null.
   */
  private BottomsheetBillListFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApplyFilters, @NonNull Button buttonResetFilters,
      @NonNull MaterialCheckBox checkboxPaymentStatusExpired,
      @NonNull MaterialCheckBox checkboxPaymentStatusNotToPay,
      @NonNull MaterialCheckBox checkboxPaymentStatusPaid,
      @NonNull MaterialCheckBox checkboxPaymentStatusUnpaid,
      @NonNull ImageView imageViewHandleBar, @NonNull LinearLayout layoutActionButtons,
      @NonNull NestedScrollView scrollView, @NonNull HeraTextInputDropdown textInputContractId,
      @NonNull HeraTextInputDropdown textInputGroupingId,
      @NonNull HeraTextInputDropdown textInputPdrOrPodCode, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonApplyFilters = buttonApplyFilters;
    this.buttonResetFilters = buttonResetFilters;
    this.checkboxPaymentStatusExpired = checkboxPaymentStatusExpired;
    this.checkboxPaymentStatusNotToPay = checkboxPaymentStatusNotToPay;
    this.checkboxPaymentStatusPaid = checkboxPaymentStatusPaid;
    this.checkboxPaymentStatusUnpaid = checkboxPaymentStatusUnpaid;
    this.imageViewHandleBar = imageViewHandleBar;
    this.layoutActionButtons = layoutActionButtons;
    this.scrollView = scrollView;
    this.textInputContractId = textInputContractId;
    this.textInputGroupingId = textInputGroupingId;
    this.textInputPdrOrPodCode = textInputPdrOrPodCode;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object passed to the constructor, which is the layout root cast in bind.
    return rootView;
  }

  @NonNull
  public static BottomsheetBillListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. The root is not
    // attached, and its XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBillListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the method
    // returns the inflated root either way. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottomsheet_bill_list_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBillListFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block. id is written before each search, so after the
    // break it names exactly the view that was not found.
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

      // This lookup uses a snake-case id, unlike the other checkbox ids, while the field keeps the
      // camel-case name.
      id = R.id.checkbox_payment_status_unpaid;
      MaterialCheckBox checkboxPaymentStatusUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPaymentStatusUnpaid == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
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

      // The three dropdowns are checked after scrollView, so if scrollView and a dropdown are both
      // missing, only scrollView is reported.
      id = R.id.textInputContractId;
      HeraTextInputDropdown textInputContractId = ViewBindings.findChildViewById(rootView, id);
      if (textInputContractId == null) {
        break missingId;
      }

      id = R.id.textInputGroupingId;
      HeraTextInputDropdown textInputGroupingId = ViewBindings.findChildViewById(rootView, id);
      if (textInputGroupingId == null) {
        break missingId;
      }

      id = R.id.textInputPdrOrPodCode;
      HeraTextInputDropdown textInputPdrOrPodCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputPdrOrPodCode == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; if the layout root is another type, this throws
      // ClassCastException even though every child was found.
      return new BottomsheetBillListFiltersBinding((ConstraintLayout) rootView, buttonApplyFilters,
          buttonResetFilters, checkboxPaymentStatusExpired, checkboxPaymentStatusNotToPay,
          checkboxPaymentStatusPaid, checkboxPaymentStatusUnpaid, imageViewHandleBar,
          layoutActionButtons, scrollView, textInputContractId, textInputGroupingId,
          textInputPdrOrPodCode, textViewTitle);
    }
    // For example, with every view present except textInputGroupingId, id holds
    // R.id.textInputGroupingId here. getResourceName turns it into the package-qualified name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
