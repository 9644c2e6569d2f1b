/*
 * Wraps the recyclerview_item_bill layout, whose root is a single HeraBillCard. bind casts that
 * root and stores the same object as both rootView and card, so there are no child lookups that
 * could fail.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.bill.main.HeraBillCard;

public final class RecyclerviewItemBillBinding implements ViewBinding {
  @NonNull
  private final HeraBillCard rootView;

  @NonNull
  public final HeraBillCard card;

  private RecyclerviewItemBillBinding(@NonNull HeraBillCard rootView, @NonNull HeraBillCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public HeraBillCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_item_bill, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemBillBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root; a root that is not a HeraBillCard throws ClassCastException.
    HeraBillCard card = (HeraBillCard) rootView;

    return new RecyclerviewItemBillBinding((HeraBillCard) rootView, card);
  }
}
