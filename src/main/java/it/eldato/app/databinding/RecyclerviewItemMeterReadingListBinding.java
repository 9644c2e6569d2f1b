/*
 * Exposes a meter reading list row whose layout root is a HeraCardSupplyMeterReading. inflate
 * builds it from recyclerview_item_meter_reading_list, and bind casts the root, storing the same
 * view as rootView and selfReadingCard.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.supplyMeterReading.HeraCardSupplyMeterReading;

public final class RecyclerviewItemMeterReadingListBinding implements ViewBinding {
  @NonNull
  private final HeraCardSupplyMeterReading rootView;

  @NonNull
  public final HeraCardSupplyMeterReading selfReadingCard;

  private RecyclerviewItemMeterReadingListBinding(@NonNull HeraCardSupplyMeterReading rootView,
      @NonNull HeraCardSupplyMeterReading selfReadingCard) {
    this.rootView = rootView;
    this.selfReadingCard = selfReadingCard;
  }

  @Override
  @NonNull
  public HeraCardSupplyMeterReading getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemMeterReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemMeterReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment, when requested, happens through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recyclerview_item_meter_reading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemMeterReadingListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the card is the root. The only failures are a null root or
    // a root of another class.
    HeraCardSupplyMeterReading selfReadingCard = (HeraCardSupplyMeterReading) rootView;

    return new RecyclerviewItemMeterReadingListBinding((HeraCardSupplyMeterReading) rootView, selfReadingCard);
  }
}
