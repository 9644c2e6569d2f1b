/*
 * Binds a ConstraintLayout-rooted list header holding a badge counter filter button, a profile
 * drop-down chip, a filter layout and a results text view. bind looks those four children up in
 * order and reports the first absent one by name. The root itself fills the layoutListReservations
 * field, so the binding exposes the same ConstraintLayout through both that field and getRoot.
 * inflate only inflates, optionally attaches to a parent, and then defers to bind.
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

public final class ViewSupportRequestListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraButtonBadgeCounter chipButtonFilter;

  @NonNull
  public final HeraChipDropDown chipDropdownProfile;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final ConstraintLayout layoutListReservations;

  @NonNull
  public final TextView textViewResults;

  private ViewSupportRequestListHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewSupportRequestListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportRequestListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; parent only supplies layout params, and
    // attaching, if wanted, is done by hand next.
    View root = inflater.inflate(R.layout.view_support_request_list_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportRequestListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first; a missing view breaks out and reports that id.
    int id;
    missingId: {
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

      // layoutListReservations is the root itself, which a search of the root's children would not
      // find, so it is taken by cast instead of by lookup.
      ConstraintLayout layoutListReservations = (ConstraintLayout) rootView;

      // Because the cast above runs first, a root that is not a ConstraintLayout throws
      // ClassCastException even if text_view_results is also missing.
      id = R.id.text_view_results;
      TextView textViewResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewResults == null) {
        break missingId;
      }

      return new ViewSupportRequestListHeaderBinding((ConstraintLayout) rootView, chipButtonFilter,
          chipDropdownProfile, layoutFilter, layoutListReservations, textViewResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
