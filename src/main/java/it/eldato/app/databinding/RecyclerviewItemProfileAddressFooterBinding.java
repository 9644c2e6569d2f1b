/*
 * Binds the address list footer, a LinearLayout holding an add-address button and a
 * change-favourite button; the root itself is also exposed as stickyContainer. inflate builds it
 * from recyclerview_item_profile_address_footer. bind looks up the two buttons in order and throws
 * a NullPointerException with the resource name of the first missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class RecyclerviewItemProfileAddressFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddAddress;

  @NonNull
  public final Button buttonChangeFavourite;

  @NonNull
  public final LinearLayout stickyContainer;

  private RecyclerviewItemProfileAddressFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddAddress, @NonNull Button buttonChangeFavourite,
      @NonNull LinearLayout stickyContainer) {
    this.rootView = rootView;
    this.buttonAddAddress = buttonAddAddress;
    this.buttonChangeFavourite = buttonChangeFavourite;
    this.stickyContainer = stickyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemProfileAddressFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemProfileAddressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the footer root instead of the parent. An
    // attachToParent of true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.recyclerview_item_profile_address_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemProfileAddressFooterBinding bind(@NonNull View rootView) {
    // id keeps the first child id that could not be found, for the error message.
    int id;
    // If buttonAddAddress is missing, id is R.id.buttonAddAddress and buttonChangeFavourite is
    // never searched.
    missingId: {
      id = R.id.buttonAddAddress;
      Button buttonAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAddress == null) {
        break missingId;
      }

      id = R.id.buttonChangeFavourite;
      Button buttonChangeFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeFavourite == null) {
        break missingId;
      }

      // stickyContainer needs no lookup because it is the root, so rootView and stickyContainer
      // refer to the same object. The cast here makes a root of another class fail with a
      // ClassCastException.
      LinearLayout stickyContainer = (LinearLayout) rootView;

      return new RecyclerviewItemProfileAddressFooterBinding((LinearLayout) rootView,
          buttonAddAddress, buttonChangeFavourite, stickyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
