/*
 * Binds the consumption diary layout to typed fields. Either inflate method builds the view tree
 * from R.layout.fragment_consumption_diary and passes its root to bind. bind looks up twenty-six
 * descendant views by id and hands them to the private constructor. Four of those views (card_1,
 * card_2, card_3 and card_5) are wrapped in the binding classes of included layouts instead of
 * being stored as plain views. The root must be a NestedScrollView, and every id must be found;
 * the first id that is absent stops binding with a NullPointerException that names it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButton;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.detailImage.HeraCardDetailImage;
import it.eldato.app.uikit.components.card.hera2g.changeDetail.Hera2GChangeDetailCard;
import it.eldato.app.uikit.components.card.hera2g.pn.Hera2GExplorePunCard;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

/**
 * An instance holds only final view references into one inflated tree, so what is set through
 * these fields shows up in the tree that getRoot returns. Because the constructor is private, the
 * only way to get an instance is through bind, directly or by way of inflate.
 */
public final class FragmentConsumptionDiaryBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, already cast, so callers get the scroll view
   * without a second cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and assigned once. A field can be read without a null check
   * because bind refuses to build an instance while any lookup is still null.
   */
  @NonNull
  public final FragmentContainerView DDCHeader;

  @NonNull
  public final HeraButton buttonManageSupply;

  /**
   * card1 and card2 hold the binding of the included comparison card layout rather than its root
   * view. Reach the inner views through these bindings, for example card1.getRoot() for the card
   * view itself.
   */
  @NonNull
  public final Hera2gCardDiaryConsumptionComparisonBinding card1;

  @NonNull
  public final Hera2gCardDiaryConsumptionComparisonBinding card2;

  /**
   * card3 and card5 are bindings of the included mini chart card layout, built the same way as
   * card1 and card2.
   */
  @NonNull
  public final Hera2gCardDiaryConsumptionMiniChartBinding card3;

  @NonNull
  public final Hera2gCardDiaryConsumptionMiniChartBinding card5;

  @NonNull
  public final ConstraintLayout cardChange;

  @NonNull
  public final ConstraintLayout cardChange2;

  @NonNull
  public final HeraCardDetailImage cardConsumptionDiary;

  @NonNull
  public final HeraDetailCard cardFastCheckup;

  @NonNull
  public final HeraDetailCard cardMeterReading;

  @NonNull
  public final ConstraintLayout consumptionDiaryContainer;

  @NonNull
  public final ConstraintLayout containerFaccine;

  @NonNull
  public final Hera2GExplorePunCard explorePNCard;

  @NonNull
  public final FragmentContainerView fragmentAdviceSlider;

  @NonNull
  public final Hera2GChangeDetailCard offerManageCard;

  @NonNull
  public final HeraProgressIndicator progressCircular;

  @NonNull
  public final ConstraintLayout seconodContainer;

  @NonNull
  public final TextView subTextSeconod;

  @NonNull
  public final TextView subTitoloDiario;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textViewConsumptionDiaryTitle;

  @NonNull
  public final TextView textViewSubTitleManageOffer;

  @NonNull
  public final TextView textviewTitleManageOffer;

  @NonNull
  public final TextView tvApprofondisci;

  @NonNull
  public final View viewHeaderExtension;

  /**
   * This constructor only stores its arguments and checks nothing. bind is its sole caller and
   * calls it only after all twenty-six lookups have succeeded.
   */
  private FragmentConsumptionDiaryBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView DDCHeader, @NonNull HeraButton buttonManageSupply,
      @NonNull Hera2gCardDiaryConsumptionComparisonBinding card1,
      @NonNull Hera2gCardDiaryConsumptionComparisonBinding card2,
      @NonNull Hera2gCardDiaryConsumptionMiniChartBinding card3,
      @NonNull Hera2gCardDiaryConsumptionMiniChartBinding card5,
      @NonNull ConstraintLayout cardChange, @NonNull ConstraintLayout cardChange2,
      @NonNull HeraCardDetailImage cardConsumptionDiary, @NonNull HeraDetailCard cardFastCheckup,
      @NonNull HeraDetailCard cardMeterReading,
      @NonNull ConstraintLayout consumptionDiaryContainer,
      @NonNull ConstraintLayout containerFaccine, @NonNull Hera2GExplorePunCard explorePNCard,
      @NonNull FragmentContainerView fragmentAdviceSlider,
      @NonNull Hera2GChangeDetailCard offerManageCard,
      @NonNull HeraProgressIndicator progressCircular,
      @NonNull ConstraintLayout seconodContainer, @NonNull TextView subTextSeconod,
      @NonNull TextView subTitoloDiario, @NonNull TextView textView11,
      @NonNull TextView textViewConsumptionDiaryTitle,
      @NonNull TextView textViewSubTitleManageOffer, @NonNull TextView textviewTitleManageOffer,
      @NonNull TextView tvApprofondisci, @NonNull View viewHeaderExtension) {
    this.rootView = rootView;
    this.DDCHeader = DDCHeader;
    this.buttonManageSupply = buttonManageSupply;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card5 = card5;
    this.cardChange = cardChange;
    this.cardChange2 = cardChange2;
    this.cardConsumptionDiary = cardConsumptionDiary;
    this.cardFastCheckup = cardFastCheckup;
    this.cardMeterReading = cardMeterReading;
    this.consumptionDiaryContainer = consumptionDiaryContainer;
    this.containerFaccine = containerFaccine;
    this.explorePNCard = explorePNCard;
    this.fragmentAdviceSlider = fragmentAdviceSlider;
    this.offerManageCard = offerManageCard;
    this.progressCircular = progressCircular;
    this.seconodContainer = seconodContainer;
    this.subTextSeconod = subTextSeconod;
    this.subTitoloDiario = subTitoloDiario;
    this.textView11 = textView11;
    this.textViewConsumptionDiaryTitle = textViewConsumptionDiaryTitle;
    this.textViewSubTitleManageOffer = textViewSubTitleManageOffer;
    this.textviewTitleManageOffer = textviewTitleManageOffer;
    this.tvApprofondisci = tvApprofondisci;
    this.viewHeaderExtension = viewHeaderExtension;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root that bind received, so a fragment can use it as its content view and reach
    // the children through the public fields.
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params for the root. The
   * root's layout_width and layout_height attributes therefore have no effect until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentConsumptionDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, because with true it would return the
    // parent instead of the layout root. bind needs the layout root both for its id lookups and
    // for the NestedScrollView cast. The parent is still passed so that the root gets layout
    // params that match that container.
    View root = inflater.inflate(R.layout.fragment_consumption_diary, parent, false);
    // Passing attachToParent true requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any expected id, the NullPointerException thrown by bind comes
    // out of inflate as well.
    return bind(root);
  }

  /**
   * Looks the ids up one at a time in a fixed order that follows the constructor's parameter list.
   * The lookups stop at the first miss, so a later id is never checked once an earlier one fails.
   * rootView must be the root of this layout; a view of any other type fails the cast even when
   * every id is found.
   */
  @NonNull
  public static FragmentConsumptionDiaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every path that finds all the views returns from inside this block. Control can reach the
    // code after the block only through a break, with id still holding the id that failed.
    missingId: {
      id = R.id.DDCHeader;
      FragmentContainerView DDCHeader = ViewBindings.findChildViewById(rootView, id);
      if (DDCHeader == null) {
        break missingId;
      }

      id = R.id.buttonManageSupply;
      HeraButton buttonManageSupply = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageSupply == null) {
        break missingId;
      }

      id = R.id.card_1;
      // For an included layout, only its root is found here, as a plain View. The next statement
      // turns it into that layout's binding.
      View card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }
      Hera2gCardDiaryConsumptionComparisonBinding binding_card1 = Hera2gCardDiaryConsumptionComparisonBinding.bind(card1);

      id = R.id.card_2;
      View card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }
      Hera2gCardDiaryConsumptionComparisonBinding binding_card2 = Hera2gCardDiaryConsumptionComparisonBinding.bind(card2);

      id = R.id.card_3;
      View card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }
      Hera2gCardDiaryConsumptionMiniChartBinding binding_card3 = Hera2gCardDiaryConsumptionMiniChartBinding.bind(card3);

      id = R.id.card_5;
      View card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }
      Hera2gCardDiaryConsumptionMiniChartBinding binding_card5 = Hera2gCardDiaryConsumptionMiniChartBinding.bind(card5);

      id = R.id.card_change;
      ConstraintLayout cardChange = ViewBindings.findChildViewById(rootView, id);
      if (cardChange == null) {
        break missingId;
      }

      id = R.id.card_change2;
      ConstraintLayout cardChange2 = ViewBindings.findChildViewById(rootView, id);
      if (cardChange2 == null) {
        break missingId;
      }

      id = R.id.cardConsumptionDiary;
      HeraCardDetailImage cardConsumptionDiary = ViewBindings.findChildViewById(rootView, id);
      if (cardConsumptionDiary == null) {
        break missingId;
      }

      id = R.id.cardFastCheckup;
      HeraDetailCard cardFastCheckup = ViewBindings.findChildViewById(rootView, id);
      if (cardFastCheckup == null) {
        break missingId;
      }

      id = R.id.cardMeterReading;
      HeraDetailCard cardMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (cardMeterReading == null) {
        break missingId;
      }

      id = R.id.consumptionDiaryContainer;
      ConstraintLayout consumptionDiaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDiaryContainer == null) {
        break missingId;
      }

      id = R.id.container_faccine;
      ConstraintLayout containerFaccine = ViewBindings.findChildViewById(rootView, id);
      if (containerFaccine == null) {
        break missingId;
      }

      id = R.id.explorePNCard;
      Hera2GExplorePunCard explorePNCard = ViewBindings.findChildViewById(rootView, id);
      if (explorePNCard == null) {
        break missingId;
      }

      id = R.id.fragmentAdviceSlider;
      FragmentContainerView fragmentAdviceSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdviceSlider == null) {
        break missingId;
      }

      id = R.id.offerManageCard;
      Hera2GChangeDetailCard offerManageCard = ViewBindings.findChildViewById(rootView, id);
      if (offerManageCard == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      HeraProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.seconod_container;
      ConstraintLayout seconodContainer = ViewBindings.findChildViewById(rootView, id);
      if (seconodContainer == null) {
        break missingId;
      }

      id = R.id.sub_text_seconod;
      TextView subTextSeconod = ViewBindings.findChildViewById(rootView, id);
      if (subTextSeconod == null) {
        break missingId;
      }

      id = R.id.sub_titolo_diario;
      TextView subTitoloDiario = ViewBindings.findChildViewById(rootView, id);
      if (subTitoloDiario == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textViewConsumptionDiaryTitle;
      TextView textViewConsumptionDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsumptionDiaryTitle == null) {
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

      id = R.id.tv_approfondisci;
      TextView tvApprofondisci = ViewBindings.findChildViewById(rootView, id);
      if (tvApprofondisci == null) {
        break missingId;
      }

      id = R.id.viewHeaderExtension;
      View viewHeaderExtension = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderExtension == null) {
        break missingId;
      }

      // The cast needs rootView to be a NestedScrollView; any other root type causes a
      // ClassCastException here, even though all ids were found.
      return new FragmentConsumptionDiaryBinding((NestedScrollView) rootView, DDCHeader,
          buttonManageSupply, binding_card1, binding_card2, binding_card3, binding_card5,
          cardChange, cardChange2, cardConsumptionDiary, cardFastCheckup, cardMeterReading,
          consumptionDiaryContainer, containerFaccine, explorePNCard, fragmentAdviceSlider,
          offerManageCard, progressCircular, seconodContainer, subTextSeconod, subTitoloDiario,
          textView11, textViewConsumptionDiaryTitle, textViewSubTitleManageOffer,
          textviewTitleManageOffer, tvApprofondisci, viewHeaderExtension);
    }
    // id is the last id assigned before the break. For example, if card_change2 is absent but
    // card_change is present, id is R.id.card_change2. The message then carries the full resource
    // name of that id, in the package:type/entry form, such as one ending in id/card_change2.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than a null return, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
