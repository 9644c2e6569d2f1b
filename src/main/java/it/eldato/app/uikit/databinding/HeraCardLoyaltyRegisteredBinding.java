/*
 * Binds the registered loyalty card, whose only required views are an arrow image and a logo
 * image. inflate adds the layout to the given parent and binds the parent. bind checks the arrow
 * first and then the logo, returning a holder only when both are found and otherwise throwing a
 * NullPointerException that names the missing id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraCardLoyaltyRegisteredBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewLogo;

  private HeraCardLoyaltyRegisteredBinding(@NonNull View rootView,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewLogo) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewLogo = imageViewLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardLoyaltyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, which bind then searches and keeps as the
    // root.
    inflater.inflate(R.layout.hera_card_loyalty_registered, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardLoyaltyRegisteredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      return new HeraCardLoyaltyRegisteredBinding(rootView, imageViewArrow, imageViewLogo);
    }
    // If both views are missing, only imageViewArrow is named, since the block leaves at the first
    // gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
