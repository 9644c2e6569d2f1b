/*
 * Binds the consumption diary report layout: inflate builds the tree from
 * R.layout.fragment_consumption_diary_report, and bind pulls out eight views by id. Two
 * ConstraintLayouts, reports and noReports, sit beside the RecyclerView reportItems, the title and
 * count texts, and the year dropdown chip. Binding needs a NestedScrollView root and all eight
 * ids; the first id not found ends binding with a NullPointerException naming it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.chip.HeraChipDropDown;

/**
 * Instances exist only through bind. The fields point into a single inflated tree and never change
 * after construction.
 */
public final class FragmentConsumptionDiaryReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView emptyReportIcon;

  @NonNull
  public final TextView emptyReportTitle;

  @NonNull
  public final HeraChipDropDown layoutSpinnerYear;

  @NonNull
  public final ConstraintLayout noReports;

  @NonNull
  public final RecyclerView reportItems;

  @NonNull
  public final TextView reportNotEmptyTitle;

  @NonNull
  public final TextView reportNumberOfDocuments;

  @NonNull
  public final ConstraintLayout reports;

  /**
   * This constructor performs no checks and only stores its arguments. bind calls it once every
   * lookup has returned a view.
   */
  private FragmentConsumptionDiaryReportBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView emptyReportIcon, @NonNull TextView emptyReportTitle,
      @NonNull HeraChipDropDown layoutSpinnerYear, @NonNull ConstraintLayout noReports,
      @NonNull RecyclerView reportItems, @NonNull TextView reportNotEmptyTitle,
      @NonNull TextView reportNumberOfDocuments, @NonNull ConstraintLayout reports) {
    this.rootView = rootView;
    this.emptyReportIcon = emptyReportIcon;
    this.emptyReportTitle = emptyReportTitle;
    this.layoutSpinnerYear = layoutSpinnerYear;
    this.noReports = noReports;
    this.reportItems = reportItems;
    this.reportNotEmptyTitle = reportNotEmptyTitle;
    this.reportNumberOfDocuments = reportNumberOfDocuments;
    this.reports = reports;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionDiaryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionDiaryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the inflater returns the layout root, which bind
    // needs, instead of the parent. A true attachToParent then attaches the root by hand, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_consumption_diary_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionDiaryReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is emptyReportIcon, emptyReportTitle, layout_spinner_year, noReports,
    // reportItems, reportNotEmptyTitle, reportNumberOfDocuments, reports. Only the first id
    // missing in this order is reported.
    missingId: {
      id = R.id.emptyReportIcon;
      ShapeableImageView emptyReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyReportIcon == null) {
        break missingId;
      }

      id = R.id.emptyReportTitle;
      TextView emptyReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyReportTitle == null) {
        break missingId;
      }

      id = R.id.layout_spinner_year;
      HeraChipDropDown layoutSpinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerYear == null) {
        break missingId;
      }

      id = R.id.noReports;
      ConstraintLayout noReports = ViewBindings.findChildViewById(rootView, id);
      if (noReports == null) {
        break missingId;
      }

      id = R.id.reportItems;
      RecyclerView reportItems = ViewBindings.findChildViewById(rootView, id);
      if (reportItems == null) {
        break missingId;
      }

      id = R.id.reportNotEmptyTitle;
      TextView reportNotEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportNotEmptyTitle == null) {
        break missingId;
      }

      id = R.id.reportNumberOfDocuments;
      TextView reportNumberOfDocuments = ViewBindings.findChildViewById(rootView, id);
      if (reportNumberOfDocuments == null) {
        break missingId;
      }

      id = R.id.reports;
      ConstraintLayout reports = ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; otherwise the cast throws a ClassCastException after
      // all lookups have passed.
      return new FragmentConsumptionDiaryReportBinding((NestedScrollView) rootView, emptyReportIcon,
          emptyReportTitle, layoutSpinnerYear, noReports, reportItems, reportNotEmptyTitle,
          reportNumberOfDocuments, reports);
    }
    // id still holds the id that failed. If reportItems alone is absent, the lookups up to
    // noReports pass, id becomes R.id.reportItems, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
