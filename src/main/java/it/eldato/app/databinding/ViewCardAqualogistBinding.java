/*
 * Gives typed access to the children of a card layout whose root is a MaterialCardView: a
 * ConstraintLayout container, two ShapeableImageView icons and two text views. Both inflate
 * methods end in bind. bind looks up the five children by id and either returns a binding that
 * holds them or throws, naming the first id it could not find.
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

public final class ViewCardAqualogistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ShapeableImageView iconArrow;

  @NonNull
  public final TextView textviewComment;

  @NonNull
  public final TextView textviewTitle;

  private ViewCardAqualogistBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ShapeableImageView icon,
      @NonNull ShapeableImageView iconArrow, @NonNull TextView textviewComment,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.icon = icon;
    this.iconArrow = iconArrow;
    this.textviewComment = textviewComment;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardAqualogistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardAqualogistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so that the returned view is the card itself, which bind needs for
    // its cast. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_card_aqualogist, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardAqualogistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups stop at the first miss. For example, if icon is absent, cardContainer has
    // already been found and id is left at R.id.icon. The exception then names icon, and iconArrow
    // and the two text views are never searched.
    missingId: {
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ShapeableImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.textviewComment;
      TextView textviewComment = ViewBindings.findChildViewById(rootView, id);
      if (textviewComment == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, this cast throws ClassCastException even though
      // every child was found.
      return new ViewCardAqualogistBinding((MaterialCardView) rootView, cardContainer, icon,
          iconArrow, textviewComment, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
