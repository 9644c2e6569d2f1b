/*
 * Binds the consumption header layout: inflate builds R.layout.fragment_consumption_header, and
 * bind finds the period filter chip, a separator view, the LinearLayout dynamicHeaderContainer and
 * its HorizontalScrollView by id. The root must be a ConstraintLayout. A missing id stops binding
 * with a NullPointerException that names it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.chip.HeraChipDropDown;

/**
 * The constructor is private, so bind is the only place that creates instances. All four view
 * fields are final and never null.
 */
public final class FragmentConsumptionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraChipDropDown chipDropdownPeriodFilter;

  @NonNull
  public final View consumptionHeaderSeparator;

  @NonNull
  public final LinearLayout dynamicHeaderContainer;

  @NonNull
  public final HorizontalScrollView scrollview;

  private FragmentConsumptionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraChipDropDown chipDropdownPeriodFilter,
      @NonNull View consumptionHeaderSeparator, @NonNull LinearLayout dynamicHeaderContainer,
      @NonNull HorizontalScrollView scrollview) {
    this.rootView = rootView;
    this.chipDropdownPeriodFilter = chipDropdownPeriodFilter;
    this.consumptionHeaderSeparator = consumptionHeaderSeparator;
    this.dynamicHeaderContainer = dynamicHeaderContainer;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, so it returns the layout root that bind
    // casts; it would return the parent if this were true. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_consumption_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in this order: chipDropdownPeriodFilter, consumptionHeaderSeparator,
    // dynamicHeaderContainer, scrollview. The break leaves id on the first one not found.
    missingId: {
      id = R.id.chipDropdownPeriodFilter;
      HeraChipDropDown chipDropdownPeriodFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipDropdownPeriodFilter == null) {
        break missingId;
      }

      id = R.id.consumptionHeaderSeparator;
      View consumptionHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (consumptionHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.dynamicHeaderContainer;
      LinearLayout dynamicHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeaderContainer == null) {
        break missingId;
      }

      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root and throws a ClassCastException for any other
      // root type.
      return new FragmentConsumptionHeaderBinding((ConstraintLayout) rootView,
          chipDropdownPeriodFilter, consumptionHeaderSeparator, dynamicHeaderContainer,
          scrollview);
    }
    // For example, when only scrollview is absent, the first three lookups pass and id is
    // R.id.scrollview. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
