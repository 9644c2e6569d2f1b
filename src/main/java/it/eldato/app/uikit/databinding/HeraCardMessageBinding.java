/*
 * Binds the message card, which has a link button, an image, a title and a description. inflate
 * puts the layout's views into the given parent and binds the parent, while bind on its own works
 * on any tree containing the four ids. bind returns a holder only when all four lookups succeed;
 * otherwise it throws a NullPointerException with the missing view's resource name.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraCardMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private HeraCardMessageBinding(@NonNull View rootView, @NonNull Button buttonLink,
      @NonNull ImageView imageView, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.imageView = imageView;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is ignored; with a parent given it is that parent, which bind
    // receives next anyway.
    inflater.inflate(R.layout.hera_card_message, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share the one throw after it; the lookups run
    // buttonLink, imageView, textViewDescription, then textViewTitle.
    missingId: {
      id = R.id.buttonLink;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraCardMessageBinding(rootView, buttonLink, imageView, textViewDescription,
          textViewTitle);
    }
    // Reached only by a break; if buttonLink is present and imageView is absent, id is
    // R.id.imageView at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
