/*
 * Binds the views of the fragment_fix_bar_grafico layout to typed fields, so callers can reach
 * them without calling findViewById themselves. A caller gets an instance through inflate, which
 * inflates the layout and hands its root to bind, or calls bind directly on a root it already has.
 * bind looks up every required child by id and only then builds the object through the private
 * constructor. If any child is missing, no instance is made and bind throws a NullPointerException
 * naming the first absent id. After that the object only holds references: getRoot returns the
 * root layout and the public final fields point at the children found.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.ui.fixBar.chart.utils.CombinedChartFixVar;

/**
 * Instances hold only final references set once in the constructor, so a binding never changes
 * which views it points at; to bind a freshly inflated root, create a new instance.
 */
public final class FragmentFixBarGraficoBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout: bind casts the root it receives to this type only
   * after every child lookup succeeds, so a layout with a different top element fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that places constraints relative to the edge of a group
   * of referenced views and draws nothing itself.
   */
  @NonNull
  public final Barrier barrierConsumptionsFixVar;

  @NonNull
  public final Button btnFixBarGrafico;

  /**
   * Held as a plain View, not a Button, so any view class in the layout fits this id, and only
   * View methods such as setOnClickListener or setVisibility are available without a cast.
   */
  @NonNull
  public final View buttonChartCSV;

  /**
   * Typed as the app's CombinedChartFixVar: the element with id chart must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CombinedChartFixVar chart;

  @NonNull
  public final LinearLayout containerLegendFirst;

  @NonNull
  public final LinearLayout containerLegendSecond;

  @NonNull
  public final LinearLayout containerLegendThird;

  @NonNull
  public final ConstraintLayout layoutAverageConsumptionFixVar;

  @NonNull
  public final ConstraintLayout layoutTotalConsumptionFixVar;

  @NonNull
  public final TextView textViewDailyAverageConsumptionLabelFixVar;

  @NonNull
  public final TextView textViewDailyAverageConsumptionUnitFixVar;

  @NonNull
  public final TextView textViewDailyAverageConsumptionValueFixVar;

  /**
   * Held as a ConstraintLayout despite the textView prefix, so it has no setText; the same holds
   * for textViewTotalConsumptionValueFixVarContainer.
   */
  @NonNull
  public final ConstraintLayout textViewDailyAverageConsumptionValueFixVarContainer;

  @NonNull
  public final TextView textViewDailyAverageConsumptionValueFixVarDecimal;

  @NonNull
  public final TextView textViewLegendItem1;

  @NonNull
  public final TextView textViewLegendItem2;

  @NonNull
  public final TextView textViewLegendItem3;

  @NonNull
  public final TextView textViewLegendItem4;

  @NonNull
  public final TextView textViewLegendItem5;

  @NonNull
  public final TextView textViewLegendItem6;

  @NonNull
  public final TextView textViewTotalConsumptionLabelFixVar;

  @NonNull
  public final TextView textViewTotalConsumptionUnitFixVar;

  @NonNull
  public final TextView textViewTotalConsumptionValueFixVar;

  @NonNull
  public final ConstraintLayout textViewTotalConsumptionValueFixVarContainer;

  @NonNull
  public final TextView textViewTotalConsumptionValueFixVarDecimal;

  @NonNull
  public final TextView tvFooter;

  /**
   * Private, so an instance exists only through bind and only once every view was found non-null.
   * Parameters are positional and most are TextView, so bind's call must keep this exact order; a
   * swap still compiles but points a field at the wrong view.
   */
  private FragmentFixBarGraficoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierConsumptionsFixVar, @NonNull Button btnFixBarGrafico,
      @NonNull View buttonChartCSV, @NonNull CombinedChartFixVar chart,
      @NonNull LinearLayout containerLegendFirst, @NonNull LinearLayout containerLegendSecond,
      @NonNull LinearLayout containerLegendThird,
      @NonNull ConstraintLayout layoutAverageConsumptionFixVar,
      @NonNull ConstraintLayout layoutTotalConsumptionFixVar,
      @NonNull TextView textViewDailyAverageConsumptionLabelFixVar,
      @NonNull TextView textViewDailyAverageConsumptionUnitFixVar,
      @NonNull TextView textViewDailyAverageConsumptionValueFixVar,
      @NonNull ConstraintLayout textViewDailyAverageConsumptionValueFixVarContainer,
      @NonNull TextView textViewDailyAverageConsumptionValueFixVarDecimal,
      @NonNull TextView textViewLegendItem1, @NonNull TextView textViewLegendItem2,
      @NonNull TextView textViewLegendItem3, @NonNull TextView textViewLegendItem4,
      @NonNull TextView textViewLegendItem5, @NonNull TextView textViewLegendItem6,
      @NonNull TextView textViewTotalConsumptionLabelFixVar,
      @NonNull TextView textViewTotalConsumptionUnitFixVar,
      @NonNull TextView textViewTotalConsumptionValueFixVar,
      @NonNull ConstraintLayout textViewTotalConsumptionValueFixVarContainer,
      @NonNull TextView textViewTotalConsumptionValueFixVarDecimal, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.barrierConsumptionsFixVar = barrierConsumptionsFixVar;
    this.btnFixBarGrafico = btnFixBarGrafico;
    this.buttonChartCSV = buttonChartCSV;
    this.chart = chart;
    this.containerLegendFirst = containerLegendFirst;
    this.containerLegendSecond = containerLegendSecond;
    this.containerLegendThird = containerLegendThird;
    this.layoutAverageConsumptionFixVar = layoutAverageConsumptionFixVar;
    this.layoutTotalConsumptionFixVar = layoutTotalConsumptionFixVar;
    this.textViewDailyAverageConsumptionLabelFixVar = textViewDailyAverageConsumptionLabelFixVar;
    this.textViewDailyAverageConsumptionUnitFixVar = textViewDailyAverageConsumptionUnitFixVar;
    this.textViewDailyAverageConsumptionValueFixVar = textViewDailyAverageConsumptionValueFixVar;
    this.textViewDailyAverageConsumptionValueFixVarContainer = textViewDailyAverageConsumptionValueFixVarContainer;
    this.textViewDailyAverageConsumptionValueFixVarDecimal = textViewDailyAverageConsumptionValueFixVarDecimal;
    this.textViewLegendItem1 = textViewLegendItem1;
    this.textViewLegendItem2 = textViewLegendItem2;
    this.textViewLegendItem3 = textViewLegendItem3;
    this.textViewLegendItem4 = textViewLegendItem4;
    this.textViewLegendItem5 = textViewLegendItem5;
    this.textViewLegendItem6 = textViewLegendItem6;
    this.textViewTotalConsumptionLabelFixVar = textViewTotalConsumptionLabelFixVar;
    this.textViewTotalConsumptionUnitFixVar = textViewTotalConsumptionUnitFixVar;
    this.textViewTotalConsumptionValueFixVar = textViewTotalConsumptionValueFixVar;
    this.textViewTotalConsumptionValueFixVarContainer = textViewTotalConsumptionValueFixVarContainer;
    this.textViewTotalConsumptionValueFixVarDecimal = textViewTotalConsumptionValueFixVarDecimal;
    this.tvFooter = tvFooter;
  }

  /**
   * Returns the very object bind received, narrowed from ViewBinding's View to ConstraintLayout by
   * the covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build the root's layout params from
   * and the view is attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentFixBarGraficoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixBarGraficoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because LayoutInflater would otherwise return the
    // parent instead of the layout root that bind needs to cast; parent, when given, still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_fix_bar_grafico, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Usable on any root already inflated from this layout. ViewBindings.findChildViewById searches
   * below rootView, not rootView itself, and finds nothing when rootView is not a ViewGroup, which
   * then ends in the missing-view exception for the first id.
   */
  @NonNull
  public static FragmentFixBarGraficoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets every failed lookup jump past the return to the error code without
    // nesting; id is set right before each lookup, so after a break it names the lookup that
    // failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null: with both chart and tv_footer
      // absent, the message names only chart.
      id = R.id.barrierConsumptionsFixVar;
      Barrier barrierConsumptionsFixVar = ViewBindings.findChildViewById(rootView, id);
      if (barrierConsumptionsFixVar == null) {
        break missingId;
      }

      id = R.id.btn_fix_bar_grafico;
      Button btnFixBarGrafico = ViewBindings.findChildViewById(rootView, id);
      if (btnFixBarGrafico == null) {
        break missingId;
      }

      id = R.id.buttonChartCSV;
      View buttonChartCSV = ViewBindings.findChildViewById(rootView, id);
      if (buttonChartCSV == null) {
        break missingId;
      }

      id = R.id.chart;
      CombinedChartFixVar chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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

      id = R.id.containerLegend_third;
      LinearLayout containerLegendThird = ViewBindings.findChildViewById(rootView, id);
      if (containerLegendThird == null) {
        break missingId;
      }

      id = R.id.layoutAverageConsumptionFixVar;
      ConstraintLayout layoutAverageConsumptionFixVar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAverageConsumptionFixVar == null) {
        break missingId;
      }

      id = R.id.layoutTotalConsumptionFixVar;
      ConstraintLayout layoutTotalConsumptionFixVar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalConsumptionFixVar == null) {
        break missingId;
      }

      id = R.id.textViewDailyAverageConsumptionLabelFixVar;
      TextView textViewDailyAverageConsumptionLabelFixVar = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyAverageConsumptionLabelFixVar == null) {
        break missingId;
      }

      id = R.id.textViewDailyAverageConsumptionUnitFixVar;
      TextView textViewDailyAverageConsumptionUnitFixVar = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyAverageConsumptionUnitFixVar == null) {
        break missingId;
      }

      id = R.id.textViewDailyAverageConsumptionValueFixVar;
      TextView textViewDailyAverageConsumptionValueFixVar = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyAverageConsumptionValueFixVar == null) {
        break missingId;
      }

      id = R.id.textViewDailyAverageConsumptionValueFixVarContainer;
      ConstraintLayout textViewDailyAverageConsumptionValueFixVarContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyAverageConsumptionValueFixVarContainer == null) {
        break missingId;
      }

      id = R.id.textViewDailyAverageConsumptionValueFixVarDecimal;
      TextView textViewDailyAverageConsumptionValueFixVarDecimal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyAverageConsumptionValueFixVarDecimal == null) {
        break missingId;
      }

      // Each of the six legend views is required; a layout lacking, say, textViewLegendItem6 makes
      // bind throw instead of leaving that field null.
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

      id = R.id.textViewLegendItem4;
      TextView textViewLegendItem4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegendItem4 == null) {
        break missingId;
      }

      id = R.id.textViewLegendItem5;
      TextView textViewLegendItem5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegendItem5 == null) {
        break missingId;
      }

      id = R.id.textViewLegendItem6;
      TextView textViewLegendItem6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegendItem6 == null) {
        break missingId;
      }

      id = R.id.textViewTotalConsumptionLabelFixVar;
      TextView textViewTotalConsumptionLabelFixVar = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalConsumptionLabelFixVar == null) {
        break missingId;
      }

      id = R.id.textViewTotalConsumptionUnitFixVar;
      TextView textViewTotalConsumptionUnitFixVar = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalConsumptionUnitFixVar == null) {
        break missingId;
      }

      id = R.id.textViewTotalConsumptionValueFixVar;
      TextView textViewTotalConsumptionValueFixVar = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalConsumptionValueFixVar == null) {
        break missingId;
      }

      id = R.id.textViewTotalConsumptionValueFixVarContainer;
      ConstraintLayout textViewTotalConsumptionValueFixVarContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalConsumptionValueFixVarContainer == null) {
        break missingId;
      }

      id = R.id.textViewTotalConsumptionValueFixVarDecimal;
      TextView textViewTotalConsumptionValueFixVarDecimal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalConsumptionValueFixVarDecimal == null) {
        break missingId;
      }

      // Last lookup; getting past it means every id above resolved to a non-null view.
      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root class surfaces as ClassCastException instead
      // of the missing-view message.
      return new FragmentFixBarGraficoBinding((ConstraintLayout) rootView,
          barrierConsumptionsFixVar, btnFixBarGrafico, buttonChartCSV, chart, containerLegendFirst,
          containerLegendSecond, containerLegendThird, layoutAverageConsumptionFixVar,
          layoutTotalConsumptionFixVar, textViewDailyAverageConsumptionLabelFixVar,
          textViewDailyAverageConsumptionUnitFixVar, textViewDailyAverageConsumptionValueFixVar,
          textViewDailyAverageConsumptionValueFixVarContainer,
          textViewDailyAverageConsumptionValueFixVarDecimal, textViewLegendItem1,
          textViewLegendItem2, textViewLegendItem3, textViewLegendItem4, textViewLegendItem5,
          textViewLegendItem6, textViewTotalConsumptionLabelFixVar,
          textViewTotalConsumptionUnitFixVar, textViewTotalConsumptionValueFixVar,
          textViewTotalConsumptionValueFixVarContainer,
          textViewTotalConsumptionValueFixVarDecimal, tvFooter);
    }
    // Only reached through a break, so id holds the first missing view, giving a name such as
    // "it.eldato.app:id/chart".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding, so the @NonNull fields hold
    // for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
