/*
 * Ties the account-data card layout to typed fields. inflate turns the layout into a view tree and
 * hands its root to bind. bind finds the header and account-data subviews and binds each through
 * its own binding class, header first. The resulting object holds both nested bindings together
 * with the root for the caller to read.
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

public final class ViewCardChangePaymentMethodAccountDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCardChangePaymentMethodHeaderBinding header;

  @NonNull
  public final ViewPaymentAccountDataBinding layoutAccountData;

  /**
   * Private so that every instance passes through bind, which has already checked that both child
   * views exist.
   */
  private ViewCardChangePaymentMethodAccountDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCardChangePaymentMethodHeaderBinding header,
      @NonNull ViewPaymentAccountDataBinding layoutAccountData) {
    this.rootView = rootView;
    this.header = header;
    this.layoutAccountData = layoutAccountData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardChangePaymentMethodAccountDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardChangePaymentMethodAccountDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent only supplies layout
    // params, and any attaching is done below. With attachToParent true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_card_change_payment_method_account_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardChangePaymentMethodAccountDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCardChangePaymentMethodHeaderBinding binding_header = ViewCardChangePaymentMethodHeaderBinding.bind(header);

      id = R.id.layoutAccountData;
      View layoutAccountData = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountData == null) {
        break missingId;
      }
      ViewPaymentAccountDataBinding binding_layoutAccountData = ViewPaymentAccountDataBinding.bind(layoutAccountData);

      return new ViewCardChangePaymentMethodAccountDataBinding((ConstraintLayout) rootView, binding_header,
          binding_layoutAccountData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
