/*
 * Binds the card_expand_h2g_fix_var layout to seventeen typed fields under a MaterialCardView
 * root. The fields are two ImageViews, two LinearLayouts, several TextViews, two
 * ConstraintLayouts, a custom chart view, a custom text view, and a plain View. inflate creates
 * the tree and delegates to bind. bind resolves children by ID in the same order the fields are
 * declared and throws on the first one absent. Unlike every other field, cardView is not searched
 * for: bind points it at the root card, so cardView and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;
import it.eldato.app.ui.fixBar.BarChartFixVarMonthlyConsumption;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class CardExpandH2gFixVarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Typed as plain View, so callers get only View methods without a cast. bind accepts any view
   * class carrying this ID.
   */
  @NonNull
  public final View buttonChartFixVarCSV;

  /**
   * Same object as rootView. It is taken from the root, not found among the children.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout containerLegendFirst;

  @NonNull
  public final LinearLayout containerLegendSecond;

  @NonNull
  public final TextView expandableContentMonth;

  @NonNull
  public final TextView expandableContentTitle;

  @NonNull
  public final ConstraintLayout expandableLayout;

  @NonNull
  public final ImageView expandableTitleIcon;

  /**
   * Looked up generically like the others. If the view under this ID is of another class, the
   * assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final BarChartFixVarMonthlyConsumption fixVarMonthlyConsumptionChart;

  @NonNull
  public final ConstraintLayout layoutContainerAccordion;

  @NonNull
  public final TextView textViewLegendItem1;

  @NonNull
  public final TextView textViewLegendItem2;

  @NonNull
  public final TextView textViewLegendItem3;

  @NonNull
  public final TextView textViewLegendItem4;

  @NonNull
  public final TextView title;

  @NonNull
  public final HeraTextViewGradient titlemGradient;

  private CardExpandH2gFixVarBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIcon, @NonNull View buttonChartFixVarCSV,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout containerLegendFirst,
      @NonNull LinearLayout containerLegendSecond, @NonNull TextView expandableContentMonth,
      @NonNull TextView expandableContentTitle, @NonNull ConstraintLayout expandableLayout,
      @NonNull ImageView expandableTitleIcon,
      @NonNull BarChartFixVarMonthlyConsumption fixVarMonthlyConsumptionChart,
      @NonNull ConstraintLayout layoutContainerAccordion, @NonNull TextView textViewLegendItem1,
      @NonNull TextView textViewLegendItem2, @NonNull TextView textViewLegendItem3,
      @NonNull TextView textViewLegendItem4, @NonNull TextView title,
      @NonNull HeraTextViewGradient titlemGradient) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.buttonChartFixVarCSV = buttonChartFixVarCSV;
    this.cardView = cardView;
    this.containerLegendFirst = containerLegendFirst;
    this.containerLegendSecond = containerLegendSecond;
    this.expandableContentMonth = expandableContentMonth;
    this.expandableContentTitle = expandableContentTitle;
    this.expandableLayout = expandableLayout;
    this.expandableTitleIcon = expandableTitleIcon;
    this.fixVarMonthlyConsumptionChart = fixVarMonthlyConsumptionChart;
    this.layoutContainerAccordion = layoutContainerAccordion;
    this.textViewLegendItem1 = textViewLegendItem1;
    this.textViewLegendItem2 = textViewLegendItem2;
    this.textViewLegendItem3 = textViewLegendItem3;
    this.textViewLegendItem4 = textViewLegendItem4;
    this.title = title;
    this.titlemGradient = titlemGradient;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardExpandH2gFixVarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardExpandH2gFixVarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card, not parent, as the returned view. A given parent still provides the
    // root's layout params.
    View root = inflater.inflate(R.layout.card_expand_h2g_fix_var, parent, false);
    // Throws NullPointerException here if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardExpandH2gFixVarBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID of the missing view.
    int id;
    // Breaking out of this block skips the return and leads straight to the exception at its end.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.buttonChartFixVarCSV;
      View buttonChartFixVarCSV = ViewBindings.findChildViewById(rootView, id);
      if (buttonChartFixVarCSV == null) {
        break missingId;
      }

      // No null check is needed because the root itself is the card. This cast runs after the
      // arrow_icon and buttonChartFixVarCSV lookups, so either of those being missing is reported
      // before a wrong root type is.
      MaterialCardView cardView = (MaterialCardView) rootView;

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

      id = R.id.expandableContentMonth;
      TextView expandableContentMonth = ViewBindings.findChildViewById(rootView, id);
      if (expandableContentMonth == null) {
        break missingId;
      }

      id = R.id.expandableContentTitle;
      TextView expandableContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandableContentTitle == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ConstraintLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expandableTitleIcon;
      ImageView expandableTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableTitleIcon == null) {
        break missingId;
      }

      // Example: if only this chart were absent, the eight lookups above would succeed, id would
      // hold R.id.fixVarMonthlyConsumptionChart at the break, and the remaining lookups would
      // never run.
      id = R.id.fixVarMonthlyConsumptionChart;
      BarChartFixVarMonthlyConsumption fixVarMonthlyConsumptionChart = ViewBindings.findChildViewById(rootView, id);
      if (fixVarMonthlyConsumptionChart == null) {
        break missingId;
      }

      id = R.id.layoutContainerAccordion;
      ConstraintLayout layoutContainerAccordion = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerAccordion == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlemGradient;
      HeraTextViewGradient titlemGradient = ViewBindings.findChildViewById(rootView, id);
      if (titlemGradient == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside cardView, so both constructor arguments refer
      // to the root card.
      return new CardExpandH2gFixVarBinding((MaterialCardView) rootView, arrowIcon,
          buttonChartFixVarCSV, cardView, containerLegendFirst, containerLegendSecond,
          expandableContentMonth, expandableContentTitle, expandableLayout, expandableTitleIcon,
          fixVarMonthlyConsumptionChart, layoutContainerAccordion, textViewLegendItem1,
          textViewLegendItem2, textViewLegendItem3, textViewLegendItem4, title, titlemGradient);
    }
    // Converts the failing ID to its resource name for the message, which begins with Missing
    // required view with ID:.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
