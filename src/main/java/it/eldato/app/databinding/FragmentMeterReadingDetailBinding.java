/*
 * Binds fragment_meter_reading_detail, a ConstraintLayout root that holds a HeraSelector and a
 * HeraCardSupplyMeterReadingDetail, and keeps both next to the root. bind looks up bandSelector
 * first and meterReadingDetailCard second. If either is absent, bind ends in a
 * NullPointerException naming that id, so the binding is built only when both exist.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.supplyMeterReading.HeraCardSupplyMeterReadingDetail;
import it.eldato.app.uikit.components.selector.HeraSelector;

public final class FragmentMeterReadingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraSelector bandSelector;

  @NonNull
  public final HeraCardSupplyMeterReadingDetail meterReadingDetailCard;

  /**
   * Reached only from bind, with views that are non-null.
   */
  private FragmentMeterReadingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraSelector bandSelector,
      @NonNull HeraCardSupplyMeterReadingDetail meterReadingDetailCard) {
    this.rootView = rootView;
    this.bandSelector = bandSelector;
    this.meterReadingDetailCard = meterReadingDetailCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeterReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeterReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) arrives here with a null parent. In that case the root gets no parent
    // layout params and is never attached.
    View root = inflater.inflate(R.layout.fragment_meter_reading_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeterReadingDetailBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If bandSelector is found but the card is not, this ends as
    // R.id.meterReadingDetailCard and the message names the card.
    int id;
    missingId: {
      id = R.id.bandSelector;
      HeraSelector bandSelector = ViewBindings.findChildViewById(rootView, id);
      if (bandSelector == null) {
        break missingId;
      }

      id = R.id.meterReadingDetailCard;
      HeraCardSupplyMeterReadingDetail meterReadingDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (meterReadingDetailCard == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMeterReadingDetailBinding((ConstraintLayout) rootView, bandSelector,
          meterReadingDetailCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
