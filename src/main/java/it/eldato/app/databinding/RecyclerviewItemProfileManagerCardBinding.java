/*
 * Binds the profile-manager card row, whose layout root is the detail card itself. The same card
 * object is kept twice, as the private root and as the public profileManagerCard field. Callers
 * reach bind through either inflate overload or call it directly on an inflated view.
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

public final class RecyclerviewItemProfileManagerCardBinding implements ViewBinding {
  @NonNull
  private final HeraDetailCard rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * card.
   */
  @NonNull
  public final HeraDetailCard profileManagerCard;

  private RecyclerviewItemProfileManagerCardBinding(@NonNull HeraDetailCard rootView,
      @NonNull HeraDetailCard profileManagerCard) {
    this.rootView = rootView;
    this.profileManagerCard = profileManagerCard;
  }

  @Override
  @NonNull
  public HeraDetailCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemProfileManagerCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemProfileManagerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolving layout params against parent while leaving it unattached keeps the inflated card
    // as the returned view.
    View root = inflater.inflate(R.layout.recyclerview_item_profile_manager_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload passes null with
      // false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemProfileManagerCardBinding bind(@NonNull View rootView) {
    // Fails early with a clear message rather than throwing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a detail card. The root is then cast a second
    // time for the constructor, which yields the same reference.
    HeraDetailCard profileManagerCard = (HeraDetailCard) rootView;

    return new RecyclerviewItemProfileManagerCardBinding((HeraDetailCard) rootView,
        profileManagerCard);
  }
}
