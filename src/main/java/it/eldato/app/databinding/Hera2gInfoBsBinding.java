/*
 * Binds the layout hera_2g_info_bs, whose root is a ConstraintLayout, to its two TextViews.
 * inflate produces the root and passes it to bind, which finds both views or throws a
 * NullPointerException naming the missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class Hera2gInfoBsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hera2gBSInfo;

  @NonNull
  public final TextView hera2gBSInfoText;

  private Hera2gInfoBsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hera2gBSInfo,
      @NonNull TextView hera2gBSInfoText) {
    this.rootView = rootView;
    this.hera2gBSInfo = hera2gBSInfo;
    this.hera2gBSInfoText = hera2gBSInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gInfoBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gInfoBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ConstraintLayout root itself;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.hera_2g_info_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gInfoBsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hera2gBSInfo;
      TextView hera2gBSInfo = ViewBindings.findChildViewById(rootView, id);
      if (hera2gBSInfo == null) {
        break missingId;
      }

      id = R.id.hera2gBSInfoText;
      TextView hera2gBSInfoText = ViewBindings.findChildViewById(rootView, id);
      if (hera2gBSInfoText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new Hera2gInfoBsBinding((ConstraintLayout) rootView, hera2gBSInfo, hera2gBSInfoText);
    }
    // With hera2gBSInfo present and hera2gBSInfoText missing, id holds R.id.hera2gBSInfoText and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
