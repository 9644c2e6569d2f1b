/*
 * Binds fragment_offers_carousel, whose whole layout is a single RecyclerView, so bind casts the
 * root and performs no child lookups.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class FragmentOffersCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final RecyclerView recyclerViewOffers;

  private FragmentOffersCarouselBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewOffers) {
    this.rootView = rootView;
    this.recyclerViewOffers = recyclerViewOffers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only resolves the root's layout params; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offers_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersCarouselBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. The only checks are this null test and the
    // casts below, which throw ClassCastException if the root is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerViewOffers = (RecyclerView) rootView;

    return new FragmentOffersCarouselBinding((RecyclerView) rootView, recyclerViewOffers);
  }
}
