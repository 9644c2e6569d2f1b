/*
 * Binds post_mvp_fixbar_list, whose root is itself a HeraCardConsumptionDetail. bind therefore
 * performs no id lookup and stores the same view as both rootView and consumptionCard.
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

public final class PostMvpFixbarListBinding implements ViewBinding {
  @NonNull
  private final HeraCardConsumptionDetail rootView;

  /**
   * Same instance as rootView, so getRoot() and consumptionCard return one object.
   */
  @NonNull
  public final HeraCardConsumptionDetail consumptionCard;

  private PostMvpFixbarListBinding(@NonNull HeraCardConsumptionDetail rootView,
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
  public static PostMvpFixbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostMvpFixbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves layout params from it. The explicit
    // addView keeps the returned view as the inflated card itself.
    View root = inflater.inflate(R.layout.post_mvp_fixbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMvpFixbarListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a HeraCardConsumptionDetail;
    // this binding has no missing-id path.
    HeraCardConsumptionDetail consumptionCard = (HeraCardConsumptionDetail) rootView;

    return new PostMvpFixbarListBinding((HeraCardConsumptionDetail) rootView, consumptionCard);
  }
}
