/*
 * Binds the eligible variant of the referral header, which has the same three children under the
 * same IDs as the plain header but inflates a separate layout resource. The private constructor
 * sets the fields once, so callers get instances only through inflate or bind. bind checks
 * frameImage, textViewSubtitle and textViewTitle in that order and throws on the first one that is
 * absent.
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

public final class ViewReferralHeaderEligibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private ViewReferralHeaderEligibleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView frameImage, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferralHeaderEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is nothing to derive layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferralHeaderEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_referral_header_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferralHeaderEligibleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed for the return below to run; a null result breaks out with id
    // still set to that lookup's ID.
    missingId: {
      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root element is one; any other root type
      // fails here with ClassCastException.
      return new ViewReferralHeaderEligibleBinding((LinearLayout) rootView, frameImage,
          textViewSubtitle, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
