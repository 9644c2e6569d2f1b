/*
 * Binds the inactive-meter list row, whose layout root is the detail card itself. The card is
 * exposed through getRoot and the public meterCard field, both holding one object. Both inflate
 * overloads call bind on the inflated root, and bind checks for null before it casts.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

public final class RecyclerviewItemSupplyInactiveMeterListBinding implements ViewBinding {
  @NonNull
  private final HeraDetailCard rootView;

  /**
   * The same object as rootView, named for its role in the meter list.
   */
  @NonNull
  public final HeraDetailCard meterCard;

  private RecyclerviewItemSupplyInactiveMeterListBinding(@NonNull HeraDetailCard rootView,
      @NonNull HeraDetailCard meterCard) {
    this.rootView = rootView;
    this.meterCard = meterCard;
  }

  @Override
  @NonNull
  public HeraDetailCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemSupplyInactiveMeterListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemSupplyInactiveMeterListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, so inflate returns the card rather than the
    // parent.
    View root = inflater.inflate(R.layout.recyclerview_item_supply_inactive_meter_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemSupplyInactiveMeterListBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeraDetailCard meterCard = (HeraDetailCard) rootView;

    // The cast throws ClassCastException for a root of another class. The binding holds the card
    // twice, once as the root and once as meterCard.
    return new RecyclerviewItemSupplyInactiveMeterListBinding((HeraDetailCard) rootView, meterCard);
  }
}
