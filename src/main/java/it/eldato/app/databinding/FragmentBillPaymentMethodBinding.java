/*
 * Gives typed access to the views of the bill payment method screen, a scroll view root holding
 * three cards. Both inflate methods build the view tree and pass it to bind. bind finds each card
 * by id in a fixed order, wraps it in that card's own binding, and throws with the resource name
 * of the first id it cannot find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentBillPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewCardChangePaymentMethodAccountDataBinding cardAccountData;

  @NonNull
  public final ViewCardChangePaymentMethodContractHolderBinding cardContractHolder;

  @NonNull
  public final ViewCardChangePaymentMethodPaymentModeBinding cardPaymentMode;

  /**
   * Same object as rootView; bind casts the root once for each reference.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentBillPaymentMethodBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewCardChangePaymentMethodAccountDataBinding cardAccountData,
      @NonNull ViewCardChangePaymentMethodContractHolderBinding cardContractHolder,
      @NonNull ViewCardChangePaymentMethodPaymentModeBinding cardPaymentMode,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.cardAccountData = cardAccountData;
    this.cardContractHolder = cardContractHolder;
    this.cardPaymentMode = cardPaymentMode;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only lends layout parameters; attaching
    // happens below, and passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bill_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up, so breaking out of this block leaves id naming
    // the first missing view in this order.
    missingId: {
      id = R.id.cardAccountData;
      View cardAccountData = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountData == null) {
        break missingId;
      }
      // The card's inner views are reached through this nested binding, not through fields of this
      // class.
      ViewCardChangePaymentMethodAccountDataBinding binding_cardAccountData = ViewCardChangePaymentMethodAccountDataBinding.bind(cardAccountData);

      id = R.id.cardContractHolder;
      View cardContractHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardContractHolder == null) {
        break missingId;
      }
      ViewCardChangePaymentMethodContractHolderBinding binding_cardContractHolder = ViewCardChangePaymentMethodContractHolderBinding.bind(cardContractHolder);

      id = R.id.cardPaymentMode;
      View cardPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMode == null) {
        break missingId;
      }
      ViewCardChangePaymentMethodPaymentModeBinding binding_cardPaymentMode = ViewCardChangePaymentMethodPaymentModeBinding.bind(cardPaymentMode);

      // A root that is not a NestedScrollView throws ClassCastException here, not the missing-view
      // error.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new FragmentBillPaymentMethodBinding((NestedScrollView) rootView, binding_cardAccountData,
          binding_cardContractHolder, binding_cardPaymentMode, nestedScrollView);
    }
    // Turns the int id into its full resource name, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
