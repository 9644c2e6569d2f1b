/*
 * Binds the hera_year_month_range_selector layout to two HeraYearMonthSelector views, From and To,
 * and two title text views. inflate attaches the layout to the given parent and binds against that
 * parent, so the parent becomes the root. bind finds the four required children by id, selectors
 * first and titles after. It throws a NullPointerException naming the first one that is absent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.selector.dateRangeSelector.HeraYearMonthSelector;

public final class HeraYearMonthRangeSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The field is typed as the custom selector view. The view under this id must be a
   * HeraYearMonthSelector, or the assignment from findChildViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final HeraYearMonthSelector heraYearMonthSelectorFrom;

  @NonNull
  public final HeraYearMonthSelector heraYearMonthSelectorTo;

  @NonNull
  public final TextView textViewFromTitle;

  @NonNull
  public final TextView textViewToTitle;

  private HeraYearMonthRangeSelectorBinding(@NonNull View rootView,
      @NonNull HeraYearMonthSelector heraYearMonthSelectorFrom,
      @NonNull HeraYearMonthSelector heraYearMonthSelectorTo,
      @NonNull TextView textViewFromTitle, @NonNull TextView textViewToTitle) {
    this.rootView = rootView;
    this.heraYearMonthSelectorFrom = heraYearMonthSelectorFrom;
    this.heraYearMonthSelectorTo = heraYearMonthSelectorTo;
    this.textViewFromTitle = textViewFromTitle;
    this.textViewToTitle = textViewToTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraYearMonthRangeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_year_month_range_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraYearMonthRangeSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are absent. For example,
      // with both selectors missing, only heraYearMonthSelectorFrom is reported.
      id = R.id.heraYearMonthSelectorFrom;
      HeraYearMonthSelector heraYearMonthSelectorFrom = ViewBindings.findChildViewById(rootView, id);
      if (heraYearMonthSelectorFrom == null) {
        break missingId;
      }

      id = R.id.heraYearMonthSelectorTo;
      HeraYearMonthSelector heraYearMonthSelectorTo = ViewBindings.findChildViewById(rootView, id);
      if (heraYearMonthSelectorTo == null) {
        break missingId;
      }

      id = R.id.textViewFromTitle;
      TextView textViewFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromTitle == null) {
        break missingId;
      }

      id = R.id.textViewToTitle;
      TextView textViewToTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToTitle == null) {
        break missingId;
      }

      // Every argument here passed its null check above, which matches the @NonNull fields.
      return new HeraYearMonthRangeSelectorBinding(rootView, heraYearMonthSelectorFrom,
          heraYearMonthSelectorTo, textViewFromTitle, textViewToTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
