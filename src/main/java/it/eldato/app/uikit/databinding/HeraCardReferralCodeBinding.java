/*
 * Binds the hera_card_referral_code layout to nine typed views, among them two
 * HeraTextViewGradient fields, a Flow helper and a plain View. inflate adds the layout's views to
 * a caller's parent and binds that parent, so parent is the root. bind checks the ids in declared
 * order and builds the binding only when every lookup returns a view; otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

import java.util.Objects;

@SuppressWarnings("unused")
public final class HeraCardReferralCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * A Flow is a ConstraintLayout helper, yet bind looks it up and null-checks it like any other
   * child.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView textViewDeadLine;

  @NonNull
  public final TextView textViewProfileLabel;

  @NonNull
  public final HeraTextViewGradient textViewProfileName;

  @NonNull
  public final HeraTextViewGradient textViewReferralCode;

  @NonNull
  public final View viewDottedLine;

  private HeraCardReferralCodeBinding(@NonNull View rootView, @NonNull Button buttonCopy,
      @NonNull Button buttonShare, @NonNull ConstraintLayout cardContainer, @NonNull Flow flow,
      @NonNull TextView textViewDeadLine, @NonNull TextView textViewProfileLabel,
      @NonNull HeraTextViewGradient textViewProfileName,
      @NonNull HeraTextViewGradient textViewReferralCode, @NonNull View viewDottedLine) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonShare = buttonShare;
    this.cardContainer = cardContainer;
    this.flow = flow;
    this.textViewDeadLine = textViewDeadLine;
    this.textViewProfileLabel = textViewProfileLabel;
    this.textViewProfileName = textViewProfileName;
    this.textViewReferralCode = textViewReferralCode;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message parent, so nothing is inflated when no container
    // is given.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; the return value is not needed because bind works on
    // parent.
    inflater.inflate(R.layout.hera_card_referral_code, parent);
    return HeraCardReferralCodeBinding.bind(parent);
  }

  @NonNull
  public static HeraCardReferralCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The nine lookups run in order, and id changes just before each one, so the break leaves the
    // failing id in place. If the first eight are found and viewDottedLine is not, the exception
    // names viewDottedLine.
    missingId: {
      id = R.id.buttonCopy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow extends View, so findChildViewById can return it like the other children.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.textViewDeadLine;
      TextView textViewDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeadLine == null) {
        break missingId;
      }

      id = R.id.textViewProfileLabel;
      TextView textViewProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileLabel == null) {
        break missingId;
      }

      id = R.id.textViewProfileName;
      HeraTextViewGradient textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = R.id.textViewReferralCode;
      HeraTextViewGradient textViewReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralCode == null) {
        break missingId;
      }

      id = R.id.viewDottedLine;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      // Reached only after all nine checks have passed, so every field the constructor stores is
      // non-null.
      return new HeraCardReferralCodeBinding(rootView, buttonCopy, buttonShare, cardContainer, flow,
          textViewDeadLine, textViewProfileLabel, textViewProfileName, textViewReferralCode,
          viewDottedLine);
    }
    // Resolves id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
