/*
 * Binds the payment-mode card. bind finds the header and payment-mode subviews and turns each into
 * its nested binding, header first. It then holds both bindings together with the root.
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

public final class ViewCardChangePaymentMethodPaymentModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCardChangePaymentMethodHeaderBinding header;

  /**
   * Binding of the included payment-mode layout; its own bind decides which inner views it
   * requires.
   */
  @NonNull
  public final ViewPaymentModeBinding layoutPaymentMode;

  private ViewCardChangePaymentMethodPaymentModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCardChangePaymentMethodHeaderBinding header,
      @NonNull ViewPaymentModeBinding layoutPaymentMode) {
    this.rootView = rootView;
    this.header = header;
    this.layoutPaymentMode = layoutPaymentMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardChangePaymentMethodPaymentModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardChangePaymentMethodPaymentModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached; parent only lends layout params for the root.
    View root = inflater.inflate(R.layout.view_card_change_payment_method_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardChangePaymentMethodPaymentModeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCardChangePaymentMethodHeaderBinding binding_header = ViewCardChangePaymentMethodHeaderBinding.bind(header);

      id = R.id.layoutPaymentMode;
      View layoutPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMode == null) {
        break missingId;
      }
      // Reached only after the header is bound, so a broken header layout is reported before this
      // one is checked.
      ViewPaymentModeBinding binding_layoutPaymentMode = ViewPaymentModeBinding.bind(layoutPaymentMode);

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewCardChangePaymentMethodPaymentModeBinding((ConstraintLayout) rootView, binding_header,
          binding_layoutPaymentMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
