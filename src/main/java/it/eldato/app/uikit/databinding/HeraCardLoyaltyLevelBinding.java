/*
 * Binds the loyalty level card: a container, three images and a description text are looked up
 * once and kept in public final fields. inflate places the layout's views inside the given parent
 * and binds that parent. bind can also be called on an existing view tree that contains these ids.
 * If any of the five views is missing, bind throws a NullPointerException whose message names the
 * missing resource.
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

public final class HeraCardLoyaltyLevelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final TextView textViewDescription;

  private HeraCardLoyaltyLevelBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView imageViewLeft,
      @NonNull ImageView imageViewRight, @NonNull ImageView imageViewTitle,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.imageViewTitle = imageViewTitle;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardLoyaltyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the views are attached to it and it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_card_loyalty_level, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardLoyaltyLevelBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cardContainer, imageViewLeft, imageViewRight, imageViewTitle, then
    // textViewDescription; the first one missing is the one reported.
    missingId: {
      id = R.id.cardContainer;
      // The lookup must yield a ConstraintLayout here; a view with this id but of another type
      // throws ClassCastException at this assignment.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.imageViewLeft;
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.imageViewTitle;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      return new HeraCardLoyaltyLevelBinding(rootView, cardContainer, imageViewLeft, imageViewRight,
          imageViewTitle, textViewDescription);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
