/*
 * Holds typed references to the views of the fragment_diary_versus_others layout, whose root is a
 * NestedScrollView, so fragment code can reach the children without repeated lookups. The
 * constructor is private, so instances come only from the static inflate overloads or from bind.
 * Both inflate overloads create the view tree from the layout resource and pass it to bind. bind
 * resolves each child by ID and then calls the constructor. Two children, card1 and
 * diaryVsOthersReportBtn, are wrapped in their own binding types instead of being stored as raw
 * views. Every reference is final and set once, so a binding describes one inflated tree;
 * inflating again gives a new binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing this concrete layout
 * type.
 */
public final class FragmentDiaryVersusOthersBinding implements ViewBinding {
  /**
   * The root scroll view is private and reachable only through getRoot(), while every child
   * reference below is a public final field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each bar index N from 1 to 3 has a matching set of fields: barN, layoutBarN,
   * versusYouInfoBarN, versusyouInfoTextBarN, and consumption and unit views that each have an
   * Empty counterpart.
   */
  @NonNull
  public final View bar1;

  @NonNull
  public final View bar2;

  @NonNull
  public final View bar3;

  @NonNull
  public final ImageView calendarFilter;

  /**
   * Nested binding over the view found under R.id.card1, built in bind with that binding's own
   * bind. Its children are reached as card1 followed by its fields, not from this class.
   */
  @NonNull
  public final Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding card1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Java field names are camel-case forms of the resource IDs, so this field maps to container_2.
   * The same holds for layoutBarN and layout_bar_N and for progressCircularGrafico and
   * progress_circular_grafico, so search by both spellings when renaming.
   */
  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final FlexboxLayout dateSelector;

  /**
   * Second nested binding, built from the view with ID diary_vs_others_report_btn.
   */
  @NonNull
  public final CardConsumptionDiaryReportButtonBinding diaryVsOthersReportBtn;

  /**
   * Only the container view is stored; this binding adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentDateSelector;

  @NonNull
  public final ConstraintLayout idContainer;

  @NonNull
  public final ConstraintLayout layoutBar1;

  @NonNull
  public final ConstraintLayout layoutBar2;

  @NonNull
  public final ConstraintLayout layoutBar3;

  /**
   * findChildViewById returns a generic type, so the cast to HeraProgressIndicator happens at the
   * assignment in bind. A view of another class under this ID fails there with ClassCastException,
   * and the same applies to every typed field.
   */
  @NonNull
  public final HeraProgressIndicator progressCircularGrafico;

  /**
   * Stored as found; this binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView tipsForCustomer;

  @NonNull
  public final TextView tvDescriptionTop;

  @NonNull
  public final TextView tvReportsTitle;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final LinearLayout versusOthersChart;

  @NonNull
  public final LinearLayout versusOthersHeader;

  /**
   * The header has two sets, 1 and 2, each with a value view, a separate Decimal view and a unit
   * view. All six must be present for bind to succeed.
   */
  @NonNull
  public final TextView versusOthersHeaderUnit1;

  @NonNull
  public final TextView versusOthersHeaderUnit2;

  @NonNull
  public final TextView versusOthersHeaderValue1;

  @NonNull
  public final TextView versusOthersHeaderValue1Decimal;

  @NonNull
  public final TextView versusOthersHeaderValue2;

  @NonNull
  public final TextView versusOthersHeaderValue2Decimal;

  /**
   * These three fields use a capital Y, unlike the lowercase versusyou fields below. Names follow
   * the resource IDs exactly, so keep both spellings in mind when searching.
   */
  @NonNull
  public final ImageView versusYouInfoBar1;

  @NonNull
  public final ImageView versusYouInfoBar2;

  @NonNull
  public final ImageView versusYouInfoBar3;

  /**
   * A bar's view and its Empty view are looked up separately, and bind fails if either is missing.
   */
  @NonNull
  public final TextView versusyouConsumptionBar1;

