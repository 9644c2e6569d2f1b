/*
 * Binds the referral-bonus list row, whose layout root is the referral bonus card itself. The card
 * is exposed both through getRoot and through the public invitedFriendCard field, and these hold
 * the same object. Inflating by either overload ends in bind, which does a null check and a cast.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.referral.HeraReferralBonusCard;

public final class RecyclerviewItemReferralBonusListBinding implements ViewBinding {
  @NonNull
  private final HeraReferralBonusCard rootView;

  /**
   * The same card that getRoot returns, under a row-specific name.
   */
  @NonNull
  public final HeraReferralBonusCard invitedFriendCard;

  private RecyclerviewItemReferralBonusListBinding(@NonNull HeraReferralBonusCard rootView,
      @NonNull HeraReferralBonusCard invitedFriendCard) {
    this.rootView = rootView;
    this.invitedFriendCard = invitedFriendCard;
  }

  @Override
  @NonNull
  public HeraReferralBonusCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemReferralBonusListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemReferralBonusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation against parent gives the card layout params that fit the parent while
    // still returning the card.
    View root = inflater.inflate(R.layout.recyclerview_item_referral_bonus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemReferralBonusListBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull only guides tools and does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another class throws ClassCastException, so bind only accepts the card layout's
    // root.
    HeraReferralBonusCard invitedFriendCard = (HeraReferralBonusCard) rootView;

    return new RecyclerviewItemReferralBonusListBinding((HeraReferralBonusCard) rootView,
        invitedFriendCard);
  }
}
