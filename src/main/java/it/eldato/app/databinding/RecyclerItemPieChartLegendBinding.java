/*
 * Gives typed references to the views of the recycler_item_pie_chart_legend layout, which holds
 * two legend entries, each made of a ConstraintLayout, an ImageView icon and two TextViews for
 * description and percent. Both inflate overloads end in bind, and bind can also be handed a view
 * that is already inflated. bind looks up every child once and keeps it in a final field, so
 * callers need no further findViewById calls. A layout lacking any of these IDs makes bind throw
 * rather than return a partly filled binding.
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

import it.eldato.app.R;

public final class RecyclerItemPieChartLegendBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields numbered 1 and 2 hold the same four kinds of view for the two entries, and none is
   * null once construction succeeds, because bind calls the constructor only after every lookup
   * found a view.
   */
  @NonNull
  public final ConstraintLayout pieChartLegend1;

  @NonNull
  public final TextView pieChartLegend1Description;

  @NonNull
  public final ImageView pieChartLegend1Icon;

  @NonNull
  public final TextView pieChartLegend1Percent;

  @NonNull
  public final ConstraintLayout pieChartLegend2;

  @NonNull
  public final TextView pieChartLegend2Description;

  @NonNull
  public final ImageView pieChartLegend2Icon;

  @NonNull
  public final TextView pieChartLegend2Percent;

  /**
   * Private, so instances only come from bind, which has already checked every argument.
   */
  private RecyclerItemPieChartLegendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout pieChartLegend1,
      @NonNull TextView pieChartLegend1Description, @NonNull ImageView pieChartLegend1Icon,
      @NonNull TextView pieChartLegend1Percent, @NonNull ConstraintLayout pieChartLegend2,
      @NonNull TextView pieChartLegend2Description, @NonNull ImageView pieChartLegend2Icon,
      @NonNull TextView pieChartLegend2Percent) {
    this.rootView = rootView;
    this.pieChartLegend1 = pieChartLegend1;
    this.pieChartLegend1Description = pieChartLegend1Description;
    this.pieChartLegend1Icon = pieChartLegend1Icon;
    this.pieChartLegend1Percent = pieChartLegend1Percent;
    this.pieChartLegend2 = pieChartLegend2;
    this.pieChartLegend2Description = pieChartLegend2Description;
    this.pieChartLegend2Icon = pieChartLegend2Icon;
    this.pieChartLegend2Percent = pieChartLegend2Percent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPieChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPieChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // while parent still supplies LayoutParams; attaching is done by hand below, and
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_pie_chart_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPieChartLegendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Checks run in field order, so only the first gap is reported: with pieChartLegend1Icon and
      // pieChartLegend2Percent both absent, id still holds pieChartLegend1Icon's ID at the break.
      id = R.id.pieChartLegend1;
      ConstraintLayout pieChartLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegend1 == null) {
        break missingId;
      }

      id = R.id.pieChartLegend1Description;
      TextView pieChartLegend1Description = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegend1Description == null) {
        break missingId;
      }

      id = R.id.pieChartLegend1Icon;
      ImageView pieChartLegend1Icon = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegend1Icon == null) {
        break missingId;
      }

      id = R.id.pieChartLegend1Percent;
      TextView pieChartLegend1Percent = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegend1Percent == null) {
        break missingId;
      }

      id = R.id.pieChartLegend2;
      ConstraintLayout pieChartLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegend2 == null) {
        break missingId;
      }

      id = R.id.pieChartLegend2Description;
      TextView pieChartLegend2Description = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegend2Description == null) {
        break missingId;
      }

      id = R.id.pieChartLegend2Icon;
      ImageView pieChartLegend2Icon = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegend2Icon == null) {
        break missingId;
      }

      id = R.id.pieChartLegend2Percent;
      TextView pieChartLegend2Percent = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegend2Percent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new RecyclerItemPieChartLegendBinding((LinearLayout) rootView, pieChartLegend1,
          pieChartLegend1Description, pieChartLegend1Icon, pieChartLegend1Percent, pieChartLegend2,
          pieChartLegend2Description, pieChartLegend2Icon, pieChartLegend2Percent);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
