/*
 * Holds typed references to the icon, modify icon, label and value views of the support request
 * step layout, so callers need no findViewById calls of their own. inflate adds the layout's views
 * straight into the caller's parent and then passes that parent to bind, so the parent becomes the
 * binding's root. bind looks up each child in a fixed order and either builds the binding or
 * throws with the name of the first missing id.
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

public final class HeraCardSupportRequestStepBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewModify;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewValue;

  private HeraCardSupportRequestStepBinding(@NonNull View rootView,
      @NonNull ImageView imageViewIcon, @NonNull ImageView imageViewModify,
      @NonNull TextView textViewLabel, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.imageViewModify = imageViewModify;
    this.textViewLabel = textViewLabel;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardSupportRequestStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before the inflater is touched; the views go into this group and this group is what
    // gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_card_support_request_step, parent);
    // The binding's root is the caller's parent, not a new view, so getRoot later returns that
    // same group.
    return bind(parent);
  }

  @NonNull
  public static HeraCardSupportRequestStepBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if the icon is found but the modify view is not, id still holds
    // R.id.imageViewModify at the break. findChildViewById skips rootView's own id, and a view of
    // another class under a looked-up id fails the typed assignment with ClassCastException.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewModify;
      ImageView imageViewModify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewModify == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new HeraCardSupportRequestStepBinding(rootView, imageViewIcon, imageViewModify,
          textViewLabel, textViewValue);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
