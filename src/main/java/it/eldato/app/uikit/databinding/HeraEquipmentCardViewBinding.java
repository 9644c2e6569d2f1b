/*
 * Binds an equipment card: a HeraTag, a top-left image, a LinearLayout for sub-items, and title,
 * subtitle and subtitle-prefix texts. inflate adds the layout into the caller's parent and binds
 * that parent as root. bind then returns the typed references or throws with the name of the first
 * missing id. The instance is built only by bind, through the private constructor.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraEquipmentCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeraTag heraTag;

  @NonNull
  public final ImageView imageViewTopLeft;

  /**
   * bind only checks that this container exists, not what it holds.
   */
  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewSubtitlePrefix;

  @NonNull
  public final TextView textViewTitle;

  private HeraEquipmentCardViewBinding(@NonNull View rootView, @NonNull HeraTag heraTag,
      @NonNull ImageView imageViewTopLeft, @NonNull LinearLayout subItemsContainer,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewSubtitlePrefix,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.heraTag = heraTag;
    this.imageViewTopLeft = imageViewTopLeft;
    this.subItemsContainer = subItemsContainer;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewSubtitlePrefix = textViewSubtitlePrefix;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraEquipmentCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Thrown before inflate runs, so nothing is added when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the views and return parent, so bind works on
    // parent directly.
    inflater.inflate(R.layout.hera_equipment_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraEquipmentCardViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // heraTag is checked first: if it and textViewTitle are both missing, only heraTag is
    // reported.
    missingId: {
      id = R.id.heraTag;
      HeraTag heraTag = ViewBindings.findChildViewById(rootView, id);
      if (heraTag == null) {
        break missingId;
      }

      id = R.id.imageViewTopLeft;
      ImageView imageViewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopLeft == null) {
        break missingId;
      }

      id = R.id.subItemsContainer;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewSubtitlePrefix;
      TextView textViewSubtitlePrefix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitlePrefix == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields.
      return new HeraEquipmentCardViewBinding(rootView, heraTag, imageViewTopLeft, subItemsContainer,
          textViewSubtitle, textViewSubtitlePrefix, textViewTitle);
    }
    // Reached only through a break, and id still holds the last value set before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
