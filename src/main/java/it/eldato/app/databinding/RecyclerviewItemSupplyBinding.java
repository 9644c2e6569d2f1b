/*
 * Binds the supply list row, whose layout root is the supply card itself. The card is reachable
 * through getRoot and the public supplyCard field, both holding one object. Inflation through
 * either overload ends in bind, which checks for null and casts.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.supply.HeraSupplyCard;

public final class RecyclerviewItemSupplyBinding implements ViewBinding {
  @NonNull
  private final HeraSupplyCard rootView;

  /**
   * Refers to the same card as rootView.
   */
  @NonNull
  public final HeraSupplyCard supplyCard;

  private RecyclerviewItemSupplyBinding(@NonNull HeraSupplyCard rootView,
      @NonNull HeraSupplyCard supplyCard) {
    this.rootView = rootView;
    this.supplyCard = supplyCard;
  }

  @Override
  @NonNull
  public HeraSupplyCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the card is returned; with a non-null parent it still gets
    // layout params from that parent.
    View root = inflater.inflate(R.layout.recyclerview_item_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemSupplyBinding bind(@NonNull View rootView) {
    // A null view fails here with a named message instead of later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException, which ties this binding to the supply
    // card layout.
    HeraSupplyCard supplyCard = (HeraSupplyCard) rootView;

    return new RecyclerviewItemSupplyBinding((HeraSupplyCard) rootView, supplyCard);
  }
}
