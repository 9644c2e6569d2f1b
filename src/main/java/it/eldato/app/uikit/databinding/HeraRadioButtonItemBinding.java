/*
 * Builds a typed holder for the five views of a radio button item. inflate adds the layout's views
 * to the given parent and then calls bind on that parent. bind looks up each required child by ID
 * and fails on the first one it cannot find. After a successful bind, callers reach the views
 * through public final fields that are set once and are never null.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraRadioButtonItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageviewRight;

  @NonNull
  public final LinearLayout linearLayoutTextContainer;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private HeraRadioButtonItemBinding(@NonNull View rootView, @NonNull ImageView imageviewRight,
      @NonNull LinearLayout linearLayoutTextContainer, @NonNull RadioButton radioButton,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageviewRight = imageviewRight;
    this.linearLayoutTextContainer = linearLayoutTextContainer;
    this.radioButton = radioButton;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent attaches the inflated views to it. That is why bind receives the
    // parent itself, and why getRoot later returns that parent rather than the layout's own top
    // view.
    inflater.inflate(R.layout.hera_radio_button_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraRadioButtonItemBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing, the break
    // leaves id holding exactly that ID. For example, if the radio button is absent, id is
    // R.id.radioButton, the two earlier views were found, and the last two are never searched.
    missingId: {
      id = R.id.imageviewRight;
      ImageView imageviewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRight == null) {
        break missingId;
      }

      id = R.id.linearLayoutTextContainer;
      LinearLayout linearLayoutTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextContainer == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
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

      return new HeraRadioButtonItemBinding(rootView, imageviewRight, linearLayoutTextContainer,
          radioButton, textViewDescription, textViewTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
