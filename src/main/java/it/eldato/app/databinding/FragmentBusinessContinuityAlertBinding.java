/*
 * Binds the fragment_business_continuity_alert layout, a LinearLayout root with two required
 * children, to typed fields. The inflate overloads create the tree and hand it to bind, which
 * finds both children in order before calling the private constructor. If either child is absent,
 * bind throws a NullPointerException naming the missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentBusinessContinuityAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Called only from bind once both views are found, so neither field is ever null.
   */
  private FragmentBusinessContinuityAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessContinuityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessContinuityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent as true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_business_continuity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessContinuityAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // imageViewClose is checked first, so when both children are missing the message names
    // imageViewClose.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentBusinessContinuityAlertBinding((LinearLayout) rootView, imageViewClose,
          textViewMessage);
    }
    // id holds the id of the lookup that failed, because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
