/*
 * Binds the fragment_hera_2g_consumption_inner layout, a ConstraintLayout holding sixteen required
 * children, four of them FragmentContainerView hosts. inflate builds the tree and hands its root
 * to bind, which looks every child up under the root in a fixed order. It stops at the first
 * absent child by throwing a NullPointerException with that id's name. One child,
 * expandFixVarConsumptions, is not stored as a view: bind wraps it in a
 * CardExpandH2gFixVarBinding, and the field exposes that nested binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.hera2g.changeDetail.Hera2GChangeDetailCard;
import it.eldato.app.uikit.components.card.hera2g.pn.Hera2GExplorePunCard;
import it.eldato.app.uikit.components.selector.HeraSelector;

public final class FragmentHera2gConsumptionInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarFilter;

  @NonNull
  public final FragmentContainerView chartDetail;

  @NonNull
  public final View chartSeparator;

  @NonNull
  public final FlexboxLayout dateSelector;

  /**
   * Holds the nested binding that bind builds from the expandFixVarConsumptions view, not the view
   * itself.
   */
  @NonNull
  public final CardExpandH2gFixVarBinding expandFixVarConsumptions;

  @NonNull
  public final Hera2GExplorePunCard explorePNCard;

  @NonNull
  public final TextView fixVarConsumptionsLegendComment;

  @NonNull
  public final FragmentContainerView fragmentContainerConsumptionHeader;

  @NonNull
  public final FragmentContainerView fragmentContainerConsumptionLegend;

  @NonNull
  public final FragmentContainerView fragmentDateSelector;

  @NonNull
  public final Hera2GChangeDetailCard offerManageCard;

  /**
   * progressIndicator and progressIndicator2 are distinct views with separate ids; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final CircularProgressIndicator progressIndicator2;

  @NonNull
  public final HeraSelector selectorPeriod;

  @NonNull
  public final TextView textViewSubTitleManageOffer;

  /**
   * Mind the lower-case v in textviewTitleManageOffer next to textViewSubTitleManageOffer: each
   * field name matches the id that bind looks up for it.
   */
  @NonNull
  public final TextView textviewTitleManageOffer;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentHera2gConsumptionInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarFilter, @NonNull FragmentContainerView chartDetail,
      @NonNull View chartSeparator, @NonNull FlexboxLayout dateSelector,
      @NonNull CardExpandH2gFixVarBinding expandFixVarConsumptions,
      @NonNull Hera2GExplorePunCard explorePNCard,
      @NonNull TextView fixVarConsumptionsLegendComment,
      @NonNull FragmentContainerView fragmentContainerConsumptionHeader,
      @NonNull FragmentContainerView fragmentContainerConsumptionLegend,
      @NonNull FragmentContainerView fragmentDateSelector,
      @NonNull Hera2GChangeDetailCard offerManageCard,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull CircularProgressIndicator progressIndicator2, @NonNull HeraSelector selectorPeriod,
      @NonNull TextView textViewSubTitleManageOffer, @NonNull TextView textviewTitleManageOffer) {
    this.rootView = rootView;
    this.calendarFilter = calendarFilter;
    this.chartDetail = chartDetail;
    this.chartSeparator = chartSeparator;
    this.dateSelector = dateSelector;
    this.expandFixVarConsumptions = expandFixVarConsumptions;
    this.explorePNCard = explorePNCard;
    this.fixVarConsumptionsLegendComment = fixVarConsumptionsLegendComment;
    this.fragmentContainerConsumptionHeader = fragmentContainerConsumptionHeader;
    this.fragmentContainerConsumptionLegend = fragmentContainerConsumptionLegend;
    this.fragmentDateSelector = fragmentDateSelector;
    this.offerManageCard = offerManageCard;
    this.progressIndicator = progressIndicator;
    this.progressIndicator2 = progressIndicator2;
    this.selectorPeriod = selectorPeriod;
    this.textViewSubTitleManageOffer = textViewSubTitleManageOffer;
    this.textviewTitleManageOffer = textviewTitleManageOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHera2gConsumptionInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gConsumptionInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; parent, if given, still
    // supplies layout params, and the addView below needs it to be non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_hera_2g_consumption_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gConsumptionInnerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // These lookups run in a fixed order that decides the reported id: with calendarFilter
      // present and chartDetail absent, the block exits with id equal to R.id.chartDetail.
      id = R.id.calendarFilter;
      ImageView calendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilter == null) {
        break missingId;
      }

      id = R.id.chartDetail;
      FragmentContainerView chartDetail = ViewBindings.findChildViewById(rootView, id);
      if (chartDetail == null) {
        break missingId;
      }

      id = R.id.chartSeparator;
      View chartSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chartSeparator == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      FlexboxLayout dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.expandFixVarConsumptions;
      // Looked up as a plain View because the field stores the nested binding built from it; the
      // null check here covers only this view.
      View expandFixVarConsumptions = ViewBindings.findChildViewById(rootView, id);
      if (expandFixVarConsumptions == null) {
        break missingId;
      }
      // The nested bind runs before explorePNCard and the later children are looked up, so it
      // executes even if a later lookup then breaks out of the block and the binding is discarded.
      CardExpandH2gFixVarBinding binding_expandFixVarConsumptions = CardExpandH2gFixVarBinding.bind(expandFixVarConsumptions);

      id = R.id.explorePNCard;
      Hera2GExplorePunCard explorePNCard = ViewBindings.findChildViewById(rootView, id);
      if (explorePNCard == null) {
        break missingId;
      }

      id = R.id.fixVarConsumptionsLegendComment;
      TextView fixVarConsumptionsLegendComment = ViewBindings.findChildViewById(rootView, id);
      if (fixVarConsumptionsLegendComment == null) {
        break missingId;
      }

      id = R.id.fragmentContainerConsumptionHeader;
      FragmentContainerView fragmentContainerConsumptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConsumptionHeader == null) {
        break missingId;
      }

      id = R.id.fragmentContainerConsumptionLegend;
      FragmentContainerView fragmentContainerConsumptionLegend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConsumptionLegend == null) {
        break missingId;
      }

      id = R.id.fragmentDateSelector;
      FragmentContainerView fragmentDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateSelector == null) {
        break missingId;
      }

      id = R.id.offerManageCard;
      Hera2GChangeDetailCard offerManageCard = ViewBindings.findChildViewById(rootView, id);
      if (offerManageCard == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The assignment's type acts as a cast: a view with this id of another class raises a
      // ClassCastException instead of the missing-view error.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressIndicator2;
      CircularProgressIndicator progressIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator2 == null) {
        break missingId;
      }

      id = R.id.selectorPeriod;
      HeraSelector selectorPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectorPeriod == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; the constructor receives the
      // nested binding in place of the raw expandFixVarConsumptions view.
      return new FragmentHera2gConsumptionInnerBinding((ConstraintLayout) rootView, calendarFilter,
          chartDetail, chartSeparator, dateSelector, binding_expandFixVarConsumptions,
          explorePNCard, fixVarConsumptionsLegendComment, fragmentContainerConsumptionHeader,
          fragmentContainerConsumptionLegend, fragmentDateSelector, offerManageCard,
          progressIndicator, progressIndicator2, selectorPeriod, textViewSubTitleManageOffer,
          textviewTitleManageOffer);
    }
    // id still names the lookup that failed; getResourceName gives its package:type/entry form, so
    // the entry part is selectorPeriod when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
