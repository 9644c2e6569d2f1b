/*
 * Gives typed references to the views of the recyclerview_item_address_search layout, a
 * LinearLayout root with a favorite image, a LinearLayout for name and type, and three TextViews
 * for address, type and profile name. Both inflate overloads end in bind, which fetches each child
 * once into a final field. If any ID is missing, bind throws naming the first one in its lookup
 * order instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class RecyclerviewItemAddressSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteImage;

  /**
   * Looked up by its own ID like the TextViews, so it stays reachable as a container apart from
   * the views inside it.
   */
  @NonNull
  public final LinearLayout layoutNameAndType;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAddressType;

  @NonNull
  public final TextView textViewProfileName;

  private RecyclerviewItemAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteImage, @NonNull LinearLayout layoutNameAndType,
      @NonNull TextView textViewAddress, @NonNull TextView textViewAddressType,
      @NonNull TextView textViewProfileName) {
    this.rootView = rootView;
    this.favoriteImage = favoriteImage;
    this.layoutNameAndType = layoutNameAndType;
    this.textViewAddress = textViewAddress;
    this.textViewAddressType = textViewAddressType;
    this.textViewProfileName = textViewProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row itself, not parent; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.recyclerview_item_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemAddressSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups search beneath rootView, not rootView itself, in this order: with favoriteImage
      // and textViewProfileName both missing, the message names favoriteImage.
      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.layoutNameAndType;
      LinearLayout layoutNameAndType = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameAndType == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewAddressType;
      TextView textViewAddressType = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressType == null) {
        break missingId;
      }

      id = R.id.textViewProfileName;
      TextView textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all five children
      // were found.
      return new RecyclerviewItemAddressSearchBinding((LinearLayout) rootView, favoriteImage,
          layoutNameAndType, textViewAddress, textViewAddressType, textViewProfileName);
    }
    // Reached only through a break; converts the failing ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
