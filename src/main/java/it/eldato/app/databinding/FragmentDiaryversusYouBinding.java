/*
 * Holds typed references to the views of the fragment_diaryversus_you layout, so callers reach
 * them without repeated id lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id, wraps five included sub-layouts in
 * their own binding objects, and hands everything to the private constructor. All fields are final
 * and set once, so one instance always refers to one fixed tree. If a required id is absent, bind
 * stops at the first gap and throws instead of returning a partial binding.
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
import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;
import it.eldato.app.ui.supplies.detail.chart.carbonFootPrint.BarChartDDCCarbonFootPrint;
import it.eldato.app.ui.supplies.detail.chart.horizontalBarChart.BarChartDDCHorizontal;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

/**
 * Implementing ViewBinding lets code that only knows that interface obtain the root through
 * getRoot().
 */
public final class FragmentDiaryversusYouBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is typed as NestedScrollView because bind
   * casts the layout root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bottomTvWaterConsumption;

  /**
   * Typed as plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View buttonChartCsv;

  @NonNull
  public final ImageView calendarFilter;

  @NonNull
  public final ConstraintLayout carbonFootprintContent;

  /**
   * Holds the binding that bind built from the view with id card1, not the view itself; card2,
   * cardAdvertisement, diaryVsOthersReportBtn and iTuoiConsumiFasceSpand follow the same pattern.
   */
  @NonNull
  public final Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding card1;

  @NonNull
  public final Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding card2;

  @NonNull
  public final ConsumptionDiaryAdvertisementBinding cardAdvertisement;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final ConstraintLayout containerCard;

  @NonNull
  public final FlexboxLayout dateSelector;

  @NonNull
  public final CardConsumptionDiaryReportButtonBinding diaryVsOthersReportBtn;

  @NonNull
  public final ConstraintLayout faceAndChartContent;

  @NonNull
  public final ConstraintLayout faceAndGraficoContainer;

  @NonNull
  public final BarChartDDCCarbonFootPrint footPrintChart;

  @NonNull
  public final TextView footPrintValuePreviousYear;

  @NonNull
  public final TextView footPrintValueThisYear;

  @NonNull
  public final TextView footprintPeriodPY;

  @NonNull
  public final TextView footprintPeriodTY;

  @NonNull
  public final FragmentContainerView fragmentDateSelector;

  @NonNull
  public final BarChartDDCHorizontal horizontalBarChart;

  @NonNull
  public final LinearLayout horizontalBarChartLabels;

  @NonNull
  public final TextView horizontalTVPY;

  @NonNull
  public final TextView horizontalTVTY;

  @NonNull
  public final CardViewSpandibileBinding iTuoiConsumiFasceSpand;

  @NonNull
  public final LinearLayout layoutFootPrintCY;

  @NonNull
  public final LinearLayout layoutFootPrintLegend;

  @NonNull
  public final LinearLayout layoutFootPrintPY;

  @NonNull
  public final LinearLayout layoutLabelsAndChart;

  /**
   * progressCircular1 and progressCircular2 are two separate instances, found under
   * progress_circular_1 and progress_circular_2.
   */
  @NonNull
  public final HeraProgressIndicator progressCircular1;

  @NonNull
  public final HeraProgressIndicator progressCircular2;

  @NonNull
  public final TextView subtitleTvCarbonfootprintOrLiters;

  /**
   * textView15 to textView18 are identified only by their R.id entries; nothing else in this class
   * tells them apart.
   */
  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final RecyclerView tipsForCustomer;

  @NonNull
  public final TextView titleHorizontalBarChart;

  private FragmentDiaryversusYouBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bottomTvWaterConsumption, @NonNull View buttonChartCsv,
      @NonNull ImageView calendarFilter, @NonNull ConstraintLayout carbonFootprintContent,
      @NonNull Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding card1,
      @NonNull Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding card2,
      @NonNull ConsumptionDiaryAdvertisementBinding cardAdvertisement,
      @NonNull MaterialCardView cardview2, @NonNull ConstraintLayout container2,
      @NonNull ConstraintLayout container3, @NonNull ConstraintLayout containerCard,
      @NonNull FlexboxLayout dateSelector,
      @NonNull CardConsumptionDiaryReportButtonBinding diaryVsOthersReportBtn,
      @NonNull ConstraintLayout faceAndChartContent,
      @NonNull ConstraintLayout faceAndGraficoContainer,
      @NonNull BarChartDDCCarbonFootPrint footPrintChart,
      @NonNull TextView footPrintValuePreviousYear, @NonNull TextView footPrintValueThisYear,
      @NonNull TextView footprintPeriodPY, @NonNull TextView footprintPeriodTY,
      @NonNull FragmentContainerView fragmentDateSelector,
      @NonNull BarChartDDCHorizontal horizontalBarChart,
      @NonNull LinearLayout horizontalBarChartLabels, @NonNull TextView horizontalTVPY,
      @NonNull TextView horizontalTVTY,
      @NonNull CardViewSpandibileBinding iTuoiConsumiFasceSpand,
      @NonNull LinearLayout layoutFootPrintCY, @NonNull LinearLayout layoutFootPrintLegend,
      @NonNull LinearLayout layoutFootPrintPY, @NonNull LinearLayout layoutLabelsAndChart,
      @NonNull HeraProgressIndicator progressCircular1,
      @NonNull HeraProgressIndicator progressCircular2,
      @NonNull TextView subtitleTvCarbonfootprintOrLiters, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull RecyclerView tipsForCustomer, @NonNull TextView titleHorizontalBarChart) {
    // Each assignment mirrors a parameter, and many parameters share the type TextView or
    // ConstraintLayout. Swapping two of them here, in the constructor signature, or in the call in
    // bind would still compile, but would silently point a field at the wrong view. When adding a
    // view, add the field, parameter, assignment, lookup and argument in matching positions.
    this.rootView = rootView;
    this.bottomTvWaterConsumption = bottomTvWaterConsumption;
    this.buttonChartCsv = buttonChartCsv;
    this.calendarFilter = calendarFilter;
    this.carbonFootprintContent = carbonFootprintContent;
    this.card1 = card1;
    this.card2 = card2;
    this.cardAdvertisement = cardAdvertisement;
    this.cardview2 = cardview2;
    this.container2 = container2;
    this.container3 = container3;
    this.containerCard = containerCard;
    this.dateSelector = dateSelector;
    this.diaryVsOthersReportBtn = diaryVsOthersReportBtn;
    this.faceAndChartContent = faceAndChartContent;
    this.faceAndGraficoContainer = faceAndGraficoContainer;
    this.footPrintChart = footPrintChart;
    this.footPrintValuePreviousYear = footPrintValuePreviousYear;
    this.footPrintValueThisYear = footPrintValueThisYear;
    this.footprintPeriodPY = footprintPeriodPY;
    this.footprintPeriodTY = footprintPeriodTY;
    this.fragmentDateSelector = fragmentDateSelector;
    this.horizontalBarChart = horizontalBarChart;
    this.horizontalBarChartLabels = horizontalBarChartLabels;
    this.horizontalTVPY = horizontalTVPY;
    this.horizontalTVTY = horizontalTVTY;
    this.iTuoiConsumiFasceSpand = iTuoiConsumiFasceSpand;
    this.layoutFootPrintCY = layoutFootPrintCY;
    this.layoutFootPrintLegend = layoutFootPrintLegend;
    this.layoutFootPrintPY = layoutFootPrintPY;
    this.layoutLabelsAndChart = layoutLabelsAndChart;
    this.progressCircular1 = progressCircular1;
    this.progressCircular2 = progressCircular2;
    this.subtitleTvCarbonfootprintOrLiters = subtitleTvCarbonfootprintOrLiters;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tipsForCustomer = tipsForCustomer;
    this.titleHorizontalBarChart = titleHorizontalBarChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root view on every call: the one passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentDiaryversusYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against one, so
    // the caller must attach the root and supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryversusYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attachToRoot is
    // false, so the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_diaryversus_you, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryversusYouBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the lookup
    // that failed.
    int id;
    // Labeled block: every failed lookup breaks out, skipping the return at its end, so control
    // reaches the code after the block only on failure.
    missingId: {
      // Each id is stored before its search, so the lookup order decides which id is reported. If
      // both textView15 and tipsForCustomer were absent, the error would name textView15, because
      // it is searched first.
      id = R.id.bottomTvWaterConsumption;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the variable's type on assignment, so a view with
      // the right id but an incompatible class throws ClassCastException here rather than
      // returning null.
      TextView bottomTvWaterConsumption = ViewBindings.findChildViewById(rootView, id);
      if (bottomTvWaterConsumption == null) {
        break missingId;
      }

      id = R.id.buttonChartCsv;
      View buttonChartCsv = ViewBindings.findChildViewById(rootView, id);
      if (buttonChartCsv == null) {
        break missingId;
      }

      id = R.id.calendarFilter;
      ImageView calendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilter == null) {
        break missingId;
      }

      id = R.id.carbonFootprintContent;
      ConstraintLayout carbonFootprintContent = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintContent == null) {
        break missingId;
      }

      id = R.id.card1;
      // Found as a plain View and null-checked before use, because the nested bind takes a
      // @NonNull argument.
      View card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }
      // The nested bind runs right here, so anything it checks happens before card2 is looked up.
      Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding binding_card1 = Hera2gCardDiaryConsumptionFeedbackYouVsOthersBinding.bind(card1);

      id = R.id.card2;
      View card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }
      Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding binding_card2 = Hera2gCardDiaryConsumptionFeedbackYouVsYouBinding.bind(card2);

      id = R.id.card_advertisement;
      View cardAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvertisement == null) {
        break missingId;
      }
      ConsumptionDiaryAdvertisementBinding binding_cardAdvertisement = ConsumptionDiaryAdvertisementBinding.bind(cardAdvertisement);

      // Field names drop the underscores of the resource names (cardview_2 becomes cardview2).
      // When tracing an error message, search for the R.id spelling.
      id = R.id.cardview_2;
      MaterialCardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.container_2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container_3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container_card;
      ConstraintLayout containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      FlexboxLayout dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      // The resource name says others, while the field diaryVsOthersReportBtn keeps the same
      // wording; the view is wrapped like card1 once found.
      id = R.id.diary_vs_others_report_btn;
      View diaryVsOthersReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (diaryVsOthersReportBtn == null) {
        break missingId;
      }
      CardConsumptionDiaryReportButtonBinding binding_diaryVsOthersReportBtn = CardConsumptionDiaryReportButtonBinding.bind(diaryVsOthersReportBtn);

      id = R.id.faceAndChartContent;
      ConstraintLayout faceAndChartContent = ViewBindings.findChildViewById(rootView, id);
      if (faceAndChartContent == null) {
        break missingId;
      }

      id = R.id.face_and_grafico_container;
      ConstraintLayout faceAndGraficoContainer = ViewBindings.findChildViewById(rootView, id);
      if (faceAndGraficoContainer == null) {
        break missingId;
      }

      // The layout element under this id must be a BarChartDDCCarbonFootPrint or a subclass, or
      // the assignment throws ClassCastException.
      id = R.id.footPrintChart;
      BarChartDDCCarbonFootPrint footPrintChart = ViewBindings.findChildViewById(rootView, id);
      if (footPrintChart == null) {
        break missingId;
      }

      id = R.id.footPrintValuePreviousYear;
      TextView footPrintValuePreviousYear = ViewBindings.findChildViewById(rootView, id);
      if (footPrintValuePreviousYear == null) {
        break missingId;
      }

      id = R.id.footPrintValueThisYear;
      TextView footPrintValueThisYear = ViewBindings.findChildViewById(rootView, id);
      if (footPrintValueThisYear == null) {
        break missingId;
      }

      id = R.id.footprintPeriodPY;
      TextView footprintPeriodPY = ViewBindings.findChildViewById(rootView, id);
      if (footprintPeriodPY == null) {
        break missingId;
      }

      id = R.id.footprintPeriodTY;
      TextView footprintPeriodTY = ViewBindings.findChildViewById(rootView, id);
      if (footprintPeriodTY == null) {
        break missingId;
      }

      id = R.id.fragmentDateSelector;
      FragmentContainerView fragmentDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateSelector == null) {
        break missingId;
      }

      id = R.id.horizontalBarChart;
      // The same class rule holds for BarChartDDCHorizontal; both chart fields depend on the
      // layout declaring exactly these view classes.
      BarChartDDCHorizontal horizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChart == null) {
        break missingId;
      }

      id = R.id.horizontalBarChartLabels;
      LinearLayout horizontalBarChartLabels = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChartLabels == null) {
        break missingId;
      }

      id = R.id.horizontalTVPY;
      TextView horizontalTVPY = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTVPY == null) {
        break missingId;
      }

      id = R.id.horizontalTVTY;
      TextView horizontalTVTY = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTVTY == null) {
        break missingId;
      }

      // The field iTuoiConsumiFasceSpand is this resource name with underscores removed and camel
      // case applied; the found view is wrapped in a CardViewSpandibileBinding.
      id = R.id.i_tuoi_consumi_fasce_spand;
      View iTuoiConsumiFasceSpand = ViewBindings.findChildViewById(rootView, id);
      if (iTuoiConsumiFasceSpand == null) {
        break missingId;
      }
      CardViewSpandibileBinding binding_iTuoiConsumiFasceSpand = CardViewSpandibileBinding.bind(iTuoiConsumiFasceSpand);

      id = R.id.layoutFootPrintCY;
      LinearLayout layoutFootPrintCY = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootPrintCY == null) {
        break missingId;
      }

      id = R.id.layoutFootPrintLegend;
      LinearLayout layoutFootPrintLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootPrintLegend == null) {
        break missingId;
      }

      id = R.id.layoutFootPrintPY;
      LinearLayout layoutFootPrintPY = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootPrintPY == null) {
        break missingId;
      }

      id = R.id.layoutLabelsAndChart;
      LinearLayout layoutLabelsAndChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelsAndChart == null) {
        break missingId;
      }

      // The two progress indicators are checked one after the other; if both are missing, only
      // progress_circular_1 is reported.
      id = R.id.progress_circular_1;
      HeraProgressIndicator progressCircular1 = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular1 == null) {
        break missingId;
      }

      id = R.id.progress_circular_2;
      HeraProgressIndicator progressCircular2 = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular2 == null) {
        break missingId;
      }

      id = R.id.subtitleTvCarbonfootprintOrLiters;
      TextView subtitleTvCarbonfootprintOrLiters = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTvCarbonfootprintOrLiters == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tipsForCustomer;
      RecyclerView tipsForCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tipsForCustomer == null) {
        break missingId;
      }

      // This is the last lookup; passing its check means every required view was found.
      id = R.id.titleHorizontalBarChart;
      TextView titleHorizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (titleHorizontalBarChart == null) {
        break missingId;
      }

      // The cast of rootView to NestedScrollView happens only here. A root of another class throws
      // ClassCastException even when every child was found. The arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentDiaryversusYouBinding((NestedScrollView) rootView, bottomTvWaterConsumption,
          buttonChartCsv, calendarFilter, carbonFootprintContent, binding_card1, binding_card2,
          binding_cardAdvertisement, cardview2, container2, container3, containerCard, dateSelector,
          binding_diaryVsOthersReportBtn, faceAndChartContent, faceAndGraficoContainer,
          footPrintChart, footPrintValuePreviousYear, footPrintValueThisYear, footprintPeriodPY,
          footprintPeriodTY, fragmentDateSelector, horizontalBarChart, horizontalBarChartLabels,
          horizontalTVPY, horizontalTVTY, binding_iTuoiConsumiFasceSpand, layoutFootPrintCY,
          layoutFootPrintLegend, layoutFootPrintPY, layoutLabelsAndChart, progressCircular1,
          progressCircular2, subtitleTvCarbonfootprintOrLiters, textView15, textView16, textView17,
          textView18, tipsForCustomer, titleHorizontalBarChart);
    }
    // Reached only through a break, with id holding the failing lookup's id. getResourceName
    // returns the package:type/entry form, for example it.eldato.app:id/textView15 when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate overloads never hand back a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
