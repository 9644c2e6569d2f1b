/*
 * Binds the fragment_hera_2g_bd_discount_detail layout, whose root is a LinearLayout, to typed
 * fields: a NestedScrollView, two app cards, a Button, two TextViews and three plain Views.
 * inflate inflates without attaching, adds the root to parent only when attachToParent is true,
 * and passes it to bind. bind finds each child below the root in a fixed order and either returns
 * the filled holder or throws a NullPointerException naming the first id it could not find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.hera2g.changeDetail.Hera2GChangeDetailCard;
import it.eldato.app.uikit.components.card.hera2g.programmedDays.Hera2GDiscountedDaysCard;

public final class FragmentHera2gBdDiscountDetailBinding implements ViewBinding {
  /**
   * Typed LinearLayout; bind casts the root to it only after every child lookup succeeds, so a
   * different root class fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bdDetail is itself one of the children found by id; the lookup searches all descendants of the
   * root, so the other views are found whether they sit inside it or beside it.
   */
  @NonNull
  public final NestedScrollView bdDetail;

  /**
   * Both card fields use app classes, so the layout elements with these ids must be those classes
   * or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Hera2GDiscountedDaysCard cardBDDaysDiscounted;

  @NonNull
  public final Hera2GChangeDetailCard changeBandCard;

  @NonNull
  public final Button explorePunLinkButton;

  /**
   * This field, verticalSeparator and view4 are held as plain View, so any view class in the
   * layout fits these ids and only View methods are reachable without a cast.
   */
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
   * Arguments are positional; textView7 and textView8, and the three View parameters, share types,
   * so swapping them in bind's call still compiles but binds the wrong views.
   */
  private FragmentHera2gBdDiscountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView bdDetail, @NonNull Hera2GDiscountedDaysCard cardBDDaysDiscounted,
      @NonNull Hera2GChangeDetailCard changeBandCard, @NonNull Button explorePunLinkButton,
      @NonNull View imageViewHeaderRounded, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull View verticalSeparator, @NonNull View view4) {
    this.rootView = rootView;
    this.bdDetail = bdDetail;
    this.cardBDDaysDiscounted = cardBDDaysDiscounted;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHera2gBdDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gBdDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout root for bind to cast
    // rather than the parent; parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_hera_2g_bd_discount_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gBdDiscountDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null: with both bdDetail and view4 absent, the message names
      // only bdDetail.
      id = R.id.bdDetail;
      NestedScrollView bdDetail = ViewBindings.findChildViewById(rootView, id);
      if (bdDetail == null) {
        break missingId;
      }

      id = R.id.cardBDDaysDiscounted;
      Hera2GDiscountedDaysCard cardBDDaysDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (cardBDDaysDiscounted == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups found a view; the root cast here is the last step that
      // can fail.
      return new FragmentHera2gBdDiscountDetailBinding((LinearLayout) rootView, bdDetail,
          cardBDDaysDiscounted, changeBandCard, explorePunLinkButton, imageViewHeaderRounded,
          textView7, textView8, verticalSeparator, view4);
    }
    // id still holds the lookup that broke out; a missing changeBandCard, for example, yields
    // "Missing required view with ID: it.eldato.app:id/changeBandCard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
