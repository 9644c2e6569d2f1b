/*
 * Wraps one inflated card layout that holds a manage button and two text views, and gives typed,
 * non-null access to each. Both inflate overloads create the view tree and then hand it to bind,
 * so every instance passes through the same lookup. bind can also wrap a tree inflated elsewhere.
 * Once constructed, all fields refer to the same tree as getRoot and never change.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewCardPnOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonManageOffer;

  @NonNull
  public final TextView textViewSubTitleManageOffer;

  @NonNull
  public final TextView textviewTitleManageOffer;

  private ViewCardPnOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonManageOffer, @NonNull TextView textViewSubTitleManageOffer,
      @NonNull TextView textviewTitleManageOffer) {
    this.rootView = rootView;
    this.buttonManageOffer = buttonManageOffer;
    this.textViewSubTitleManageOffer = textViewSubTitleManageOffer;
    this.textviewTitleManageOffer = textviewTitleManageOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPnOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPnOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so attachToParent true with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.view_card_pn_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPnOfferBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonManageOffer;
      Button buttonManageOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageOffer == null) {
        break missingId;
      }

      id = R.id.textViewSubTitleManageOffer;
      TextView textViewSubTitleManageOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleManageOffer == null) {
        break missingId;
      }

      id = R.id.textviewTitleManageOffer;
      TextView textviewTitleManageOffer = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleManageOffer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewCardPnOfferBinding((ConstraintLayout) rootView, buttonManageOffer,
          textViewSubTitleManageOffer, textviewTitleManageOffer);
    }
    // id still holds the id whose lookup failed. For example, a missing title gives a name like
    // package:id/textviewTitleManageOffer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
