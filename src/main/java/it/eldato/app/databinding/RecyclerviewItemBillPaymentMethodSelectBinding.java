/*
 * Wraps one payment-method row whose root view is a HeraIconTextCard, exposing that card both as
 * getRoot() and as card. The inflate overloads build the row from its layout and hand it to bind,
 * which only checks for null and casts, so no child views are looked up.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.icontext.HeraIconTextCard;

public final class RecyclerviewItemBillPaymentMethodSelectBinding implements ViewBinding {
  @NonNull
  private final HeraIconTextCard rootView;

  /**
   * This refers to the same instance as rootView, since bind uses one cast view for both fields.
   */
  @NonNull
  public final HeraIconTextCard card;

  private RecyclerviewItemBillPaymentMethodSelectBinding(@NonNull HeraIconTextCard rootView,
      @NonNull HeraIconTextCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public HeraIconTextCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemBillPaymentMethodSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemBillPaymentMethodSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means addView below is the only attach step, so the returned binding's
    // root is the row and not parent; attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.recyclerview_item_bill_payment_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemBillPaymentMethodSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HeraIconTextCard fails here with ClassCastException before any binding
    // is built.
    HeraIconTextCard card = (HeraIconTextCard) rootView;

    return new RecyclerviewItemBillPaymentMethodSelectBinding((HeraIconTextCard) rootView, card);
  }
}
