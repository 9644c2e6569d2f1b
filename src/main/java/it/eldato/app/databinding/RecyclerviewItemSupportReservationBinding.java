/*
 * Binds the support-reservation list row, whose layout root is the support card itself. The card
 * is exposed through getRoot and the public card field, both holding one object. Either inflate
 * overload ends in bind, which checks for null and then casts.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.support.HeraCardSupport;

public final class RecyclerviewItemSupportReservationBinding implements ViewBinding {
  @NonNull
  private final HeraCardSupport rootView;

  /**
   * Points to the same card as rootView.
   */
  @NonNull
  public final HeraCardSupport card;

  private RecyclerviewItemSupportReservationBinding(@NonNull HeraCardSupport rootView,
      @NonNull HeraCardSupport card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public HeraCardSupport getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemSupportReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemSupportReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for layout params and keeps the card as the result; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.recyclerview_item_support_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemSupportReservationBinding bind(@NonNull View rootView) {
    // Rejects a null view with a message, since the annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeraCardSupport card = (HeraCardSupport) rootView;

    // A root of another class throws ClassCastException here.
    return new RecyclerviewItemSupportReservationBinding((HeraCardSupport) rootView, card);
  }
}
