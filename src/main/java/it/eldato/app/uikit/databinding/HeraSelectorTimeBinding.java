/*
 * Binds the time selector layout, exposing a ConstraintLayout container plus the image and text
 * views inside the card. inflate adds the layout to a parent and binds that parent. bind resolves
 * the three views in order and builds the binding only if all exist; otherwise it throws, naming
 * the first missing ID.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraSelectorTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final TextView textviewCard;

  private HeraSelectorTimeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView imageViewCard,
      @NonNull TextView textviewCard) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageViewCard = imageViewCard;
    this.textviewCard = textviewCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraSelectorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // getRoot will return the caller's ViewGroup, not a view from this layout.
    inflater.inflate(R.layout.hera_selector_time, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraSelectorTimeBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.cardContainer;
      // The container is checked first. If it is missing, the image and text views are never
      // searched and the message names cardContainer.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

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

      // All three references are non-null here, matching the @NonNull fields.
      return new HeraSelectorTimeBinding(rootView, cardContainer, imageViewCard, textviewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
