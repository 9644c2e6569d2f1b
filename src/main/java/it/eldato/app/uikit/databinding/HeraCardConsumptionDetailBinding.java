/*
 * Binds the hera_card_consumption_detail layout, inflated directly into a caller-supplied parent,
 * to a title TextView and a LinearLayout. inflate attaches the content to the parent and binds
 * against the parent, so getRoot returns the caller's container. bind throws, naming the first of
 * the two views it cannot find.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraCardConsumptionDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final TextView textViewTitle;

  private HeraCardConsumptionDetailBinding(@NonNull View rootView,
      @NonNull LinearLayout subItemsContainer, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.subItemsContainer = subItemsContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardConsumptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check is needed because the parent is both the attach target and the root
    // that bind searches, and @NonNull is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_card_consumption_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardConsumptionDetailBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups in this order, a failure reports subItemsContainer whenever it is missing,
    // even if textViewTitle is also missing; otherwise it reports textViewTitle.
    missingId: {
      id = R.id.subItemsContainer;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraCardConsumptionDetailBinding(rootView, subItemsContainer, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
