/*
 * Binds the views of hera_card_sticky_self_reading into a parent the caller supplies. inflate adds
 * the layout's content straight into that parent and then binds the parent itself, so the
 * binding's root is the caller's container rather than a new view. bind finds a card container,
 * two images and a title below the root, and throws, naming the id, when one is missing.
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

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.uikit.R;

public final class HeraCardStickySelfReadingBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the parent, so getRoot does not
   * return a view this class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView containerForChevron;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewChevron;

  @NonNull
  public final TextView textViewTitle;

  private HeraCardStickySelfReadingBinding(@NonNull View rootView,
      @NonNull MaterialCardView containerForChevron, @NonNull ImageView imageView,
      @NonNull ImageView imageViewChevron, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerForChevron = containerForChevron;
    this.imageView = imageView;
    this.imageViewChevron = imageViewChevron;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardStickySelfReadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is marked NonNull, because the layout is always inflated
    // into parent and there is no overload without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children
    // and bind(parent) can find them below it.
    inflater.inflate(R.layout.hera_card_sticky_self_reading, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardStickySelfReadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.containerForChevron;
      MaterialCardView containerForChevron = ViewBindings.findChildViewById(rootView, id);
      if (containerForChevron == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewChevron;
      ImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraCardStickySelfReadingBinding(rootView, containerForChevron, imageView,
          imageViewChevron, textViewTitle);
    }
    // id still holds the last lookup, so the message names the first child, in declaration order,
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
