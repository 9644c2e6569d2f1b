/*
 * Binds the seven required children of the fragment_hera_2g_bd_fixed_offer_detail layout to public
 * final fields, while the ConstraintLayout root stays private and is returned by getRoot. Both
 * inflate overloads end in bind. bind looks the children up under the root one id at a time,
 * casting each to its field's type, and builds the binding only once all seven are present.
 * Otherwise it throws a NullPointerException naming the id that was not found.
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
import it.eldato.app.uikit.components.card.hera2g.changeDetail.Hera2GChangeDetailCard;

public final class FragmentHera2gBdFixedOfferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Hera2GChangeDetailCard changeBandCard;

  @NonNull
  public final Button explorePunLinkButton;

  @NonNull
  public final View imageViewHeaderRounded;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View verticalSeparator;

  @NonNull
  public final View view4;

  private FragmentHera2gBdFixedOfferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Hera2GChangeDetailCard changeBandCard, @NonNull Button explorePunLinkButton,
      @NonNull View imageViewHeaderRounded, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull View verticalSeparator, @NonNull View view4) {
    this.rootView = rootView;
    this.changeBandCard = changeBandCard;
    this.explorePunLinkButton = explorePunLinkButton;
    this.imageViewHeaderRounded = imageViewHeaderRounded;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.verticalSeparator = verticalSeparator;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast to use
    // constraint-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentHera2gBdFixedOfferDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gBdFixedOfferDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which would then return the parent instead
    // of the layout root; adding the view by hand keeps bind working on the root itself.
    View root = inflater.inflate(R.layout.fragment_hera_2g_bd_fixed_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gBdFixedOfferDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several views are absent: with both
      // textView7 and view4 missing, only textView7 is named, because the block exits on the first
      // null.
      id = R.id.changeBandCard;
      Hera2GChangeDetailCard changeBandCard = ViewBindings.findChildViewById(rootView, id);
      if (changeBandCard == null) {
        break missingId;
      }

      id = R.id.explorePunLinkButton;
      Button explorePunLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (explorePunLinkButton == null) {
        break missingId;
      }

      id = R.id.imageViewHeaderRounded;
      View imageViewHeaderRounded = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderRounded == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top view is a ConstraintLayout; any other root type
      // raises a ClassCastException.
      return new FragmentHera2gBdFixedOfferDetailBinding((ConstraintLayout) rootView,
          changeBandCard, explorePunLinkButton, imageViewHeaderRounded, textView7, textView8,
          verticalSeparator, view4);
    }
    // getResourceName turns the id that stopped the block into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
