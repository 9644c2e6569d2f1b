/*
 * Exposes the RecyclerView and title TextView of the hera_offer_carousel layout as typed fields.
 * inflate adds the layout into the given parent and binds that parent. bind requires both ids and
 * checks recyclerViewOffers before textViewTitle; it throws a NullPointerException naming
 * whichever is missing first.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraOfferCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerViewOffers;

  @NonNull
  public final TextView textViewTitle;

  private HeraOfferCarouselBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerViewOffers, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerViewOffers = recyclerViewOffers;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraOfferCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_offer_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraOfferCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If rootView is not a ViewGroup, findChildViewById returns null for any id, so binding fails
    // on recyclerViewOffers.
    missingId: {
      id = R.id.recyclerViewOffers;
      RecyclerView recyclerViewOffers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOffers == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraOfferCarouselBinding(rootView, recyclerViewOffers, textViewTitle);
    }
    // id is recyclerViewOffers or textViewTitle, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
