/*
 * Gives typed access to the two detail cards, the message card and the two titles of
 * R.layout.fragment_supply_detail_env_tari_active. inflate builds the layout and passes its root
 * to bind, which finds the five views by id in field order, throws NullPointerException naming the
 * first one missing, and otherwise builds an instance whose fields are all non-null.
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
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class FragmentSupplyDetailEnvTariActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardDetailInfo and cardServices share a type and differ only by id, so the binding cannot tell
   * them apart by class: if their ids were swapped in the layout, bind would still succeed with
   * each field pointing at the other card.
   */
  @NonNull
  public final HeraDetailCard cardDetailInfo;

  @NonNull
  public final HeraMessageCard cardMessageHowToPay;

  @NonNull
  public final HeraDetailCard cardServices;

  @NonNull
  public final TextView textViewInfoTitle;

  @NonNull
  public final TextView textViewOtherTitle;

  private FragmentSupplyDetailEnvTariActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraDetailCard cardDetailInfo, @NonNull HeraMessageCard cardMessageHowToPay,
      @NonNull HeraDetailCard cardServices, @NonNull TextView textViewInfoTitle,
      @NonNull TextView textViewOtherTitle) {
    this.rootView = rootView;
    this.cardDetailInfo = cardDetailInfo;
    this.cardMessageHowToPay = cardMessageHowToPay;
    this.cardServices = cardServices;
    this.textViewInfoTitle = textViewInfoTitle;
    this.textViewOtherTitle = textViewOtherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyDetailEnvTariActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyDetailEnvTariActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root; parent, if given,
    // still informs its layout params.
    View root = inflater.inflate(R.layout.fragment_supply_detail_env_tari_active, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyDetailEnvTariActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out with id left at the id that failed; if only textViewOtherTitle were
    // absent, the first four lookups pass and the fifth reports it.
    missingId: {
      id = R.id.cardDetailInfo;
      HeraDetailCard cardDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailInfo == null) {
        break missingId;
      }

      id = R.id.cardMessageHowToPay;
      HeraMessageCard cardMessageHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageHowToPay == null) {
        break missingId;
      }

      id = R.id.cardServices;
      HeraDetailCard cardServices = ViewBindings.findChildViewById(rootView, id);
      if (cardServices == null) {
        break missingId;
      }

      id = R.id.textViewInfoTitle;
      TextView textViewInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoTitle == null) {
        break missingId;
      }

      id = R.id.textViewOtherTitle;
      TextView textViewOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentSupplyDetailEnvTariActiveBinding((ConstraintLayout) rootView,
          cardDetailInfo, cardMessageHowToPay, cardServices, textViewInfoTitle, textViewOtherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
