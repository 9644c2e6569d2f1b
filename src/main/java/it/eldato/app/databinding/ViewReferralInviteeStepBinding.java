/*
 * Binds a layout whose root is also its only bound view, a single TextView. bind checks rootView
 * for null and then casts it, so textViewContent and getRoot both refer to the same TextView
 * object.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class ViewReferralInviteeStepBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewContent;

  private ViewReferralInviteeStepBinding(@NonNull TextView rootView,
      @NonNull TextView textViewContent) {
    this.rootView = rootView;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferralInviteeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferralInviteeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_referral_invitee_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferralInviteeStepBinding bind(@NonNull View rootView) {
    // No ID lookups are needed, so there are only two failure paths: a null root, reported as a
    // NullPointerException naming rootView, and a root that is not a TextView, which throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textViewContent = (TextView) rootView;

    return new ViewReferralInviteeStepBinding((TextView) rootView, textViewContent);
  }
}
