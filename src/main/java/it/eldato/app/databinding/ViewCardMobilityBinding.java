/*
 * Binds the mobility card, whose root is a material card holding a container, an icon and a
 * comment text view. bind looks up each of them beneath the card by ID, in that order. It throws
 * an error naming the first one that is missing.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;

public final class ViewCardMobilityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Unlike the header binding's container, this is a separate child found by ID, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView textviewComment;

  private ViewCardMobilityBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ShapeableImageView icon,
      @NonNull TextView textviewComment) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.icon = icon;
    this.textviewComment = textviewComment;
  }

  /**
   * Returns the card, not cardContainer; here the root is a MaterialCardView rather than a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardMobilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardMobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the card detached; parent only lends layout params.
    View root = inflater.inflate(R.layout.view_card_mobility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardMobilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      // The icon must be a ShapeableImageView; a plain ImageView under this ID fails the
      // assignment with ClassCastException.
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textviewComment;
      TextView textviewComment = ViewBindings.findChildViewById(rootView, id);
      if (textviewComment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView.
      return new ViewCardMobilityBinding((MaterialCardView) rootView, cardContainer, icon,
          textviewComment);
    }
    // Reached only by a break; the ID of the missing view is turned into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
