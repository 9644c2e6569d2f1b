/*
 * Binds the selectable-bill list row, whose layout root is the bill selection card itself. The
 * card is exposed through getRoot and the public card field, which hold one object. Either inflate
 * overload leads to bind, which checks for null and casts.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.bill.selection.HeraBillSelectionCard;

public final class RecyclerviewItemSelectableBillBinding implements ViewBinding {
  @NonNull
  private final HeraBillSelectionCard rootView;

  /**
   * Shares the object held by rootView; use either reference.
   */
  @NonNull
  public final HeraBillSelectionCard card;

  private RecyclerviewItemSelectableBillBinding(@NonNull HeraBillSelectionCard rootView,
      @NonNull HeraBillSelectionCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public HeraBillSelectionCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemSelectableBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemSelectableBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below so that
    // the card is what bind receives.
    View root = inflater.inflate(R.layout.recyclerview_item_selectable_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemSelectableBillBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the annotation does not stop a null argument from arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not the bill selection card throws ClassCastException.
    HeraBillSelectionCard card = (HeraBillSelectionCard) rootView;

    return new RecyclerviewItemSelectableBillBinding((HeraBillSelectionCard) rootView, card);
  }
}
