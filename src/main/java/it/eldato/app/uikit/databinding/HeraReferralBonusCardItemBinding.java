/*
 * Binds the referral bonus card item, exposing an arrow image, the card container, two plain text
 * views and two HeraTextViewGradient text views. inflate attaches the layout to a parent and binds
 * that parent. bind resolves six children by ID in a fixed order and builds the binding only when
 * all are present; otherwise it throws, naming the first missing ID. The fields are public and
 * final, so callers read the views directly and cannot replace them.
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
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class HeraReferralBonusCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView textViewContractInfo;

  @NonNull
  public final TextView textViewProfileLabel;

  @NonNull
  public final HeraTextViewGradient textViewReferralBonusAmount;

  @NonNull
  public final HeraTextViewGradient textViewReferralBonusLabel;

  private HeraReferralBonusCardItemBinding(@NonNull View rootView,
      @NonNull ImageView imageViewArrow, @NonNull LinearLayout layoutCard,
      @NonNull TextView textViewContractInfo, @NonNull TextView textViewProfileLabel,
      @NonNull HeraTextViewGradient textViewReferralBonusAmount,
      @NonNull HeraTextViewGradient textViewReferralBonusLabel) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.layoutCard = layoutCard;
    this.textViewContractInfo = textViewContractInfo;
    this.textViewProfileLabel = textViewProfileLabel;
    this.textViewReferralBonusAmount = textViewReferralBonusAmount;
    this.textViewReferralBonusLabel = textViewReferralBonusLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraReferralBonusCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent becomes the binding root, so getRoot returns the parent, and bind also searches
    // any other children the parent already had.
    inflater.inflate(R.layout.hera_referral_bonus_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraReferralBonusCardItemBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id already
    // set. A successful pass returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // This ID uses an underscore while the field is camel case. Renaming the ID in the layout
      // would leave R.id.layout_card undefined here.
      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.textViewContractInfo;
      TextView textViewContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewContractInfo == null) {
        break missingId;
      }

      id = R.id.textViewProfileLabel;
      TextView textViewProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileLabel == null) {
        break missingId;
      }

      id = R.id.textViewReferralBonusAmount;
      // The result is cast to HeraTextViewGradient, so a plain TextView with this ID throws a
      // ClassCastException instead of the missing-view error.
      HeraTextViewGradient textViewReferralBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralBonusAmount == null) {
        break missingId;
      }

      id = R.id.textViewReferralBonusLabel;
      HeraTextViewGradient textViewReferralBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralBonusLabel == null) {
        break missingId;
      }

      return new HeraReferralBonusCardItemBinding(rootView, imageViewArrow, layoutCard,
          textViewContractInfo, textViewProfileLabel, textViewReferralBonusAmount,
          textViewReferralBonusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
