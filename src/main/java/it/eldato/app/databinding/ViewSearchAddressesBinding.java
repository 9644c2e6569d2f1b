/*
 * Binds the address search view: a LinearLayout root holding a MaterialCardView, an ImageView, a
 * HeraProgressIndicator, a RecyclerView for addresses, a TextView and a LinearLayout. bind
 * resolves all six children by ID in field order. It constructs the binding only when every one is
 * found, and otherwise throws with the first missing ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class ViewSearchAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID card_your_position; the field name is that ID converted to camel case.
   */
  @NonNull
  public final MaterialCardView cardYourPosition;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerViewAddresses;

  @NonNull
  public final TextView textViewAddressLocation;

  /**
   * Typed as LinearLayout, so the view with ID yourPositionContent must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout yourPositionContent;

  private ViewSearchAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardYourPosition, @NonNull ImageView leftImage,
      @NonNull HeraProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerViewAddresses, @NonNull TextView textViewAddressLocation,
      @NonNull LinearLayout yourPositionContent) {
    this.rootView = rootView;
    this.cardYourPosition = cardYourPosition;
    this.leftImage = leftImage;
    this.progressIndicator = progressIndicator;
    this.recyclerViewAddresses = recyclerViewAddresses;
    this.textViewAddressLocation = textViewAddressLocation;
    this.yourPositionContent = yourPositionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the View returned is the layout's root. When attachToParent is true,
    // the addView call below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_search_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchAddressesBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups in declaration order, and id always carries the current one. For
    // example, a missing recyclerViewAddresses is the one reported even if textViewAddressLocation
    // and yourPositionContent are also missing, because the break skips the rest.
    missingId: {
      id = R.id.card_your_position;
      MaterialCardView cardYourPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardYourPosition == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The generic lookup is cast to HeraProgressIndicator on assignment, so a view of another
      // class under this ID throws ClassCastException instead of returning null.
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddresses;
      RecyclerView recyclerViewAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddresses == null) {
        break missingId;
      }

      id = R.id.textViewAddressLocation;
      TextView textViewAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressLocation == null) {
        break missingId;
      }

      id = R.id.yourPositionContent;
      LinearLayout yourPositionContent = ViewBindings.findChildViewById(rootView, id);
      if (yourPositionContent == null) {
        break missingId;
      }

      return new ViewSearchAddressesBinding((LinearLayout) rootView, cardYourPosition, leftImage,
          progressIndicator, recyclerViewAddresses, textViewAddressLocation, yourPositionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
