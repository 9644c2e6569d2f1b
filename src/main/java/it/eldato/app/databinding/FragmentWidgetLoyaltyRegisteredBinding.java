/*
 * Binds fragment_widget_loyalty_registered, whose root is itself a HeraLoyaltyLevelCard, so bind
 * performs no id lookups and both the root and buttonLoyaltyStatus refer to that one view.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.loyalty.HeraLoyaltyLevelCard;

public final class FragmentWidgetLoyaltyRegisteredBinding implements ViewBinding {
  @NonNull
  private final HeraLoyaltyLevelCard rootView;

  /**
   * Same object as getRoot's result; no child lookup is involved.
   */
  @NonNull
  public final HeraLoyaltyLevelCard buttonLoyaltyStatus;

  private FragmentWidgetLoyaltyRegisteredBinding(@NonNull HeraLoyaltyLevelCard rootView,
      @NonNull HeraLoyaltyLevelCard buttonLoyaltyStatus) {
    this.rootView = rootView;
    this.buttonLoyaltyStatus = buttonLoyaltyStatus;
  }

  @Override
  @NonNull
  public HeraLoyaltyLevelCard getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetLoyaltyRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetLoyaltyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so root is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_widget_loyalty_registered, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetLoyaltyRegisteredBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts, since casting null succeeds, and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    HeraLoyaltyLevelCard rootView_ = (HeraLoyaltyLevelCard) rootView;

    return new FragmentWidgetLoyaltyRegisteredBinding((HeraLoyaltyLevelCard) rootView,
        rootView_);
  }
}
