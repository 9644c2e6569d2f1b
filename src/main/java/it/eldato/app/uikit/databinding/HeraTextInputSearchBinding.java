/*
 * Holds typed references to the edit text and two image buttons of the hera_text_input_search
 * layout. inflate attaches the layout to a required parent and binds against that parent, so
 * getRoot returns the caller's container rather than a new view. bind looks up editText, image and
 * imageButtonClear in that order. It turns the first absent one into a NullPointerException
 * carrying its resource name.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import it.eldato.app.uikit.R;

public final class HeraTextInputSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ImageButton image;

  @NonNull
  public final ImageButton imageButtonClear;

  private HeraTextInputSearchBinding(@NonNull View rootView, @NonNull TextInputEditText editText,
      @NonNull ImageButton image, @NonNull ImageButton imageButtonClear) {
    this.rootView = rootView;
    this.editText = editText;
    this.image = image;
    this.imageButtonClear = imageButtonClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraTextInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored. Because a parent is given, the children end up under parent,
    // which bind then searches.
    inflater.inflate(R.layout.hera_text_input_search, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraTextInputSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageButtonClear;
      ImageButton imageButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClear == null) {
        break missingId;
      }

      // All three lookups succeeded. The constructor only stores references, so the fields point
      // at the views inside the hierarchy.
      return new HeraTextInputSearchBinding(rootView, editText, image, imageButtonClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
