/*
 * Holds typed references to the views of a consumption layout built around a combined chart. It
 * also covers a four-label legend, an info text, liters and disposals totals split into label and
 * value, two maximum-suggested texts, and two business continuity layouts. inflate creates the
 * layout and passes its root to bind, and bind can also wrap an existing root. bind looks up the
 * eighteen child ids in a fixed order, then either builds the holder or throws, naming the first
 * id it could not resolve. Every reference is final, so one binding always refers to one view
 * tree.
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

import com.github.mikephil.charting.charts.CombinedChart;

import it.eldato.app.R;
import it.eldato.app.uikit.components.businessContinuity.BusinessContinuityLayout;

/**
 * The private constructor is reached only from bind after every lookup succeeds, so each field of
 * an existing instance is non-null.
 */
public final class FragmentConsumptionChartEnvironmentTcpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Barrier only positions other views, but it is still a required child, so removing it
     * from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrierConsumptions;

    /**
     * Both business continuity layouts are required at bind time. findViewById ignores visibility,
     * so a view that is gone or invisible still resolves, but one that is absent from the layout
     * does not.
     */
    @NonNull
    public final BusinessContinuityLayout businessContinuityLayoutChart;

    /**
     * This field is looked up through the snake_case id
     * business_continuity_layout_chart_empty_state, unlike its camelCase neighbours. Searching the
     * layout for the field's own spelling will not find it.
     */
    @NonNull
    public final BusinessContinuityLayout businessContinuityLayoutChartEmptyState;

    /**
     * The lookup id is the same chart name used by the bar-chart layout, but here the view is cast
     * to CombinedChart. Each binding class accepts only its own chart class for that id.
     */
    @NonNull
    public final CombinedChart chart;

    @NonNull
    public final LinearLayout containerLegend;

    /**
     * No separate text fields inside this block are exposed by this binding, so its contents are
     * reachable only through the container itself.
     */
    @NonNull
    public final ConstraintLayout layoutAverageConsumption;

    @NonNull
    public final ConstraintLayout layoutTotalConsumption;

    @NonNull
    public final TextView textViewInfoChart;

    @NonNull
    public final TextView textViewLegendItem1;

    @NonNull
    public final TextView textViewLegendItem2;

    @NonNull
    public final TextView textViewLegendItem3;

    @NonNull
    public final TextView textViewLegendItem4;

    /**
     * The two maximum-suggested texts are plain TextViews with no label or unit fields of their
     * own.
     */
    @NonNull
    public final TextView textViewMaxSuggestedDisposals;

    @NonNull
    public final TextView textViewMaxSuggestedLiters;

    /**
     * Disposals and liters totals each bind a label and a value view, with no unit view, so any
     * unit has to travel inside the value text or the label.
     */
    @NonNull
    public final TextView textViewTotalDisposalsLabel;

    @NonNull
    public final TextView textViewTotalDisposalsValue;

    @NonNull
    public final TextView textViewTotalLitersLabel;

    @NonNull
    public final TextView textViewTotalLitersValue;

    /**
     * Assigns the references as given, relying on bind to have checked each one against null
     * beforehand.
     */
    private FragmentConsumptionChartEnvironmentTcpBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierConsumptions,
            @NonNull BusinessContinuityLayout businessContinuityLayoutChart,
            @NonNull BusinessContinuityLayout businessContinuityLayoutChartEmptyState,
            @NonNull CombinedChart chart, @NonNull LinearLayout containerLegend,
            @NonNull ConstraintLayout layoutAverageConsumption,
            @NonNull ConstraintLayout layoutTotalConsumption, @NonNull TextView textViewInfoChart,
            @NonNull TextView textViewLegendItem1, @NonNull TextView textViewLegendItem2,
            @NonNull TextView textViewLegendItem3, @NonNull TextView textViewLegendItem4,
            @NonNull TextView textViewMaxSuggestedDisposals,
            @NonNull TextView textViewMaxSuggestedLiters,
            @NonNull TextView textViewTotalDisposalsLabel,
            @NonNull TextView textViewTotalDisposalsValue, @NonNull TextView textViewTotalLitersLabel,
            @NonNull TextView textViewTotalLitersValue) {
        this.rootView = rootView;
        this.barrierConsumptions = barrierConsumptions;
        this.businessContinuityLayoutChart = businessContinuityLayoutChart;
        this.businessContinuityLayoutChartEmptyState = businessContinuityLayoutChartEmptyState;
        this.chart = chart;
        this.containerLegend = containerLegend;
        this.layoutAverageConsumption = layoutAverageConsumption;
        this.layoutTotalConsumption = layoutTotalConsumption;
        this.textViewInfoChart = textViewInfoChart;
        this.textViewLegendItem1 = textViewLegendItem1;
        this.textViewLegendItem2 = textViewLegendItem2;
        this.textViewLegendItem3 = textViewLegendItem3;
        this.textViewLegendItem4 = textViewLegendItem4;
        this.textViewMaxSuggestedDisposals = textViewMaxSuggestedDisposals;
        this.textViewMaxSuggestedLiters = textViewMaxSuggestedLiters;
        this.textViewTotalDisposalsLabel = textViewTotalDisposalsLabel;
        this.textViewTotalDisposalsValue = textViewTotalDisposalsValue;
        this.textViewTotalLitersLabel = textViewTotalLitersLabel;
        this.textViewTotalLitersValue = textViewTotalLitersValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsumptionChartEnvironmentTcpBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies a null parent and false, so the caller receives a detached root without parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsumptionChartEnvironmentTcpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, because attaching would make it
        // return the parent instead of the layout root that bind requires. Passing the parent
        // still resolves the root's layout_ attributes for that parent.
        View root = inflater.inflate(R.layout.fragment_consumption_chart_environment_tcp, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsumptionChartEnvironmentTcpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups follow declaration order and the first null ends the search, so an absent
        // barrier is reported ahead of any other missing view.
        missingId: {
            id = R.id.barrierConsumptions;
            // The generic lookup result is cast at this assignment. A view with the right id but
            // the wrong class raises ClassCastException here rather than the missing-view
            // exception.
            Barrier barrierConsumptions = ViewBindings.findChildViewById(rootView, id);
            if (barrierConsumptions == null) {
                break missingId;
            }

            id = R.id.businessContinuityLayoutChart;
            BusinessContinuityLayout businessContinuityLayoutChart = ViewBindings.findChildViewById(rootView, id);
            if (businessContinuityLayoutChart == null) {
                break missingId;
            }

            id = R.id.business_continuity_layout_chart_empty_state;
            BusinessContinuityLayout businessContinuityLayoutChartEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (businessContinuityLayoutChartEmptyState == null) {
                break missingId;
            }

            id = R.id.chart;
            // If the layout element with this id is a BarChart rather than a CombinedChart, this
            // cast fails even though the id is present.
            CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.textViewMaxSuggestedDisposals;
            TextView textViewMaxSuggestedDisposals = ViewBindings.findChildViewById(rootView, id);
            if (textViewMaxSuggestedDisposals == null) {
                break missingId;
            }

            id = R.id.textViewMaxSuggestedLiters;
            TextView textViewMaxSuggestedLiters = ViewBindings.findChildViewById(rootView, id);
            if (textViewMaxSuggestedLiters == null) {
                break missingId;
            }

            id = R.id.textViewTotalDisposalsLabel;
            TextView textViewTotalDisposalsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalDisposalsLabel == null) {
                break missingId;
            }

            id = R.id.textViewTotalDisposalsValue;
            TextView textViewTotalDisposalsValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalDisposalsValue == null) {
                break missingId;
            }

            id = R.id.textViewTotalLitersLabel;
            TextView textViewTotalLitersLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalLitersLabel == null) {
                break missingId;
            }

            id = R.id.textViewTotalLitersValue;
            TextView textViewTotalLitersValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalLitersValue == null) {
                break missingId;
            }

            // The root is cast only after every child is resolved, so a root that is not a
            // ConstraintLayout fails with ClassCastException, and only when nothing is missing.
            return new FragmentConsumptionChartEnvironmentTcpBinding((ConstraintLayout) rootView,
                    barrierConsumptions, businessContinuityLayoutChart, businessContinuityLayoutChartEmptyState,
                    chart, containerLegend, layoutAverageConsumption, layoutTotalConsumption,
                    textViewInfoChart, textViewLegendItem1, textViewLegendItem2, textViewLegendItem3,
                    textViewLegendItem4, textViewMaxSuggestedDisposals, textViewMaxSuggestedLiters,
                    textViewTotalDisposalsLabel, textViewTotalDisposalsValue, textViewTotalLitersLabel,
                    textViewTotalLitersValue);
        }
        // getResourceName maps the int id to a package:id/entry name. For example, a missing
        // empty-state layout gives "Missing required view with ID: " followed by a name ending in
        // ":id/business_continuity_layout_chart_empty_state".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
