/*
 * Wraps the hera_text_input_search_service layout in a binding with final fields for its edit text
 * and two image buttons. It has the same ids and fields as the plain search input but uses a
 * different layout resource. inflate merges the layout into the given parent and binds against it,
 * so the parent is the root. bind resolves each id in turn and, on the first absent view, throws a
 * NullPointerException naming that id's resource.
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

public final class HeraTextInputSearchServiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ImageButton image;

  @NonNull
  public final ImageButton imageButtonClear;

  private HeraTextInputSearchServiceBinding(@NonNull View rootView,
      @NonNull TextInputEditText editText, @NonNull ImageButton image,
      @NonNull ImageButton imageButtonClear) {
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
  public static HeraTextInputSearchServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_text_input_search_service, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraTextInputSearchServiceBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, control leaves this block with id still set to the id just searched.
    // The code after the block resolves that id to a readable name for the error.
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

      return new HeraTextInputSearchServiceBinding(rootView, editText, image, imageButtonClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
