/*
 * Binds the checkbox component's views: a link button, the material checkbox, and the title,
 * description, error and sub-link texts. inflate places the layout's views directly into the given
 * parent and then binds that parent, so the parent serves as the root for every lookup and for
 * getRoot. bind requires all six children and reports the first absent one by its resource name.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import it.eldato.app.uikit.R;

public final class HeraCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonLink;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewSublink;

  @NonNull
  public final TextView textViewTitle;

  private HeraCheckboxBinding(@NonNull View rootView, @NonNull MaterialButton buttonLink,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView textViewDescription,
      @NonNull TextView textViewError, @NonNull TextView textViewSublink,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.checkbox = checkbox;
    this.textViewDescription = textViewDescription;
    this.textViewError = textViewError;
    this.textViewSublink = textViewSublink;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly despite @NonNull, because there would be no group to
    // receive the views or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is ignored and
    // parent is bound directly.
    inflater.inflate(R.layout.hera_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order is fixed, so when several views are missing only the earliest in this order is
    // reported. For example, if both checkbox and textViewError are missing, the message names
    // checkbox.
    missingId: {
      id = R.id.buttonLink;
      MaterialButton buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewSublink;
      TextView textViewSublink = ViewBindings.findChildViewById(rootView, id);
      if (textViewSublink == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All six references are non-null here, matching the @NonNull fields.
      return new HeraCheckboxBinding(rootView, buttonLink, checkbox, textViewDescription,
          textViewError, textViewSublink, textViewTitle);
    }
    // Reached only through a break, with id equal to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
