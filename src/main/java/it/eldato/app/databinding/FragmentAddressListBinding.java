/*
 * Gives a fragment the address list's RecyclerView and description TextView under a
 * ConstraintLayout root. inflate produces R.layout.fragment_address_list and passes it to bind,
 * which checks that both ids are present and otherwise throws with the missing id's resource name.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

/**
 * References to the views of R.layout.fragment_address_list: the description and the list of
 * addresses, both required.
 */
public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is referenced here; this binding sets no adapter or layout manager, so the
   * caller must attach them before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewResidentialAddress;

  @NonNull
  public final TextView textViewDescription;

  private FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewResidentialAddress, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.recyclerViewResidentialAddress = recyclerViewResidentialAddress;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked before the description, so when both are missing the error names
    // recyclerViewResidentialAddress.
    missingId: {
      id = R.id.recyclerViewResidentialAddress;
      RecyclerView recyclerViewResidentialAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResidentialAddress == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Both found views are stored as they are; the root is cast to ConstraintLayout, which
      // throws ClassCastException for a root of another type.
      return new FragmentAddressListBinding((ConstraintLayout) rootView,
          recyclerViewResidentialAddress, textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
