/*
 * Gives typed access to the thirteen views of R.layout.fragment_supply_detail_active, among them a
 * Barrier, a plain View and a FragmentContainerView alongside the cards, buttons and titles.
 * inflate builds the layout and passes its root to bind; bind finds each view by id in field order
 * and stops at the first one missing, throwing NullPointerException with that view's resource
 * name. Only when all thirteen are found does the private constructor run, so every field of a
 * returned instance is non-null.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButton;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.detailImage.HeraCardDetailImage;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;
import it.eldato.app.uikit.components.selector.HeraSelector;

public final class FragmentSupplyDetailActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing itself, but it is still a required view: a layout without it makes
   * bind throw.
   */
  @NonNull
  public final Barrier barrierSelector;

  @NonNull
  public final Button buttonConsumptionList;

  @NonNull
  public final HeraButton buttonManageSupply;

  @NonNull
  public final HeraCardDetailImage cardConsumptionDiary;

  @NonNull
  public final HeraDetailCard cardFastCheckup;

  @NonNull
  public final HeraDetailCard cardMeterReading;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the binding; only its
   * presence is checked.
   */
  @NonNull
  public final View consumptionDiaryBackground;

  /**
   * Only located by this class; nothing here adds or replaces a fragment inside the container.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerConsumption;

  @NonNull
  public final HeraProgressIndicator progressIndicatorConsumptionDiary;

  @NonNull
  public final HeraSelector selectorPeriod;

  @NonNull
  public final TextView textViewConsumptionDiaryTitle;

  @NonNull
  public final TextView textViewConsumptionTitle;

  @NonNull
  public final TextView textViewPeriods;

  /**
   * Private; instances come only from bind, after every argument has been found non-null.
   */
  private FragmentSupplyDetailActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSelector, @NonNull Button buttonConsumptionList,
      @NonNull HeraButton buttonManageSupply, @NonNull HeraCardDetailImage cardConsumptionDiary,
      @NonNull HeraDetailCard cardFastCheckup, @NonNull HeraDetailCard cardMeterReading,
      @NonNull View consumptionDiaryBackground,
      @NonNull FragmentContainerView fragmentContainerConsumption,
      @NonNull HeraProgressIndicator progressIndicatorConsumptionDiary,
      @NonNull HeraSelector selectorPeriod, @NonNull TextView textViewConsumptionDiaryTitle,
      @NonNull TextView textViewConsumptionTitle, @NonNull TextView textViewPeriods) {
    this.rootView = rootView;
    this.barrierSelector = barrierSelector;
    this.buttonConsumptionList = buttonConsumptionList;
    this.buttonManageSupply = buttonManageSupply;
    this.cardConsumptionDiary = cardConsumptionDiary;
    this.cardFastCheckup = cardFastCheckup;
    this.cardMeterReading = cardMeterReading;
    this.consumptionDiaryBackground = consumptionDiaryBackground;
    this.fragmentContainerConsumption = fragmentContainerConsumption;
    this.progressIndicatorConsumptionDiary = progressIndicatorConsumptionDiary;
    this.selectorPeriod = selectorPeriod;
    this.textViewConsumptionDiaryTitle = textViewConsumptionDiaryTitle;
    this.textViewConsumptionTitle = textViewConsumptionTitle;
    this.textViewPeriods = textViewPeriods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyDetailActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent-derived layout params and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyDetailActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated view itself; parent is passed
    // only so layout params fit it, and the add happens below when requested.
    View root = inflater.inflate(R.layout.fragment_supply_detail_active, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyDetailActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the id just tried, which the code
    // after the block uses for the message.
    missingId: {
      // Lookup order decides what is reported: with both barrierSelector and textViewPeriods
      // absent, the message names barrierSelector only.
      id = R.id.barrierSelector;
      Barrier barrierSelector = ViewBindings.findChildViewById(rootView, id);
      if (barrierSelector == null) {
        break missingId;
      }

      id = R.id.buttonConsumptionList;
      Button buttonConsumptionList = ViewBindings.findChildViewById(rootView, id);
      if (buttonConsumptionList == null) {
        break missingId;
      }

      id = R.id.buttonManageSupply;
      // A view with this id of a class other than HeraButton is not caught by the null check; the
      // assignment from the generic lookup throws ClassCastException instead.
      HeraButton buttonManageSupply = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageSupply == null) {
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

      id = R.id.consumptionDiaryBackground;
      View consumptionDiaryBackground = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDiaryBackground == null) {
        break missingId;
      }

      id = R.id.fragmentContainerConsumption;
      FragmentContainerView fragmentContainerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConsumption == null) {
        break missingId;
      }

      id = R.id.progressIndicatorConsumptionDiary;
      HeraProgressIndicator progressIndicatorConsumptionDiary = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorConsumptionDiary == null) {
        break missingId;
      }

      id = R.id.selectorPeriod;
      HeraSelector selectorPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectorPeriod == null) {
        break missingId;
      }

      id = R.id.textViewConsumptionDiaryTitle;
      TextView textViewConsumptionDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsumptionDiaryTitle == null) {
        break missingId;
      }

      id = R.id.textViewConsumptionTitle;
      TextView textViewConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsumptionTitle == null) {
        break missingId;
      }

      id = R.id.textViewPeriods;
      TextView textViewPeriods = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriods == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentSupplyDetailActiveBinding((ConstraintLayout) rootView, barrierSelector,
          buttonConsumptionList, buttonManageSupply, cardConsumptionDiary, cardFastCheckup,
          cardMeterReading, consumptionDiaryBackground, fragmentContainerConsumption,
          progressIndicatorConsumptionDiary, selectorPeriod, textViewConsumptionDiaryTitle,
          textViewConsumptionTitle, textViewPeriods);
    }
    // Turns the failing id into a name of the form package:id/entry, e.g. one ending in
    // id/selectorPeriod when that selector is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
