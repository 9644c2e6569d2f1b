/*
 * Binds the layout hera_2g_info_not_active_bs, whose root is a ConstraintLayout, to one ImageView
 * and three TextViews. Either inflate method inflates the layout and passes the root to bind. bind
 * checks the four ids in the order declared and creates the binding only if each one resolves. The
 * first unresolved id ends the call with a NullPointerException that carries that id's resource
 * name.
 */
package it.eldato.app.databinding;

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

import it.eldato.app.R;

public final class Hera2gInfoNotActiveBsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notActiveH2gBSDesription1;

  @NonNull
  public final TextView notActiveH2gBSDesription2;

  @NonNull
  public final ImageView notActiveH2gBSIcon;

  @NonNull
  public final TextView notActiveH2gBSTitle;

  private Hera2gInfoNotActiveBsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notActiveH2gBSDesription1, @NonNull TextView notActiveH2gBSDesription2,
      @NonNull ImageView notActiveH2gBSIcon, @NonNull TextView notActiveH2gBSTitle) {
    this.rootView = rootView;
    this.notActiveH2gBSDesription1 = notActiveH2gBSDesription1;
    this.notActiveH2gBSDesription2 = notActiveH2gBSDesription2;
    this.notActiveH2gBSIcon = notActiveH2gBSIcon;
    this.notActiveH2gBSTitle = notActiveH2gBSTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gInfoNotActiveBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gInfoNotActiveBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's ConstraintLayout root; if
    // attachToParent is true, parent must not be null because addView is called on it directly.
    View root = inflater.inflate(R.layout.hera_2g_info_not_active_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gInfoNotActiveBsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Successful lookups fall through to the return inside this block; a break skips it and leaves
    // id set to the view that was not found.
    missingId: {
      id = R.id.notActiveH2gBSDesription1;
      TextView notActiveH2gBSDesription1 = ViewBindings.findChildViewById(rootView, id);
      if (notActiveH2gBSDesription1 == null) {
        break missingId;
      }

      id = R.id.notActiveH2gBSDesription2;
      TextView notActiveH2gBSDesription2 = ViewBindings.findChildViewById(rootView, id);
      if (notActiveH2gBSDesription2 == null) {
        break missingId;
      }

      // The view under this id must be an ImageView, or the assignment throws ClassCastException
      // instead of returning null.
      id = R.id.notActiveH2gBSIcon;
      ImageView notActiveH2gBSIcon = ViewBindings.findChildViewById(rootView, id);
      if (notActiveH2gBSIcon == null) {
        break missingId;
      }

      id = R.id.notActiveH2gBSTitle;
      TextView notActiveH2gBSTitle = ViewBindings.findChildViewById(rootView, id);
      if (notActiveH2gBSTitle == null) {
        break missingId;
      }

      // The cast is reached only after all four views are found, and it requires the root passed
      // to bind to be a ConstraintLayout.
      return new Hera2gInfoNotActiveBsBinding((ConstraintLayout) rootView,
          notActiveH2gBSDesription1, notActiveH2gBSDesription2, notActiveH2gBSIcon,
          notActiveH2gBSTitle);
    }
    // For example, if the two description views are found but notActiveH2gBSIcon is not, the
    // message names R.id.notActiveH2gBSIcon, and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
