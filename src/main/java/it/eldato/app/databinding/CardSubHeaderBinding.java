/*
 * Binds the card_sub_header layout, whose root is a MaterialCardView, to typed fields for its
 * button, container and text view. Both inflate variants inflate the layout and pass its root to
 * bind. bind looks up each child by id and throws if any is missing, so a binding exists only when
 * all three views were found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;

public final class CardSubHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView textView12;

  private CardSubHeaderBinding(@NonNull MaterialCardView rootView, @NonNull Button button2,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.button2 = button2;
    this.cardContainer = cardContainer;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach because attaching would make it return the parent instead of
    // the new root; the root is added by hand below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.card_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSubHeaderBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is kept for the error message.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a MaterialCardView; a root of any other type throws
      // ClassCastException here.
      return new CardSubHeaderBinding((MaterialCardView) rootView, button2, cardContainer,
          textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
