/*
 * Binds the referral-bonus step layout: a label, an action button and a ConstraintLayout Flow
 * helper under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind checks
 * the three children in order and returns the holder or throws for the first missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewReferralBonusStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionLink;

  /**
   * Flow is a ConstraintLayout helper that arranges views it references; bind still treats it as a
   * required child like the other two.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView textViewLabel;

  private ViewReferralBonusStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionLink, @NonNull Flow flow, @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.buttonActionLink = buttonActionLink;
    this.flow = flow;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferralBonusStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferralBonusStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below instead of the inflater, so root is always this
    // layout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_referral_bonus_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferralBonusStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss at flow, for example, breaks out with id equal to flow's id, and textViewLabel is not
    // searched.
    missingId: {
      id = R.id.buttonActionLink;
      Button buttonActionLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionLink == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new ViewReferralBonusStepBinding((ConstraintLayout) rootView, buttonActionLink, flow,
          textViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
