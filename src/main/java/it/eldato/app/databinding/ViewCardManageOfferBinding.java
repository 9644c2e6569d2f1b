/*
 * Binds the manage-offer card, whose three text views and one button are found beneath the root by
 * ID. bind checks the button, the subtitle, the title and the card title, in that order. It builds
 * the binding only when all four exist; otherwise it throws on the first missing one, naming its
 * ID.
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

public final class ViewCardManageOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonManageOffer;

  @NonNull
  public final TextView textViewSubTitleManageOffer;

  @NonNull
  public final TextView textviewTitleManageOffer;

  @NonNull
  public final TextView titleMaterialCardViewManageOffer;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ViewCardManageOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonManageOffer, @NonNull TextView textViewSubTitleManageOffer,
      @NonNull TextView textviewTitleManageOffer,
      @NonNull TextView titleMaterialCardViewManageOffer) {
    this.rootView = rootView;
    this.buttonManageOffer = buttonManageOffer;
    this.textViewSubTitleManageOffer = textViewSubTitleManageOffer;
    this.textviewTitleManageOffer = textviewTitleManageOffer;
    this.titleMaterialCardViewManageOffer = titleMaterialCardViewManageOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardManageOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller attaches it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardManageOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_manage_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardManageOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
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

      // Last check. A layout lacking only this view still fails the whole bind, because every
      // field is required.
      id = R.id.titleMaterialCardViewManageOffer;
      TextView titleMaterialCardViewManageOffer = ViewBindings.findChildViewById(rootView, id);
      if (titleMaterialCardViewManageOffer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewCardManageOfferBinding((ConstraintLayout) rootView, buttonManageOffer,
          textViewSubTitleManageOffer, textviewTitleManageOffer, titleMaterialCardViewManageOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
