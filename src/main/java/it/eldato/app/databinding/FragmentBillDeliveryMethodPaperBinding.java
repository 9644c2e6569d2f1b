/*
 * Binds the paper bill delivery screen under a ConstraintLayout root. It holds an address label
 * and value, a radio group list of addresses, an info message card, a title, and add address,
 * cancel and confirm buttons, all inside a scroll area. inflate builds the tree from the layout
 * resource and passes it to bind. bind finds all nine child views by id in a set order and returns
 * them together, or throws naming the first one missing. Callers read the views through the public
 * final fields and place the root using getRoot.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;
import it.eldato.app.uikit.components.radioButton.list.HeraRadioGroupList;

public final class FragmentBillDeliveryMethodPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraRadioGroupList addressRadioGroup;

  /**
   * Typed as plain Button, so the lookup accepts any Button subclass found under this id.
   */
  @NonNull
  public final Button buttonAddAddress;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final HeraMessageCard cardMessageInfo;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView textViewAddressLabel;

  @NonNull
  public final TextView textViewAddressValue;

  /**
   * The lowercase v in textviewTitle matches R.id.textviewTitle in bind, so the two names change
   * together.
   */
  @NonNull
  public final TextView textviewTitle;

  private FragmentBillDeliveryMethodPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraRadioGroupList addressRadioGroup, @NonNull Button buttonAddAddress,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm,
      @NonNull HeraMessageCard cardMessageInfo, @NonNull NestedScrollView nestedScrollView2,
      @NonNull TextView textViewAddressLabel, @NonNull TextView textViewAddressValue,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.addressRadioGroup = addressRadioGroup;
    this.buttonAddAddress = buttonAddAddress;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.cardMessageInfo = cardMessageInfo;
    this.nestedScrollView2 = nestedScrollView2;
    this.textViewAddressLabel = textViewAddressLabel;
    this.textViewAddressValue = textViewAddressValue;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillDeliveryMethodPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDeliveryMethodPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_bill_delivery_method_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillDeliveryMethodPaperBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first absent view in the order below decides the message. For example, if
    // cardMessageInfo and textviewTitle are both missing, id is R.id.cardMessageInfo when the
    // block breaks.
    missingId: {
      id = R.id.addressRadioGroup;
      HeraRadioGroupList addressRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressRadioGroup == null) {
        break missingId;
      }

      id = R.id.buttonAddAddress;
      Button buttonAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAddress == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.cardMessageInfo;
      // The generic lookup casts to this variable's type, so a view of a different class under
      // cardMessageInfo throws ClassCastException instead of the missing-id error.
      HeraMessageCard cardMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.textViewAddressLabel;
      TextView textViewAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressLabel == null) {
        break missingId;
      }

      id = R.id.textViewAddressValue;
      TextView textViewAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressValue == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentBillDeliveryMethodPaperBinding((ConstraintLayout) rootView,
          addressRadioGroup, buttonAddAddress, buttonCancel, buttonConfirm, cardMessageInfo,
          nestedScrollView2, textViewAddressLabel, textViewAddressValue, textviewTitle);
    }
    // id still holds the failed lookup's id, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
