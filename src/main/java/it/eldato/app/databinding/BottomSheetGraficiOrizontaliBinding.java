/*
 * Inflates or wraps the bottom_sheet_grafici_orizontali layout and exposes its required child
 * views as public final fields. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order. It then either builds the binding or throws, naming the first id it could
 * not find. A binding holds only view references and stays tied to the view tree it was built
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.ui.supplies.detail.chart.horizontalBarChart.BarChartDDCHorizontal;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class BottomSheetGraficiOrizontaliBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChartDDCHorizontal barChart;

  @NonNull
  public final ImageView bntFlagBack;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final HeraProgressIndicator progressIndicatorSupplyList;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private BottomSheetGraficiOrizontaliBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChartDDCHorizontal barChart, @NonNull ImageView bntFlagBack,
      @NonNull ImageView imageViewHandleBar,
      @NonNull HeraProgressIndicator progressIndicatorSupplyList,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.bntFlagBack = bntFlagBack;
    this.imageViewHandleBar = imageViewHandleBar;
    this.progressIndicatorSupplyList = progressIndicatorSupplyList;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGraficiOrizontaliBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its XML layout attributes are not turned
    // into layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGraficiOrizontaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching happens below, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_grafici_orizontali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGraficiOrizontaliBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id being searched for. If
    // barChart is found but bnt_flag_back is not, id is R.id.bnt_flag_back and the message names
    // that resource.
    missingId: {
      id = R.id.barChart;
      BarChartDDCHorizontal barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bnt_flag_back;
      ImageView bntFlagBack = ViewBindings.findChildViewById(rootView, id);
      if (bntFlagBack == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.progressIndicatorSupplyList;
      HeraProgressIndicator progressIndicatorSupplyList = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorSupplyList == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BottomSheetGraficiOrizontaliBinding((ConstraintLayout) rootView, barChart,
          bntFlagBack, imageViewHandleBar, progressIndicatorSupplyList, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
