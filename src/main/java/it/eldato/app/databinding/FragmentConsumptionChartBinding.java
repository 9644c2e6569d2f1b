/*
 * Holds typed references to the views of a consumption chart layout: a bar chart, a CSV button
 * view, a legend with four labels, an info text, and total and daily-average blocks that each hold
 * a label, value and unit text. inflate creates the layout and passes its root to bind, and bind
 * can also be called directly on an existing root. bind resolves the seventeen child ids in a
 * fixed order, then either constructs the holder or throws, naming the first id it could not find.
 * References are final, so one instance always points at one view tree.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import it.eldato.app.R;

/**
 * Instances come only from bind, through the private constructor, so all seventeen child fields
 * and the root are non-null whenever a binding exists.
 */
public final class FragmentConsumptionChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a constraint helper rather than a drawn view, yet it is required like any other
     * child, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrierConsumptions;

    /**
     * Declared as plain View, so the element with this id may be of any view class without failing
     * the cast in bind. Callers get only View methods, such as setOnClickListener and
     * setVisibility.
     */
    @NonNull
    public final View buttonChartCsv;

    /**
     * The found view is cast to BarChart in bind, so changing the layout element to another chart
     * class also requires changing this field's type.
     */
    @NonNull
    public final BarChart chart;

    @NonNull
    public final LinearLayout containerLegend;

    /**
     * These two containers are bound alongside the text views they hold. A caller can then toggle
     * a whole block's visibility or set one value without walking the children.
     */
    @NonNull
    public final ConstraintLayout layoutAverageConsumption;

    @NonNull
    public final ConstraintLayout layoutTotalConsumption;

    @NonNull
    public final TextView textViewDailyAverageConsumptionLabel;

    @NonNull
    public final TextView textViewDailyAverageConsumptionUnit;

    @NonNull
    public final TextView textViewDailyAverageConsumptionValue;

    @NonNull
    public final TextView textViewInfoChart;

    /**
     * The four legend labels are fixed by the layout and by bind, not by data. A fifth entry needs
     * both a new view in the layout and a new field and lookup here.
     */
    @NonNull
    public final TextView textViewLegendItem1;

    @NonNull
    public final TextView textViewLegendItem2;

    @NonNull
    public final TextView textViewLegendItem3;

    @NonNull
    public final TextView textViewLegendItem4;

    @NonNull
    public final TextView textViewTotalConsumptionLabel;

    @NonNull
    public final TextView textViewTotalConsumptionUnit;

    @NonNull
    public final TextView textViewTotalConsumptionValue;

    /**
     * Assigns the references unchecked; it is reachable only from bind, which has already verified
     * that each one is non-null.
     */
    private FragmentConsumptionChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierConsumptions, @NonNull View buttonChartCsv, @NonNull BarChart chart,
            @NonNull LinearLayout containerLegend, @NonNull ConstraintLayout layoutAverageConsumption,
            @NonNull ConstraintLayout layoutTotalConsumption,
            @NonNull TextView textViewDailyAverageConsumptionLabel,
            @NonNull TextView textViewDailyAverageConsumptionUnit,
            @NonNull TextView textViewDailyAverageConsumptionValue, @NonNull TextView textViewInfoChart,
            @NonNull TextView textViewLegendItem1, @NonNull TextView textViewLegendItem2,
            @NonNull TextView textViewLegendItem3, @NonNull TextView textViewLegendItem4,
            @NonNull TextView textViewTotalConsumptionLabel, @NonNull TextView textViewTotalConsumptionUnit,
            @NonNull TextView textViewTotalConsumptionValue) {
        this.rootView = rootView;
        this.barrierConsumptions = barrierConsumptions;
        this.buttonChartCsv = buttonChartCsv;
        this.chart = chart;
        this.containerLegend = containerLegend;
        this.layoutAverageConsumption = layoutAverageConsumption;
        this.layoutTotalConsumption = layoutTotalConsumption;
        this.textViewDailyAverageConsumptionLabel = textViewDailyAverageConsumptionLabel;
        this.textViewDailyAverageConsumptionUnit = textViewDailyAverageConsumptionUnit;
        this.textViewDailyAverageConsumptionValue = textViewDailyAverageConsumptionValue;
        this.textViewInfoChart = textViewInfoChart;
        this.textViewLegendItem1 = textViewLegendItem1;
        this.textViewLegendItem2 = textViewLegendItem2;
        this.textViewLegendItem3 = textViewLegendItem3;
        this.textViewLegendItem4 = textViewLegendItem4;
        this.textViewTotalConsumptionLabel = textViewTotalConsumptionLabel;
        this.textViewTotalConsumptionUnit = textViewTotalConsumptionUnit;
        this.textViewTotalConsumptionValue = textViewTotalConsumptionValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsumptionChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root is returned detached and without parent
        // LayoutParams; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsumptionChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return the
        // parent instead of the layout root that bind needs. The parent is still passed so the
        // root's layout_ attributes resolve against it.
        View root = inflater.inflate(R.layout.fragment_consumption_chart, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsumptionChartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in declaration order and the first null ends the search, so when several
        // views are missing, only the barrier-most, earliest one in this sequence is named.
        missingId: {
            id = R.id.barrierConsumptions;
            // The generic result is cast to the assignment's type right here. A view that has the
            // id but the wrong class throws ClassCastException rather than the missing-view
            // exception.
            Barrier barrierConsumptions = ViewBindings.findChildViewById(rootView, id);
            if (barrierConsumptions == null) {
                break missingId;
            }

            id = R.id.buttonChartCsv;
            // With View as the target type, this lookup can only fail by returning null, never by
            // a class mismatch.
            View buttonChartCsv = ViewBindings.findChildViewById(rootView, id);
            if (buttonChartCsv == null) {
                break missingId;
            }

            id = R.id.chart;
            BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.containerLegend;
            LinearLayout containerLegend = ViewBindings.findChildViewById(rootView, id);
            if (containerLegend == null) {
                break missingId;
            }

            id = R.id.layoutAverageConsumption;
            ConstraintLayout layoutAverageConsumption = ViewBindings.findChildViewById(rootView, id);
            if (layoutAverageConsumption == null) {
                break missingId;
            }

            id = R.id.layoutTotalConsumption;
            ConstraintLayout layoutTotalConsumption = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalConsumption == null) {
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

            id = R.id.textViewDailyAverageConsumptionValue;
            TextView textViewDailyAverageConsumptionValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewDailyAverageConsumptionValue == null) {
                break missingId;
            }

            id = R.id.textViewInfoChart;
            TextView textViewInfoChart = ViewBindings.findChildViewById(rootView, id);
            if (textViewInfoChart == null) {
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

            id = R.id.textViewLegendItem4;
            TextView textViewLegendItem4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLegendItem4 == null) {
                break missingId;
            }

            id = R.id.textViewTotalConsumptionLabel;
            TextView textViewTotalConsumptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalConsumptionLabel == null) {
                break missingId;
            }

            id = R.id.textViewTotalConsumptionUnit;
            TextView textViewTotalConsumptionUnit = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalConsumptionUnit == null) {
                break missingId;
            }

            id = R.id.textViewTotalConsumptionValue;
            TextView textViewTotalConsumptionValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalConsumptionValue == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found. A root of
            // another class therefore fails with ClassCastException, but only when nothing is
            // missing.
            return new FragmentConsumptionChartBinding((ConstraintLayout) rootView, barrierConsumptions,
                    buttonChartCsv, chart, containerLegend, layoutAverageConsumption, layoutTotalConsumption,
                    textViewDailyAverageConsumptionLabel, textViewDailyAverageConsumptionUnit,
                    textViewDailyAverageConsumptionValue, textViewInfoChart, textViewLegendItem1,
                    textViewLegendItem2, textViewLegendItem3, textViewLegendItem4, textViewTotalConsumptionLabel,
                    textViewTotalConsumptionUnit, textViewTotalConsumptionValue);
        }
        // getResourceName maps the int id back to a package:id/entry name. For example, if the
        // chart view is absent, the message is "Missing required view with ID: " followed by a
        // name ending in ":id/chart".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
