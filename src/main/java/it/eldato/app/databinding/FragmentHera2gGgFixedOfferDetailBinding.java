/*
 * Gives typed access to the seven named child views of the fragment_hera_2g_gg_fixed_offer_detail
 * layout, whose root is a ConstraintLayout. The inflate overloads funnel into bind, which checks
 * every child id in a fixed order. It builds the object only after all of them are found, then
 * casts the root. The first missing id stops the checks and is reported by resource name in a
 * NullPointerException.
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

public final class FragmentHera2gGgFixedOfferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several ids here, such as changeBandCard and textView7, are also bound by other classes in
   * this package. R.id constants are shared across layouts, and each lookup is confined to the
   * rootView passed to bind, so these bindings do not interfere with one another.
   */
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

  /**
   * Private so that instances exist only through bind, where every argument has already been
   * checked against null.
   */
  private FragmentHera2gGgFixedOfferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Hera2GChangeDetailCard changeBandCard, @NonNull Button explorePunLinkButton,
      @NonNull View imageViewHeaderRounded, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull View verticalSeparator, @NonNull View view4) {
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
    return rootView;
  }

  @NonNull
  public static FragmentHera2gGgFixedOfferDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's own layout attributes get no container to produce
    // LayoutParams from, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gGgFixedOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view, not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_hera_2g_gg_fixed_offer_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gGgFixedOfferDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check exits this block with id naming the missing view. For instance, if only view4
    // is absent, the first six checks pass and id ends as R.id.view4.
    missingId: {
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

      return new FragmentHera2gGgFixedOfferDetailBinding((ConstraintLayout) rootView,
          changeBandCard, explorePunLinkButton, imageViewHeaderRounded, textView7, textView8,
          verticalSeparator, view4);
    }
    // Resolves the id to its resource name so the thrown message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
