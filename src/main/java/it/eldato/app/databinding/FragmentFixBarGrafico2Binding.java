/*
 * Binds the monthly fix/var consumption chart screen, a ConstraintLayout root holding twenty
 * required child views. These cover the chart, a date selector area, a daily consumption summary,
 * a three-item legend and a CSV control. Construction always goes through bind, either directly or
 * through one of the inflate methods. bind resolves each id in a fixed order and builds the
 * binding only when all twenty are found. The first missing view ends the lookup, and the
 * exception names its resource, so an instance never holds a null field. Field names follow the
 * layout ids in camel case. For example, the ids containerLegend_description,
 * containerLegend_first and containerLegend_second become containerLegendDescription,
 * containerLegendFirst and containerLegendSecond.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import it.eldato.app.R;
import it.eldato.app.ui.fixBar.BarChartFixVarMonthlyConsumption;

public final class FragmentFixBarGrafico2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so the view with this id may be of any class.
   */
  @NonNull
  public final View buttonChartCsv;

  @NonNull
  public final ImageView calendarFilter;

  @NonNull
  public final LinearLayout containerLegendDescription;

  @NonNull
  public final LinearLayout containerLegendFirst;

  @NonNull
  public final LinearLayout containerLegendSecond;

  @NonNull
  public final FlexboxLayout dateSelector;

  /**
   * The custom chart view is bound directly, so the view with this id must be that chart class or
   * a subclass.
   */
  @NonNull
  public final BarChartFixVarMonthlyConsumption fixVarMonthlyConsumptionChart;

  /**
   * This is a container that hosts a fragment, not a view that shows dates itself. Fragments
   * placed in it are managed apart from this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentDateSelector;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ConstraintLayout layoutAverageConsumption;

  /**
   * The scroll container is one of the root's descendants, not the root. The root is always the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textViewDailyAverageConsumptionLabel;

  @NonNull
  public final TextView textViewDailyAverageConsumptionUnit;

  @NonNull
  public final TextView textViewDailyTotalConsumptionValue;

  /**
   * This field is a ConstraintLayout that holds the value text views, even though its name looks
   * like a text view. It must be a ConstraintLayout in the layout, or the assignment in bind
   * fails.
   */
  @NonNull
  public final ConstraintLayout textViewDailyTotalConsumptionValueContainer;

  @NonNull
  public final TextView textViewDailyTotalConsumptionValueDecimal;

  @NonNull
  public final TextView textViewLegendDescription;

  @NonNull
  public final TextView textViewLegendItem1;

  @NonNull
  public final TextView textViewLegendItem2;

  @NonNull
  public final TextView textViewLegendItem3;

  private FragmentFixBarGrafico2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonChartCsv, @NonNull ImageView calendarFilter,
      @NonNull LinearLayout containerLegendDescription,
      @NonNull LinearLayout containerLegendFirst, @NonNull LinearLayout containerLegendSecond,
      @NonNull FlexboxLayout dateSelector,
      @NonNull BarChartFixVarMonthlyConsumption fixVarMonthlyConsumptionChart,
      @NonNull FragmentContainerView fragmentDateSelector, @NonNull TextView headerTextView,
      @NonNull ConstraintLayout layoutAverageConsumption, @NonNull ScrollView scrollContainer,
      @NonNull TextView textViewDailyAverageConsumptionLabel,
      @NonNull TextView textViewDailyAverageConsumptionUnit,
      @NonNull TextView textViewDailyTotalConsumptionValue,
      @NonNull ConstraintLayout textViewDailyTotalConsumptionValueContainer,
      @NonNull TextView textViewDailyTotalConsumptionValueDecimal,
      @NonNull TextView textViewLegendDescription, @NonNull TextView textViewLegendItem1,
      @NonNull TextView textViewLegendItem2, @NonNull TextView textViewLegendItem3) {
    this.rootView = rootView;
    this.buttonChartCsv = buttonChartCsv;
    this.calendarFilter = calendarFilter;
    this.containerLegendDescription = containerLegendDescription;
    this.containerLegendFirst = containerLegendFirst;
    this.containerLegendSecond = containerLegendSecond;
    this.dateSelector = dateSelector;
    this.fixVarMonthlyConsumptionChart = fixVarMonthlyConsumptionChart;
    this.fragmentDateSelector = fragmentDateSelector;
    this.headerTextView = headerTextView;
    this.layoutAverageConsumption = layoutAverageConsumption;
    this.scrollContainer = scrollContainer;
    this.textViewDailyAverageConsumptionLabel = textViewDailyAverageConsumptionLabel;
    this.textViewDailyAverageConsumptionUnit = textViewDailyAverageConsumptionUnit;
    this.textViewDailyTotalConsumptionValue = textViewDailyTotalConsumptionValue;
    this.textViewDailyTotalConsumptionValueContainer = textViewDailyTotalConsumptionValueContainer;
    this.textViewDailyTotalConsumptionValueDecimal = textViewDailyTotalConsumptionValueDecimal;
    this.textViewLegendDescription = textViewLegendDescription;
    this.textViewLegendItem1 = textViewLegendItem1;
    this.textViewLegendItem2 = textViewLegendItem2;
    this.textViewLegendItem3 = textViewLegendItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixBarGrafico2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is created without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixBarGrafico2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is supplied, it only provides layout parameters at this step. The later
    // addView does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fix_bar_grafico2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixBarGrafico2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.buttonChartCsv;
      // Each lookup assigns id before searching. That way, the throw after the block knows which
      // id failed without any extra bookkeeping.
      View buttonChartCsv = ViewBindings.findChildViewById(rootView, id);
      if (buttonChartCsv == null) {
        break missingId;
      }

      id = R.id.calendarFilter;
      ImageView calendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilter == null) {
        break missingId;
      }

      // The resource id contains an underscore, while the field and variable use the camel-case
      // form. Renaming the id in the layout changes this constant and the field name together.
      id = R.id.containerLegend_description;
      LinearLayout containerLegendDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerLegendDescription == null) {
        break missingId;
      }

      id = R.id.containerLegend_first;
      LinearLayout containerLegendFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerLegendFirst == null) {
        break missingId;
      }

      id = R.id.containerLegend_second;
      LinearLayout containerLegendSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerLegendSecond == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      FlexboxLayout dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.fixVarMonthlyConsumptionChart;
      // This lookup returns the custom chart view, so a layout that puts a different view class
      // under this id fails at this assignment, not with the missing-view exception.
      BarChartFixVarMonthlyConsumption fixVarMonthlyConsumptionChart = ViewBindings.findChildViewById(rootView, id);
      if (fixVarMonthlyConsumptionChart == null) {
        break missingId;
      }

      id = R.id.fragmentDateSelector;
      FragmentContainerView fragmentDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateSelector == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.layoutAverageConsumption;
      ConstraintLayout layoutAverageConsumption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAverageConsumption == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      // Lookups go through the root's descendants, so views nested inside this scroll container
      // are still found by their ids.
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.textViewDailyAverageConsumptionLabel;
      TextView textViewDailyAverageConsumptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyAverageConsumptionLabel == null) {
        break missingId;
      }

      id = R.id.textViewDailyAverageConsumptionUnit;
      TextView textViewDailyAverageConsumptionUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyAverageConsumptionUnit == null) {
        break missingId;
      }

      id = R.id.textViewDailyTotalConsumptionValue;
      TextView textViewDailyTotalConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyTotalConsumptionValue == null) {
        break missingId;
      }

      id = R.id.textViewDailyTotalConsumptionValueContainer;
      ConstraintLayout textViewDailyTotalConsumptionValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyTotalConsumptionValueContainer == null) {
        break missingId;
      }

      id = R.id.textViewDailyTotalConsumptionValueDecimal;
      TextView textViewDailyTotalConsumptionValueDecimal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyTotalConsumptionValueDecimal == null) {
        break missingId;
      }

      // The order of checks sets which id an error names. For example, if both calendarFilter and
      // textViewLegendDescription are missing, the message names calendarFilter, because it is
      // checked second and the break happens before the legend views are reached.
      id = R.id.textViewLegendDescription;
      TextView textViewLegendDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegendDescription == null) {
        break missingId;
      }

      id = R.id.textViewLegendItem1;
      TextView textViewLegendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegendItem1 == null) {
        break missingId;
      }

      id = R.id.textViewLegendItem2;
      TextView textViewLegendItem2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegendItem2 == null) {
        break missingId;
      }

      id = R.id.textViewLegendItem3;
      TextView textViewLegendItem3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegendItem3 == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view
      // exception.
      return new FragmentFixBarGrafico2Binding((ConstraintLayout) rootView, buttonChartCsv,
          calendarFilter, containerLegendDescription, containerLegendFirst, containerLegendSecond,
          dateSelector, fixVarMonthlyConsumptionChart, fragmentDateSelector, headerTextView,
          layoutAverageConsumption, scrollContainer, textViewDailyAverageConsumptionLabel,
          textViewDailyAverageConsumptionUnit, textViewDailyTotalConsumptionValue,
          textViewDailyTotalConsumptionValueContainer, textViewDailyTotalConsumptionValueDecimal,
          textViewLegendDescription, textViewLegendItem1, textViewLegendItem2, textViewLegendItem3);
    }
    // This line runs only after a break. getResourceName gives a package:type/entry name for id,
    // and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
