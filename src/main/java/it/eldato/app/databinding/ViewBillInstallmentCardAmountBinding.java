/*
 * Wraps the installment card amount layout so callers get its key and value text views as typed,
 * non-null fields. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each child by id and either returns a binding that holds them all or
 * throws, naming the first id it could not find.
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

public final class ViewBillInstallmentCardAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewKey;

  @NonNull
  public final TextView textViewValue;

  private ViewBillInstallmentCardAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewKey, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.textViewKey = textViewKey;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillInstallmentCardAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillInstallmentCardAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is forced off so that inflate returns the layout's own root rather than the
    // parent, and bind receives that root. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_bill_installment_card_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillInstallmentCardAmountBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.textViewKey;
      TextView textViewKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewKey == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after both lookups have already succeeded.
      return new ViewBillInstallmentCardAmountBinding((ConstraintLayout) rootView, textViewKey,
          textViewValue);
    }
    // Converts the int id into its package:type/entry name. With only the value view absent, the
    // message ends in id/textViewValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
