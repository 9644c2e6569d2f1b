/*
 * Binds the bill list header: a filter button with a badge counter, a period drop-down chip, a
 * search text input, an owner-name container with its gradient text view, and a results counter.
 * Compared with the installment list header binding, it adds only the search input. inflate
 * creates the header from its layout, and bind looks up the six children by id. bind returns them
 * as final, non-null fields, or throws for the first id it cannot find.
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
import it.eldato.app.uikit.components.textinput.HeraTextInputSearch;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewBillListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraButtonBadgeCounter buttonFilters;

  @NonNull
  public final HeraChipDropDown chipDropdownPeriodFilter;

  @NonNull
  public final LinearLayout containerProfileOwnerName;

  /**
   * Set once from the lookup in bind and never reassigned. Callers can keep this reference for as
   * long as they hold the binding.
   */
  @NonNull
  public final HeraTextInputSearch textInputSearch;

  @NonNull
  public final HeraTextViewGradient textviewProfileOwnerName;

  @NonNull
  public final TextView textviewResultsCounter;

  private ViewBillListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraButtonBadgeCounter buttonFilters,
      @NonNull HeraChipDropDown chipDropdownPeriodFilter,
      @NonNull LinearLayout containerProfileOwnerName, @NonNull HeraTextInputSearch textInputSearch,
      @NonNull HeraTextViewGradient textviewProfileOwnerName,
      @NonNull TextView textviewResultsCounter) {
    this.rootView = rootView;
    this.buttonFilters = buttonFilters;
    this.chipDropdownPeriodFilter = chipDropdownPeriodFilter;
    this.containerProfileOwnerName = containerProfileOwnerName;
    this.textInputSearch = textInputSearch;
    this.textviewProfileOwnerName = textviewProfileOwnerName;
    this.textviewResultsCounter = textviewResultsCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so adding the header to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the header root rather than the parent, and bind
    // always sees the layout's own root. The manual addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_bill_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillListHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id left in "id".
    int id;
    missingId: {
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
      LinearLayout containerProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileOwnerName == null) {
        break missingId;
      }

      // The search input is checked fourth, after the container and before the owner-name text
      // view. If the search input is absent, its id is what the exception names, even if later
      // views are also missing.
      id = R.id.textInputSearch;
      HeraTextInputSearch textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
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

      // All six lookups have succeeded at this point. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewBillListHeaderBinding((ConstraintLayout) rootView, buttonFilters,
          chipDropdownPeriodFilter, containerProfileOwnerName, textInputSearch,
          textviewProfileOwnerName, textviewResultsCounter);
    }
    // id still holds the child that caused the break, and the resource table turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
