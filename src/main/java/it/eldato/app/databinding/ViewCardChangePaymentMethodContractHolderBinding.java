/*
 * Binds the contract-holder card layout, whose only required child is the shared header: inflate
 * builds the tree, and bind finds the header view and wraps it in its own binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewCardChangePaymentMethodContractHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCardChangePaymentMethodHeaderBinding header;

  private ViewCardChangePaymentMethodContractHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCardChangePaymentMethodHeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardChangePaymentMethodContractHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardChangePaymentMethodContractHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_change_payment_method_contract_holder, parent, false);
    // The inflater itself never attaches, so this is the only place the root joins parent; a null
    // parent with attachToParent set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardChangePaymentMethodContractHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error code below. id keeps the
    // last ID tried, so the message names the view that was missing.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header can throw on its own if the header's inner views are missing, and that
      // error names the inner ID instead.
      ViewCardChangePaymentMethodHeaderBinding binding_header = ViewCardChangePaymentMethodHeaderBinding.bind(header);

      return new ViewCardChangePaymentMethodContractHolderBinding((ConstraintLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
