/*
 * Binds the card_view_spandibile layout, a card holding two MPAndroidChart pie charts, their
 * legend list, a no-data text, titles, an arrow icon and an inner ConstraintLayout. inflate turns
 * the layout into views and passes the root to bind. bind checks nine children in a fixed order
 * and casts the root itself to serve as cardView. The returned object holds typed references, so
 * callers need no findViewById calls. If any child is absent, the first one found missing is
 * reported through an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class CardViewSpandibileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final PieChart consumptionDiaryPieChart1;

  @NonNull
  public final PieChart consumptionDiaryPieChart2;

  @NonNull
  public final ConstraintLayout expandableLayout;

  @NonNull
  public final TextView pieChartNoData;

  @NonNull
  public final LinearLayout pieCharts;

  @NonNull
  public final RecyclerView pieChartsLegend;

  @NonNull
  public final TextView titlem;

  @NonNull
  public final HeraTextViewGradient titlemGradient;

  private CardViewSpandibileBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIcon, @NonNull MaterialCardView cardView,
      @NonNull PieChart consumptionDiaryPieChart1, @NonNull PieChart consumptionDiaryPieChart2,
      @NonNull ConstraintLayout expandableLayout, @NonNull TextView pieChartNoData,
      @NonNull LinearLayout pieCharts, @NonNull RecyclerView pieChartsLegend,
      @NonNull TextView titlem, @NonNull HeraTextViewGradient titlemGradient) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.cardView = cardView;
    this.consumptionDiaryPieChart1 = consumptionDiaryPieChart1;
    this.consumptionDiaryPieChart2 = consumptionDiaryPieChart2;
    this.expandableLayout = expandableLayout;
    this.pieChartNoData = pieChartNoData;
    this.pieCharts = pieCharts;
    this.pieChartsLegend = pieChartsLegend;
    this.titlem = titlem;
    this.titlemGradient = titlemGradient;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewSpandibileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the card has no container-derived layout params until something adds
    // it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSpandibileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent to build layout
    // params. addView below attaches the root and throws if parent is null.
    View root = inflater.inflate(R.layout.card_view_spandibile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewSpandibileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for failure: every null lookup breaks here with id
    // holding the id that failed.
    missingId: {
      // arrow_icon is checked first, so if it and a later child are both missing, the message
      // names arrow_icon.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // No lookup and no break for cardView; it is the root cast to MaterialCardView. id is not
      // updated here, because a cast failure throws ClassCastException rather than reaching the
      // missing-id message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.consumptionDiaryPieChart1;
      PieChart consumptionDiaryPieChart1 = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDiaryPieChart1 == null) {
        break missingId;
      }

      id = R.id.consumptionDiaryPieChart2;
      PieChart consumptionDiaryPieChart2 = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDiaryPieChart2 == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ConstraintLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.pieChartNoData;
      TextView pieChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (pieChartNoData == null) {
        break missingId;
      }

      id = R.id.pieCharts;
      LinearLayout pieCharts = ViewBindings.findChildViewById(rootView, id);
      if (pieCharts == null) {
        break missingId;
      }

      id = R.id.pieChartsLegend;
      RecyclerView pieChartsLegend = ViewBindings.findChildViewById(rootView, id);
      if (pieChartsLegend == null) {
        break missingId;
      }

      id = R.id.titlem;
      TextView titlem = ViewBindings.findChildViewById(rootView, id);
      if (titlem == null) {
        break missingId;
      }

      id = R.id.titlemGradient;
      HeraTextViewGradient titlemGradient = ViewBindings.findChildViewById(rootView, id);
      if (titlemGradient == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as cardView, in the constructor's
      // parameter order.
      return new CardViewSpandibileBinding((MaterialCardView) rootView, arrowIcon,
          cardView, consumptionDiaryPieChart1, consumptionDiaryPieChart2,
          expandableLayout, pieChartNoData, pieCharts, pieChartsLegend, titlem, titlemGradient);
    }
    // For example, if pieChartsLegend is the first missing child, id is R.id.pieChartsLegend and
    // the message ends with a name of the form package:id/pieChartsLegend. getResourceName throws
    // if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