  @NonNull
  public final TextView versusyouConsumptionBar1Empty;

  @NonNull
  public final TextView versusyouConsumptionBar2;

  @NonNull
  public final TextView versusyouConsumptionBar2Empty;

  @NonNull
  public final TextView versusyouConsumptionBar3;

  @NonNull
  public final TextView versusyouConsumptionBar3Empty;

  @NonNull
  public final TextView versusyouConsumptionUnitBar1;

  @NonNull
  public final TextView versusyouConsumptionUnitBar1Empty;

  @NonNull
  public final TextView versusyouConsumptionUnitBar2;

  @NonNull
  public final TextView versusyouConsumptionUnitBar2Empty;

  @NonNull
  public final TextView versusyouConsumptionUnitBar3;

  @NonNull
  public final TextView versusyouConsumptionUnitBar3Empty;

  @NonNull
  public final TextView versusyouInfoTextBar1;

  /**
   * Only the second info text is typed as HeraTextViewGradient; the first and third are plain
   * TextView. Code that handles the three together must account for this difference in type.
   */
  @NonNull
  public final HeraTextViewGradient versusyouInfoTextBar2;

  @NonNull
  public final TextView versusyouInfoTextBar3;

  /**
   * Stores its arguments as given without checking them, relying on bind to have rejected nulls.
   * Argument order must match the call at the end of bind exactly, because many parameters share
   * the type TextView and a swap would still compile.
   */
  private FragmentDiaryVersusOthersBinding(@NonNull NestedScrollView rootView, @NonNull View bar1,
      @NonNull View bar2, @NonNull View bar3, @NonNull ImageView calendarFilter,
      @NonNull Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding card1,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout container2,
      @NonNull FlexboxLayout dateSelector,
      @NonNull CardConsumptionDiaryReportButtonBinding diaryVsOthersReportBtn,
      @NonNull FragmentContainerView fragmentDateSelector, @NonNull ConstraintLayout idContainer,
      @NonNull ConstraintLayout layoutBar1, @NonNull ConstraintLayout layoutBar2,
      @NonNull ConstraintLayout layoutBar3, @NonNull HeraProgressIndicator progressCircularGrafico,
      @NonNull RecyclerView tipsForCustomer, @NonNull TextView tvDescriptionTop,
      @NonNull TextView tvReportsTitle, @NonNull TextView tvTipsTitle,
      @NonNull LinearLayout versusOthersChart, @NonNull LinearLayout versusOthersHeader,
      @NonNull TextView versusOthersHeaderUnit1, @NonNull TextView versusOthersHeaderUnit2,
      @NonNull TextView versusOthersHeaderValue1,
      @NonNull TextView versusOthersHeaderValue1Decimal,
      @NonNull TextView versusOthersHeaderValue2,
      @NonNull TextView versusOthersHeaderValue2Decimal, @NonNull ImageView versusYouInfoBar1,
      @NonNull ImageView versusYouInfoBar2, @NonNull ImageView versusYouInfoBar3,
      @NonNull TextView versusyouConsumptionBar1,
      @NonNull TextView versusyouConsumptionBar1Empty,
      @NonNull TextView versusyouConsumptionBar2,
      @NonNull TextView versusyouConsumptionBar2Empty,
      @NonNull TextView versusyouConsumptionBar3,
      @NonNull TextView versusyouConsumptionBar3Empty,
      @NonNull TextView versusyouConsumptionUnitBar1,
      @NonNull TextView versusyouConsumptionUnitBar1Empty,
      @NonNull TextView versusyouConsumptionUnitBar2,
      @NonNull TextView versusyouConsumptionUnitBar2Empty,
      @NonNull TextView versusyouConsumptionUnitBar3,
      @NonNull TextView versusyouConsumptionUnitBar3Empty, @NonNull TextView versusyouInfoTextBar1,
      @NonNull HeraTextViewGradient versusyouInfoTextBar2,
      @NonNull TextView versusyouInfoTextBar3) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.calendarFilter = calendarFilter;
    // Receives the nested binding object, not the raw view found under R.id.card1.
    this.card1 = card1;
    this.constraintLayout = constraintLayout;
    this.container2 = container2;
    this.dateSelector = dateSelector;
    // Like card1, this field holds a binding wrapper rather than the view itself.
    this.diaryVsOthersReportBtn = diaryVsOthersReportBtn;
    this.fragmentDateSelector = fragmentDateSelector;
    this.idContainer = idContainer;
    this.layoutBar1 = layoutBar1;
    this.layoutBar2 = layoutBar2;
    this.layoutBar3 = layoutBar3;
    this.progressCircularGrafico = progressCircularGrafico;
    this.tipsForCustomer = tipsForCustomer;
    this.tvDescriptionTop = tvDescriptionTop;
    this.tvReportsTitle = tvReportsTitle;
    this.tvTipsTitle = tvTipsTitle;
    this.versusOthersChart = versusOthersChart;
    this.versusOthersHeader = versusOthersHeader;
    this.versusOthersHeaderUnit1 = versusOthersHeaderUnit1;
    this.versusOthersHeaderUnit2 = versusOthersHeaderUnit2;
    this.versusOthersHeaderValue1 = versusOthersHeaderValue1;
    this.versusOthersHeaderValue1Decimal = versusOthersHeaderValue1Decimal;
    this.versusOthersHeaderValue2 = versusOthersHeaderValue2;
    this.versusOthersHeaderValue2Decimal = versusOthersHeaderValue2Decimal;
    this.versusYouInfoBar1 = versusYouInfoBar1;
    this.versusYouInfoBar2 = versusYouInfoBar2;
    this.versusYouInfoBar3 = versusYouInfoBar3;
    this.versusyouConsumptionBar1 = versusyouConsumptionBar1;
    this.versusyouConsumptionBar1Empty = versusyouConsumptionBar1Empty;
    this.versusyouConsumptionBar2 = versusyouConsumptionBar2;
    this.versusyouConsumptionBar2Empty = versusyouConsumptionBar2Empty;
    this.versusyouConsumptionBar3 = versusyouConsumptionBar3;
    this.versusyouConsumptionBar3Empty = versusyouConsumptionBar3Empty;
    this.versusyouConsumptionUnitBar1 = versusyouConsumptionUnitBar1;
    this.versusyouConsumptionUnitBar1Empty = versusyouConsumptionUnitBar1Empty;
    this.versusyouConsumptionUnitBar2 = versusyouConsumptionUnitBar2;
    this.versusyouConsumptionUnitBar2Empty = versusyouConsumptionUnitBar2Empty;
    this.versusyouConsumptionUnitBar3 = versusyouConsumptionUnitBar3;
    this.versusyouConsumptionUnitBar3Empty = versusyouConsumptionUnitBar3Empty;
    this.versusyouInfoTextBar1 = versusyouInfoTextBar1;
    this.versusyouInfoTextBar2 = versusyouInfoTextBar2;
    this.versusyouInfoTextBar3 = versusyouInfoTextBar3;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDiaryVersusOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentDiaryVersusOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so LayoutInflater returns the
    // layout's own root rather than the parent. Passing parent still lets the inflater build
    // layout params that suit that parent.
    View root = inflater.inflate(R.layout.fragment_diary_versus_others, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the scroll view that bind needs.
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. rootView must be a NestedScrollView, otherwise the cast in
   * the final constructor call throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentDiaryVersusOthersBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the ID that failed. For example, if every view up to versusOthersChart
    // is found and that one is missing, the break leaves id equal to R.id.versusOthersChart, and
    // the message names that resource.
    missingId: {
      // Lookups run in field order. Reordering them changes which ID is reported when several are
      // missing, but not whether bind fails.
      id = R.id.bar1;
      View bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      View bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      View bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.calendarFilter;
      ImageView calendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilter == null) {
        break missingId;
      }

      id = R.id.card1;
      View card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found and before the later lookups, so any
      // exception it throws propagates from here before the remaining IDs are checked.
      Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding binding_card1 = Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding.bind(card1);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container_2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      FlexboxLayout dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.diary_vs_others_report_btn;
      View diaryVsOthersReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (diaryVsOthersReportBtn == null) {
        break missingId;
      }
      // Same pattern as card1: a wrapper binding is built from the found view before lookups
      // continue.
      CardConsumptionDiaryReportButtonBinding binding_diaryVsOthersReportBtn = CardConsumptionDiaryReportButtonBinding.bind(diaryVsOthersReportBtn);

      id = R.id.fragmentDateSelector;
      FragmentContainerView fragmentDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateSelector == null) {
        break missingId;
      }

