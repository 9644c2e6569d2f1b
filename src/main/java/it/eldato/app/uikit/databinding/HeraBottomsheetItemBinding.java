/*
 * Binds the hera_bottomsheet_item layout, a ConstraintLayout row with left, right, favorite and
 * arrow images, a title and a description. Both inflate overloads inflate the layout and pass it
 * to bind. bind checks the child ids in order and uses the root itself as itemContainer.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBottomsheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView favoriteImage;

  /**
   * The root view itself, also returned by getRoot; bind fills it by casting, not by lookup.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private so that instances come only from bind with all views resolved.
   */
  private HeraBottomsheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ImageView favoriteImage,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.favoriteImage = favoriteImage;
    this.itemContainer = itemContainer;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's own layout attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and attaches manually through addView; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.hera_bottomsheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, because it is cast to fill itemContainer.
   */
  @NonNull
  public static HeraBottomsheetItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides the report: if both arrowImage and textViewTitle are missing,
    // arrowImage is named.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      // No id lookup here, so a wrong root type throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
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

      // The first two arguments are the same object, the cast root.
      return new HeraBottomsheetItemBinding((ConstraintLayout) rootView, arrowImage, favoriteImage,
          itemContainer, leftImage, rightImage, textViewDescription, textViewTitle);
    }
    // Converts the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
