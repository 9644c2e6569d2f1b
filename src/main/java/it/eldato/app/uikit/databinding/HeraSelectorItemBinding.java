/*
 * Binds the selector item layout, which has the same image and text view pair as the chip item but
 * its own layout resource. inflate attaches that layout to a parent and binds the parent. bind
 * requires both children and throws on the first missing one.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraSelectorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final TextView textviewCard;

  private HeraSelectorItemBinding(@NonNull View rootView, @NonNull ImageView imageViewCard,
      @NonNull TextView textviewCard) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.textviewCard = textviewCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to the parent is required because bind searches from the parent and would not see
    // views that were inflated without being added.
    inflater.inflate(R.layout.hera_selector_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraSelectorItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.imageViewCard;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.textviewCard;
      TextView textviewCard = ViewBindings.findChildViewById(rootView, id);
      if (textviewCard == null) {
        break missingId;
      }

      return new HeraSelectorItemBinding(rootView, imageViewCard, textviewCard);
    }
    // Runs only after a break. For instance, if textviewCard is absent, id was set to
    // R.id.textviewCard just before its lookup, and that ID's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