      id = R.id.idContainer;
      ConstraintLayout idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.layout_bar_1;
      ConstraintLayout layoutBar1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar1 == null) {
        break missingId;
      }

      id = R.id.layout_bar_2;
      ConstraintLayout layoutBar2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar2 == null) {
        break missingId;
      }

      id = R.id.layout_bar_3;
      ConstraintLayout layoutBar3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar3 == null) {
        break missingId;
      }

      id = R.id.progress_circular_grafico;
      HeraProgressIndicator progressCircularGrafico = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularGrafico == null) {
        break missingId;
      }

      id = R.id.tipsForCustomer;
      RecyclerView tipsForCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tipsForCustomer == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTop;
      TextView tvDescriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTop == null) {
        break missingId;
      }

      id = R.id.tvReportsTitle;
      TextView tvReportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportsTitle == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.versusOthersChart;
      LinearLayout versusOthersChart = ViewBindings.findChildViewById(rootView, id);
      if (versusOthersChart == null) {
        break missingId;
      }

      id = R.id.versusOthersHeader;
      LinearLayout versusOthersHeader = ViewBindings.findChildViewById(rootView, id);
      if (versusOthersHeader == null) {
        break missingId;
      }

      id = R.id.versusOthersHeaderUnit1;
      TextView versusOthersHeaderUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (versusOthersHeaderUnit1 == null) {
        break missingId;
      }

      id = R.id.versusOthersHeaderUnit2;
      TextView versusOthersHeaderUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (versusOthersHeaderUnit2 == null) {
        break missingId;
      }

      id = R.id.versusOthersHeaderValue1;
      TextView versusOthersHeaderValue1 = ViewBindings.findChildViewById(rootView, id);
      if (versusOthersHeaderValue1 == null) {
        break missingId;
      }

      id = R.id.versusOthersHeaderValue1Decimal;
      TextView versusOthersHeaderValue1Decimal = ViewBindings.findChildViewById(rootView, id);
      if (versusOthersHeaderValue1Decimal == null) {
        break missingId;
      }

      id = R.id.versusOthersHeaderValue2;
      TextView versusOthersHeaderValue2 = ViewBindings.findChildViewById(rootView, id);
      if (versusOthersHeaderValue2 == null) {
        break missingId;
      }

      id = R.id.versusOthersHeaderValue2Decimal;
      TextView versusOthersHeaderValue2Decimal = ViewBindings.findChildViewById(rootView, id);
      if (versusOthersHeaderValue2Decimal == null) {
        break missingId;
      }

      id = R.id.versusYouInfoBar1;
      ImageView versusYouInfoBar1 = ViewBindings.findChildViewById(rootView, id);
      if (versusYouInfoBar1 == null) {
        break missingId;
      }

      id = R.id.versusYouInfoBar2;
      ImageView versusYouInfoBar2 = ViewBindings.findChildViewById(rootView, id);
      if (versusYouInfoBar2 == null) {
        break missingId;
      }

      id = R.id.versusYouInfoBar3;
      ImageView versusYouInfoBar3 = ViewBindings.findChildViewById(rootView, id);
      if (versusYouInfoBar3 == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionBar1;
      TextView versusyouConsumptionBar1 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionBar1 == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionBar1Empty;
      TextView versusyouConsumptionBar1Empty = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionBar1Empty == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionBar2;
      TextView versusyouConsumptionBar2 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionBar2 == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionBar2Empty;
      TextView versusyouConsumptionBar2Empty = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionBar2Empty == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionBar3;
      TextView versusyouConsumptionBar3 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionBar3 == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionBar3Empty;
      TextView versusyouConsumptionBar3Empty = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionBar3Empty == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionUnitBar1;
      TextView versusyouConsumptionUnitBar1 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionUnitBar1 == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionUnitBar1Empty;
      TextView versusyouConsumptionUnitBar1Empty = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionUnitBar1Empty == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionUnitBar2;
      TextView versusyouConsumptionUnitBar2 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionUnitBar2 == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionUnitBar2Empty;
      TextView versusyouConsumptionUnitBar2Empty = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionUnitBar2Empty == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionUnitBar3;
      TextView versusyouConsumptionUnitBar3 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionUnitBar3 == null) {
        break missingId;
      }

      id = R.id.versusyouConsumptionUnitBar3Empty;
      TextView versusyouConsumptionUnitBar3Empty = ViewBindings.findChildViewById(rootView, id);
      if (versusyouConsumptionUnitBar3Empty == null) {
        break missingId;
      }

      id = R.id.versusyouInfoTextBar1;
      TextView versusyouInfoTextBar1 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouInfoTextBar1 == null) {
        break missingId;
      }

      // The generic lookup yields HeraTextViewGradient here, which differs from the TextView type
      // of the first and third info texts.
      id = R.id.versusyouInfoTextBar2;
      HeraTextViewGradient versusyouInfoTextBar2 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouInfoTextBar2 == null) {
        break missingId;
      }

      id = R.id.versusyouInfoTextBar3;
      TextView versusyouInfoTextBar3 = ViewBindings.findChildViewById(rootView, id);
      if (versusyouInfoTextBar3 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Returning here skips the error path below,
      // and the argument order must line up with the constructor's parameters.
      return new FragmentDiaryVersusOthersBinding((NestedScrollView) rootView, bar1, bar2, bar3,
          calendarFilter, binding_card1, constraintLayout, container2, dateSelector,
          binding_diaryVsOthersReportBtn, fragmentDateSelector, idContainer, layoutBar1, layoutBar2,
          layoutBar3, progressCircularGrafico, tipsForCustomer, tvDescriptionTop, tvReportsTitle,
          tvTipsTitle, versusOthersChart, versusOthersHeader, versusOthersHeaderUnit1,
          versusOthersHeaderUnit2, versusOthersHeaderValue1, versusOthersHeaderValue1Decimal,
          versusOthersHeaderValue2, versusOthersHeaderValue2Decimal, versusYouInfoBar1,
          versusYouInfoBar2, versusYouInfoBar3, versusyouConsumptionBar1,
          versusyouConsumptionBar1Empty, versusyouConsumptionBar2, versusyouConsumptionBar2Empty,
          versusyouConsumptionBar3, versusyouConsumptionBar3Empty, versusyouConsumptionUnitBar1,
          versusyouConsumptionUnitBar1Empty, versusyouConsumptionUnitBar2,
          versusyouConsumptionUnitBar2Empty, versusyouConsumptionUnitBar3,
          versusyouConsumptionUnitBar3Empty, versusyouInfoTextBar1, versusyouInfoTextBar2,
          versusyouInfoTextBar3);
    }
    // Reached only by a break. getResourceName turns the numeric ID back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers that want to handle a missing
    // view must catch that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
