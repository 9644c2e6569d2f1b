/*
 * Binds the reservation list filter bottom sheet, a ConstraintLayout root with a title, two
 * dropdown inputs, four status checkboxes in two LinearLayout rows, and apply and reset buttons.
 * Callers get an instance from inflate, which inflates the layout and may attach it to a parent,
 * or from bind with a view they already inflated. bind resolves the thirteen child views by id in
 * field order and throws on the first one missing. Unlike the other sheets, the scroll container
 * is a separate child found by id, and the root has no second field such as main. Reading checkbox
 * state or dropdown values is left to whoever holds the binding.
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
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown;

public final class BottomsheetReservationListFiltersBinding implements ViewBinding {
  /**
   * The root, typed as ConstraintLayout; it is distinct from scrollView, which sits inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonApplyFilters;

  @NonNull
  public final Button buttonResetFilters;

  /**
   * Bound from the id checkbox_canceled. The field name is the camel-case form, but error messages
   * report the underscored id name.
   */
  @NonNull
  public final MaterialCheckBox checkboxCanceled;

  @NonNull
  public final MaterialCheckBox checkboxClosed;

  @NonNull
  public final MaterialCheckBox checkboxConfirmed;

  @NonNull
  public final MaterialCheckBox checkboxOpen;

  @NonNull
  public final LinearLayout layoutActionButtons;

  /**
   * Holds checkboxConfirmed and checkboxCanceled in the layout, though the binding itself keeps no
   * link between a row and its boxes.
   */
  @NonNull
  public final LinearLayout layoutCheckboxesConfirmedCanceledStatus;

  @NonNull
  public final LinearLayout layoutCheckboxesOpenClosedStatus;

  /**
   * A child of the root found by id, not the root itself, so getRoot() and scrollView are
   * different objects here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Custom dropdown type; the view with id textInputPeriod must be a HeraTextInputDropdown or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final HeraTextInputDropdown textInputPeriod;

  @NonNull
  public final HeraTextInputDropdown textInputRequestType;

  @NonNull
  public final TextView textViewTitle;

  private BottomsheetReservationListFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApplyFilters, @NonNull Button buttonResetFilters,
      @NonNull MaterialCheckBox checkboxCanceled, @NonNull MaterialCheckBox checkboxClosed,
      @NonNull MaterialCheckBox checkboxConfirmed, @NonNull MaterialCheckBox checkboxOpen,
      @NonNull LinearLayout layoutActionButtons,
      @NonNull LinearLayout layoutCheckboxesConfirmedCanceledStatus,
      @NonNull LinearLayout layoutCheckboxesOpenClosedStatus, @NonNull NestedScrollView scrollView,
      @NonNull HeraTextInputDropdown textInputPeriod,
      @NonNull HeraTextInputDropdown textInputRequestType, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonApplyFilters = buttonApplyFilters;
    this.buttonResetFilters = buttonResetFilters;
    this.checkboxCanceled = checkboxCanceled;
    this.checkboxClosed = checkboxClosed;
    this.checkboxConfirmed = checkboxConfirmed;
    this.checkboxOpen = checkboxOpen;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutCheckboxesConfirmedCanceledStatus = layoutCheckboxesConfirmedCanceledStatus;
    this.layoutCheckboxesOpenClosedStatus = layoutCheckboxesOpenClosedStatus;
    this.scrollView = scrollView;
    this.textInputPeriod = textInputPeriod;
    this.textInputRequestType = textInputRequestType;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReservationListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without container layout params; the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReservationListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. addView below then attaches it once, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_reservation_list_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReservationListFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Order matters only for reporting: id is overwritten before each search, so the exception
    // names the first absent view in this sequence.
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

      // Snake-case ids such as this one map to camel-case locals and fields. For example,
      // checkbox_canceled becomes checkboxCanceled.
      id = R.id.checkbox_canceled;
      MaterialCheckBox checkboxCanceled = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCanceled == null) {
        break missingId;
      }

      id = R.id.checkbox_closed;
      MaterialCheckBox checkboxClosed = ViewBindings.findChildViewById(rootView, id);
      if (checkboxClosed == null) {
        break missingId;
      }

      id = R.id.checkbox_confirmed;
      MaterialCheckBox checkboxConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirmed == null) {
        break missingId;
      }

      id = R.id.checkbox_open;
      MaterialCheckBox checkboxOpen = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOpen == null) {
        break missingId;
      }

      id = R.id.layoutActionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_checkboxes_confirmed_canceled_status;
      LinearLayout layoutCheckboxesConfirmedCanceledStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckboxesConfirmedCanceledStatus == null) {
        break missingId;
      }

      id = R.id.layout_checkboxes_open_closed_status;
      LinearLayout layoutCheckboxesOpenClosedStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckboxesOpenClosedStatus == null) {
        break missingId;
      }

      // Unlike the NestedScrollView root of the payment recap sheet, this one is looked up and
      // null-checked like any other child.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textInputPeriod;
      HeraTextInputDropdown textInputPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textInputPeriod == null) {
        break missingId;
      }

      id = R.id.textInputRequestType;
      HeraTextInputDropdown textInputRequestType = ViewBindings.findChildViewById(rootView, id);
      if (textInputRequestType == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all checks. A root that is not a ConstraintLayout gets
      // past every lookup and then throws a ClassCastException.
      return new BottomsheetReservationListFiltersBinding((ConstraintLayout) rootView,
          buttonApplyFilters, buttonResetFilters, checkboxCanceled, checkboxClosed,
          checkboxConfirmed, checkboxOpen, layoutActionButtons,
          layoutCheckboxesConfirmedCanceledStatus, layoutCheckboxesOpenClosedStatus, scrollView,
          textInputPeriod, textInputRequestType, textViewTitle);
    }
    // Example: if layout_checkboxes_open_closed_status is missing but every earlier view exists,
    // the message ends with a name of the form package:id/layout_checkboxes_open_closed_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
