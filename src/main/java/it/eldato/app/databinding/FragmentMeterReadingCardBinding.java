/*
 * Wraps the inflated meter-reading card layout so callers get its root ConstraintLayout and its
 * one HeraCardSupplyMeterReadingDetail child as typed, final fields. Both inflate overloads end in
 * bind, which looks that child up by id and either builds the binding or throws a
 * NullPointerException naming the id it could not find.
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

public final class FragmentMeterReadingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraCardSupplyMeterReadingDetail meterReadingCard;

  private FragmentMeterReadingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraCardSupplyMeterReadingDetail meterReadingCard) {
    this.rootView = rootView;
    this.meterReadingCard = meterReadingCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeterReadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeterReadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false here so the call returns the inflated root rather than the parent, and that root
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_meter_reading_card, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, so that case needs a non-null parent or
      // addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeterReadingCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown at the end.
    int id;
    missingId: {
      id = R.id.meterReadingCard;
      HeraCardSupplyMeterReadingDetail meterReadingCard = ViewBindings.findChildViewById(rootView, id);
      if (meterReadingCard == null) {
        break missingId;
      }

      return new FragmentMeterReadingCardBinding((ConstraintLayout) rootView, meterReadingCard);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names exactly the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
