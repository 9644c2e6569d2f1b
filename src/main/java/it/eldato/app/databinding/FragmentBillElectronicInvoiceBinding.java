/*
 * Gives typed access to the proceed button, a scroll container and three text inputs of the
 * fragment_bill_electronic_invoice layout, under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which looks up each view in a fixed order and either returns a holder
 * whose fields are all non-null or throws naming the first missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentBillElectronicInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonProceed;

  /**
   * Found below the root by id, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeraTextInput textInputPecAddress;

  @NonNull
  public final HeraTextInput textInputRecipientCode;

  @NonNull
  public final HeraTextInput textinputPecAddressConfirmation;

  private FragmentBillElectronicInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonProceed, @NonNull NestedScrollView nestedScrollView,
      @NonNull HeraTextInput textInputPecAddress, @NonNull HeraTextInput textInputRecipientCode,
      @NonNull HeraTextInput textinputPecAddressConfirmation) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.nestedScrollView = nestedScrollView;
    this.textInputPecAddress = textInputPecAddress;
    this.textInputRecipientCode = textInputRecipientCode;
    this.textinputPecAddressConfirmation = textinputPecAddressConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillElectronicInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillElectronicInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attaching, if
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill_electronic_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillElectronicInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids mix naming styles (text_input_pec_address, textInputRecipientCode,
    // textinput_pec_address_confirmation), so each R.id name must match the layout exactly; field
    // names are the camel-cased forms of them.
    missingId: {
      id = R.id.buttonProceed;
      MaterialButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.text_input_pec_address;
      HeraTextInput textInputPecAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputPecAddress == null) {
        break missingId;
      }

      id = R.id.textInputRecipientCode;
      HeraTextInput textInputRecipientCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputRecipientCode == null) {
        break missingId;
      }

      id = R.id.textinput_pec_address_confirmation;
      HeraTextInput textinputPecAddressConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textinputPecAddressConfirmation == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentBillElectronicInvoiceBinding((ConstraintLayout) rootView, buttonProceed,
          nestedScrollView, textInputPecAddress, textInputRecipientCode,
          textinputPecAddressConfirmation);
    }
    // Reached only through a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
