/*
 * Wraps one consumption list row whose root view is a HeraCardConsumptionDetail, exposing that
 * view both as getRoot() and as consumptionCard. The inflate overloads inflate the row layout and
 * call bind, which checks for null and casts without looking up any child views.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.consumption.HeraCardConsumptionDetail;

public final class RecyclerviewItemConsumptionListBinding implements ViewBinding {
  @NonNull
  private final HeraCardConsumptionDetail rootView;

  /**
   * This is the same instance as rootView, since bind passes one cast view for both fields.
   */
  @NonNull
  public final HeraCardConsumptionDetail consumptionCard;

  private RecyclerviewItemConsumptionListBinding(@NonNull HeraCardConsumptionDetail rootView,
      @NonNull HeraCardConsumptionDetail consumptionCard) {
    this.rootView = rootView;
    this.consumptionCard = consumptionCard;
  }

  @Override
  @NonNull
  public HeraCardConsumptionDetail getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemConsumptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemConsumptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself; addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_item_consumption_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemConsumptionListBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HeraCardConsumptionDetail throws ClassCastException here.
    HeraCardConsumptionDetail consumptionCard = (HeraCardConsumptionDetail) rootView;

    return new RecyclerviewItemConsumptionListBinding((HeraCardConsumptionDetail) rootView, consumptionCard);
  }
}
