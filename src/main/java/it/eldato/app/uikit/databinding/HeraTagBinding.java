/*
 * Binds the tag layout, holding an icon image view and a title text view. inflate adds the layout
 * to a parent and binds that parent. bind finds both views by ID and throws a NullPointerException
 * naming the first one missing.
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

public final class HeraTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewTitle;

  private HeraTagBinding(@NonNull View rootView, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Binding the parent rather than a returned view means getRoot yields the caller's ViewGroup.
    inflater.inflate(R.layout.hera_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraTagBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // textViewTitle is also the ID used by the radio button item layout. In a parent containing
      // both layouts, this lookup returns whichever of the two views the search reaches first.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraTagBinding(rootView, imageViewIcon, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
