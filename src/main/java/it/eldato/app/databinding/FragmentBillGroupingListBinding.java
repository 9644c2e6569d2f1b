/*
 * Exposes the filter dropdown and the RecyclerView of the fragment_bill_grouping_list layout as
 * typed fields under a ConstraintLayout root. inflate builds the tree and hands it to bind, which
 * finds both children in order and throws naming the first one absent, so a returned instance
 * always holds both.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown;

public final class FragmentBillGroupingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraTextInputDropdown dropdownFilter;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBillGroupingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraTextInputDropdown dropdownFilter, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dropdownFilter = dropdownFilter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillGroupingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching: the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillGroupingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent; addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bill_grouping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillGroupingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both views were missing, the message would name only dropdownFilter, because it is
    // checked first and the break ends the block.
    missingId: {
      id = R.id.dropdownFilter;
      HeraTextInputDropdown dropdownFilter = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; another type throws ClassCastException.
      return new FragmentBillGroupingListBinding((ConstraintLayout) rootView, dropdownFilter,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
