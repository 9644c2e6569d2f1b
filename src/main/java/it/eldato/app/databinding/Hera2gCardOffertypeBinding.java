/*
 * Binds the layout hera_2g_card_offertype, whose root is a LinearLayout, to twenty typed child
 * references, including two MaterialCardView containers and the custom Hera2GExplorePunCard and
 * HeraTextViewGradient views. The one-argument inflate delegates to the three-argument one, which
 * inflates without attaching, optionally adds the root to the parent, and hands it to bind. bind
 * resolves each id in declaration order and constructs the binding only after every view has been
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.hera2g.pn.Hera2GExplorePunCard;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class Hera2gCardOffertypeBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; a LinearLayout here means bind must receive a LinearLayout
   * root or its final cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewLayoutConstraintInner;

  @NonNull
  public final MaterialCardView cardViewLayoutContainer;

  /**
   * Typed as LinearLayout, so the view under R.id.constraint_layout_container_Contract must be a
   * LinearLayout for bind to succeed; the same holds for every field whose type differs from what
   * its name suggests.
   */
  @NonNull
  public final LinearLayout constraintLayoutContainerContract;

  @NonNull
  public final LinearLayout constraintLayoutContainerForFlatAndHourPun;

  @NonNull
  public final ConstraintLayout constraintLayoutContainerOfferInfo;

  @NonNull
  public final LinearLayout constraintLayoutHeader;

  @NonNull
  public final MaterialCardView discountCardContainer;

  @NonNull
  public final TextView discountCardTitle;

  /**
   * The custom Hera2GExplorePunCard type means the view found under R.id.explorePNCard has to be
   * an instance of that class; a plain view with the same id makes bind throw ClassCastException
   * at the lookup.
   */
  @NonNull
  public final Hera2GExplorePunCard explorePNCard;

  @NonNull
  public final FrameLayout framelayoutContainerAndroid;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final LinearLayout layoutInformationB;

  @NonNull
  public final ImageView nextDiscountBandIcon;

  @NonNull
  public final TextView textViewSubTitleOfferInfo;

  @NonNull
  public final TextView textViewTitleOfferInfo;

  @NonNull
  public final TextView textviewContractAddress;

  @NonNull
  public final TextView textviewContractNumber;

  @NonNull
  public final TextView textviewTitleForFlatAndHourPun;

  /**
   * Same type rule as explorePNCard: the view under R.id.tv_gradeint_sub_titolo must be a
   * HeraTextViewGradient.
   */
  @NonNull
  public final HeraTextViewGradient tvGradeintSubTitolo;

  private Hera2gCardOffertypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewLayoutConstraintInner,
      @NonNull MaterialCardView cardViewLayoutContainer,
      @NonNull LinearLayout constraintLayoutContainerContract,
      @NonNull LinearLayout constraintLayoutContainerForFlatAndHourPun,
      @NonNull ConstraintLayout constraintLayoutContainerOfferInfo,
      @NonNull LinearLayout constraintLayoutHeader,
      @NonNull MaterialCardView discountCardContainer, @NonNull TextView discountCardTitle,
      @NonNull Hera2GExplorePunCard explorePNCard,
      @NonNull FrameLayout framelayoutContainerAndroid, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewRight, @NonNull LinearLayout layoutInformationB,
      @NonNull ImageView nextDiscountBandIcon, @NonNull TextView textViewSubTitleOfferInfo,
      @NonNull TextView textViewTitleOfferInfo, @NonNull TextView textviewContractAddress,
      @NonNull TextView textviewContractNumber, @NonNull TextView textviewTitleForFlatAndHourPun,
      @NonNull HeraTextViewGradient tvGradeintSubTitolo) {
    // Reached only from bind after all twenty lookups are non-null, so none of these final fields
    // can hold null.
    this.rootView = rootView;
    this.cardViewLayoutConstraintInner = cardViewLayoutConstraintInner;
    this.cardViewLayoutContainer = cardViewLayoutContainer;
    this.constraintLayoutContainerContract = constraintLayoutContainerContract;
    this.constraintLayoutContainerForFlatAndHourPun = constraintLayoutContainerForFlatAndHourPun;
    this.constraintLayoutContainerOfferInfo = constraintLayoutContainerOfferInfo;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.discountCardContainer = discountCardContainer;
    this.discountCardTitle = discountCardTitle;
    this.explorePNCard = explorePNCard;
    this.framelayoutContainerAndroid = framelayoutContainerAndroid;
    this.imageView2 = imageView2;
    this.imageViewRight = imageViewRight;
    this.layoutInformationB = layoutInformationB;
    this.nextDiscountBandIcon = nextDiscountBandIcon;
    this.textViewSubTitleOfferInfo = textViewSubTitleOfferInfo;
    this.textViewTitleOfferInfo = textViewTitleOfferInfo;
    this.textviewContractAddress = textviewContractAddress;
    this.textviewContractNumber = textviewContractNumber;
    this.textviewTitleForFlatAndHourPun = textviewTitleForFlatAndHourPun;
    this.tvGradeintSubTitolo = tvGradeintSubTitolo;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers can
   * use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gCardOffertypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root is inflated without a parent
    // and gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gCardOffertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because the inflater would otherwise return the parent, not
    // the layout root that bind needs to search and cast.
    View root = inflater.inflate(R.layout.hera_2g_card_offertype, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gCardOffertypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at exactly the view
    // that failed; success returns from inside the block and never reaches the throw below.
    missingId: {
      // Resource ids here use mixed naming while the fields use camel case, for example
      // card_view_layout_constraint_inner for cardViewLayoutConstraintInner. The error message
      // therefore shows the resource id, not the field name.
      id = R.id.card_view_layout_constraint_inner;
      LinearLayout cardViewLayoutConstraintInner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayoutConstraintInner == null) {
        break missingId;
      }

      id = R.id.card_view_layout_container;
      MaterialCardView cardViewLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayoutContainer == null) {
        break missingId;
      }

      id = R.id.constraint_layout_container_Contract;
      LinearLayout constraintLayoutContainerContract = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainerContract == null) {
        break missingId;
      }

      id = R.id.constraint_layout_container_forFlatAndHourPun;
      LinearLayout constraintLayoutContainerForFlatAndHourPun = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainerForFlatAndHourPun == null) {
        break missingId;
      }

      id = R.id.constraintLayout_containerOfferInfo;
      ConstraintLayout constraintLayoutContainerOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainerOfferInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayout_header;
      LinearLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.discountCard_container;
      MaterialCardView discountCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCardContainer == null) {
        break missingId;
      }

      id = R.id.discountCardTitle;
      TextView discountCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountCardTitle == null) {
        break missingId;
      }

      id = R.id.explorePNCard;
      Hera2GExplorePunCard explorePNCard = ViewBindings.findChildViewById(rootView, id);
      if (explorePNCard == null) {
        break missingId;
      }

      id = R.id.framelayout_container_android;
      FrameLayout framelayoutContainerAndroid = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutContainerAndroid == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.layout_information_b;
      LinearLayout layoutInformationB = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationB == null) {
        break missingId;
      }

      id = R.id.nextDiscountBandIcon;
      ImageView nextDiscountBandIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextDiscountBandIcon == null) {
        break missingId;
      }

      id = R.id.textViewSubTitleOfferInfo;
      TextView textViewSubTitleOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleOfferInfo == null) {
        break missingId;
      }

      id = R.id.textViewTitleOfferInfo;
      TextView textViewTitleOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleOfferInfo == null) {
        break missingId;
      }

      id = R.id.textviewContractAddress;
      TextView textviewContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewContractAddress == null) {
        break missingId;
      }

      id = R.id.textviewContractNumber;
      TextView textviewContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewContractNumber == null) {
        break missingId;
      }

      id = R.id.textviewTitleForFlatAndHourPun;
      TextView textviewTitleForFlatAndHourPun = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleForFlatAndHourPun == null) {
        break missingId;
      }

      id = R.id.tv_gradeint_sub_titolo;
      HeraTextViewGradient tvGradeintSubTitolo = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeintSubTitolo == null) {
        break missingId;
      }

      // The cast to LinearLayout is done last, so a root of another class surfaces as
      // ClassCastException only when every child exists.
      return new Hera2gCardOffertypeBinding((LinearLayout) rootView, cardViewLayoutConstraintInner,
          cardViewLayoutContainer, constraintLayoutContainerContract,
          constraintLayoutContainerForFlatAndHourPun, constraintLayoutContainerOfferInfo,
          constraintLayoutHeader, discountCardContainer, discountCardTitle, explorePNCard,
          framelayoutContainerAndroid, imageView2, imageViewRight, layoutInformationB,
          nextDiscountBandIcon, textViewSubTitleOfferInfo, textViewTitleOfferInfo,
          textviewContractAddress, textviewContractNumber, textviewTitleForFlatAndHourPun,
          tvGradeintSubTitolo);
    }
    // If the first eleven lookups succeed and R.id.layout_information_b is absent, id holds that
    // value and the message ends with a name of the form package:id/layout_information_b. The
    // search stops there, so later ids such as nextDiscountBandIcon are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
