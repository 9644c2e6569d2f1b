/*
 * Wraps the recyclerview_item_bill_grouping_list layout, whose only view is a HeraBillGroupingCard
 * root. Both inflate overloads end in bind, which casts that root and keeps the one object in both
 * rootView and billGroupingCard, so only a null or wrongly typed root can fail.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.bill.grouping.HeraBillGroupingCard;

public final class RecyclerviewItemBillGroupingListBinding implements ViewBinding {
  @NonNull
  private final HeraBillGroupingCard rootView;

  @NonNull
  public final HeraBillGroupingCard billGroupingCard;

  private RecyclerviewItemBillGroupingListBinding(@NonNull HeraBillGroupingCard rootView,
      @NonNull HeraBillGroupingCard billGroupingCard) {
    this.rootView = rootView;
    this.billGroupingCard = billGroupingCard;
  }

  @Override
  @NonNull
  public HeraBillGroupingCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemBillGroupingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemBillGroupingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card rather than parent, which still supplies
    // LayoutParams; attaching happens below if requested.
    View root = inflater.inflate(R.layout.recyclerview_item_bill_grouping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemBillGroupingListBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; the cast throws ClassCastException for any other root type.
    HeraBillGroupingCard billGroupingCard = (HeraBillGroupingCard) rootView;

    return new RecyclerviewItemBillGroupingListBinding((HeraBillGroupingCard) rootView,
        billGroupingCard);
  }
}
