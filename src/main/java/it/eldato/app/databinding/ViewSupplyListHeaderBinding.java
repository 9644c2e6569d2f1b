/*
 * Binds view_supply_list_header: a ConstraintLayout with a filter button that shows a badge
 * counter, a search text input, a contracts count TextView and the profile owner name. inflate
 * builds the tree and hands it to bind, which resolves the four children by ID in a fixed order.
 * bind throws, naming the first missing child, if any is absent, so a returned binding has every
 * field set.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButtonBadgeCounter;
import it.eldato.app.uikit.components.textinput.HeraTextInputSearch;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

/**
 * View Binding per il layout view_supply_list_header
 */
public final class ViewSupplyListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraButtonBadgeCounter buttonFilters;

  @NonNull
  public final HeraTextInputSearch textInputSearch;

  /**
   * The lowercase v matches the ID R.id.textviewContractsNumber that bind looks up. Field and ID
   * are spelled the same way, unlike the textViewX fields in the other bindings.
   */
  @NonNull
  public final TextView textviewContractsNumber;

  @NonNull
  public final HeraTextViewGradient textviewProfileOwnerName;

  private ViewSupplyListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraButtonBadgeCounter buttonFilters,
      @NonNull HeraTextInputSearch textInputSearch,
      @NonNull TextView textviewContractsNumber,
      @NonNull HeraTextViewGradient textviewProfileOwnerName) {
    this.rootView = rootView;
    this.buttonFilters = buttonFilters;
    this.textInputSearch = textInputSearch;
    this.textviewContractsNumber = textviewContractsNumber;
    this.textviewProfileOwnerName = textviewProfileOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which
    // throws a NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.view_supply_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups set id before searching, and a null result breaks out at once. For example,
    // a missing textInputSearch leaves id on that value and the last two children are never
    // searched.
    missingId: {
      id = R.id.buttonFilters;
      HeraButtonBadgeCounter buttonFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilters == null) {
        break missingId;
      }

      id = R.id.textInputSearch;
      HeraTextInputSearch textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      id = R.id.textviewContractsNumber;
      TextView textviewContractsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewContractsNumber == null) {
        break missingId;
      }

      id = R.id.textviewProfileOwnerName;
      HeraTextViewGradient textviewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileOwnerName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // after all lookups succeeded.
      return new ViewSupplyListHeaderBinding((ConstraintLayout) rootView, buttonFilters,
          textInputSearch, textviewContractsNumber, textviewProfileOwnerName);
    }
    // The failing ID is converted to its resource name so the message says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
