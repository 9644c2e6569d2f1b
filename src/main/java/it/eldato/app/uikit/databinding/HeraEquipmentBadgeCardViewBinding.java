/*
 * Binds an equipment badge card: top-left and bottom-right images, a status HeraTag, and title,
 * subtitle and subtitle-prefix texts. inflate puts the layout's views into the given parent and
 * binds the parent as root, so the card's views sit directly under the caller's group. bind
 * resolves the six children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws with the first missing resource name.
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
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraEquipmentBadgeCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewBottomRight;

  @NonNull
  public final ImageView imageViewTopLeft;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewSubtitlePrefix;

  @NonNull
  public final TextView textViewTitle;

  private HeraEquipmentBadgeCardViewBinding(@NonNull View rootView,
      @NonNull ImageView imageViewBottomRight, @NonNull ImageView imageViewTopLeft,
      @NonNull HeraTag tagStatus, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewSubtitlePrefix, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBottomRight = imageViewBottomRight;
    this.imageViewTopLeft = imageViewTopLeft;
    this.tagStatus = tagStatus;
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
  public static HeraEquipmentBadgeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the message "parent" before touching the inflater, since @NonNull alone
    // does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_equipment_badge_card_view, parent);
    // Binds the parent, which now contains the inflated views.
    return bind(parent);
  }

  @NonNull
  public static HeraEquipmentBadgeCardViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if both images are found but tagStatus is missing, id holds R.id.tagStatus at
    // the break and the message reports that tag. The assignment to HeraTag throws
    // ClassCastException if the view with that id is of another class.
    missingId: {
      id = R.id.imageViewBottomRight;
      ImageView imageViewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomRight == null) {
        break missingId;
      }

      id = R.id.imageViewTopLeft;
      ImageView imageViewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopLeft == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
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

      // Reached only when all six lookups returned non-null; the argument order matches the
      // private constructor.
      return new HeraEquipmentBadgeCardViewBinding(rootView, imageViewBottomRight, imageViewTopLeft,
          tagStatus, textViewSubtitle, textViewSubtitlePrefix, textViewTitle);
    }
    // getResourceName converts the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
