/*
 * Wraps an inflated view_card_your_location layout so the comment and title text views can be read
 * without further lookups. The inflate overloads pass the new root to bind. bind resolves
 * textviewComment, then textviewTitle, and returns a binding or throws naming the first id not
 * found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;

/**
 * Binds view_card_your_location, the card with the current position's title and address. Its root
 * is a MaterialCardView, and getRoot returns that type.
 */
public final class ViewCardYourLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textviewComment;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so every instance comes from bind with both text views present.
   */
  private ViewCardYourLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textviewComment, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.textviewComment = textviewComment;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardYourLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardYourLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card itself; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_card_your_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardYourLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Casting to MaterialCardView assumes the layout root is that card; another root type throws
      // ClassCastException.
      return new ViewCardYourLocationBinding((MaterialCardView) rootView, textviewComment,
          textviewTitle);
    }
    // Runs only after a break; id is the first missing view's id, resolved to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
