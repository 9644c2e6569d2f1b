/*
 * Binds a filter-row layout whose root is a ConstraintLayout holding a HeraButtonBadgeCounter, a
 * HeraChipDropDown, a LinearLayout and a results TextView. inflate creates the tree unattached and
 * defers to bind. bind looks up four children by id in order and reuses the root for a fifth
 * field, layoutListReservations. It returns the binding only when all four lookups succeed, and
 * otherwise throws a NullPointerException naming the first id that failed.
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

public final class RecyclerviewItemSupportReservationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraButtonBadgeCounter chipButtonFilter;

  @NonNull
  public final HeraChipDropDown chipDropdownProfile;

  @NonNull
  public final LinearLayout layoutFilter;

  /**
   * This is not a separate child: bind sets it to the root itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutListReservations;

  @NonNull
  public final TextView textViewResults;

  private RecyclerviewItemSupportReservationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraButtonBadgeCounter chipButtonFilter,
      @NonNull HeraChipDropDown chipDropdownProfile, @NonNull LinearLayout layoutFilter,
      @NonNull ConstraintLayout layoutListReservations, @NonNull TextView textViewResults) {
    this.rootView = rootView;
    this.chipButtonFilter = chipButtonFilter;
    this.chipDropdownProfile = chipDropdownProfile;
    this.layoutFilter = layoutFilter;
    this.layoutListReservations = layoutListReservations;
    this.textViewResults = textViewResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemSupportReservationFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemSupportReservationFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is the returned view; the parent only contributes
    // layout params, and attachment happens below on request.
    View root = inflater.inflate(R.layout.recyclerview_item_support_reservation_filter, parent, false);
    if (attachToParent) {
      // The addView call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemSupportReservationFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown at the end.
    int id;
    missingId: {
      // The order is chip button, dropdown, filter layout, results text. A missing dropdown is
      // reported even if the results text is also missing, because the block exits at the first
      // null.
      id = R.id.chip_button_filter;
      HeraButtonBadgeCounter chipButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipButtonFilter == null) {
        break missingId;
      }

      id = R.id.chip_dropdown_profile;
      HeraChipDropDown chipDropdownProfile = ViewBindings.findChildViewById(rootView, id);
      if (chipDropdownProfile == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      // There is no lookup or null check for this field, because it reuses the root. It can never
      // trigger the missing-view error, and id keeps the previous value until the next assignment.
      ConstraintLayout layoutListReservations = (ConstraintLayout) rootView;

      id = R.id.text_view_results;
      TextView textViewResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewResults == null) {
        break missingId;
      }

      // Both casts of rootView here yield the same ConstraintLayout, so the root and
      // layoutListReservations arguments refer to one view.
      return new RecyclerviewItemSupportReservationFilterBinding((ConstraintLayout) rootView,
          chipButtonFilter, chipDropdownProfile, layoutFilter, layoutListReservations,
          textViewResults);
    }
    // id holds whichever of the four looked-up ids returned null, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
