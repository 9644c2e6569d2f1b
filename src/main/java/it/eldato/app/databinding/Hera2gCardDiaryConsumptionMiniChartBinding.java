/*
 * Ties the layout hera_2g_card_diary_consumption_mini_chart to typed references for its root
 * MaterialCardView and twelve child views. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up every child id in a fixed order and builds the object only when all twelve
 * are found, so a constructed binding never holds a null view. The first id that cannot be found
 * stops the process with a NullPointerException that names that id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;
import it.eldato.app.ui.supplies.detail.h2g.chart.mini.BarChart2GMini;

public final class Hera2gCardDiaryConsumptionMiniChartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its exact
   * MaterialCardView type instead of the plain View the interface asks for.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView imageViewRight;

  /**
   * Declared with the custom BarChart2GMini type, so the view under R.id.miniChart must be that
   * class or a subclass; any other class makes the assignment in bind throw ClassCastException
   * before the null check is reached.
   */
  @NonNull
  public final BarChart2GMini miniChart;

  @NonNull
  public final LinearLayout miniChartConsumption;

  @NonNull
  public final TextView miniChartConsumptionNum;

  @NonNull
  public final TextView miniChartConsumptionNumDecimal;

  @NonNull
  public final TextView miniChartConsumptionType;

  @NonNull
  public final LinearLayout miniChartContainer;

  @NonNull
  public final TextView miniChartDate;

  @NonNull
  public final ShapeableImageView miniChartIcon;

  @NonNull
  public final TextView textViewTitleCard;

  private Hera2gCardDiaryConsumptionMiniChartBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnShowMore, @NonNull ConstraintLayout cardContainer,
      @NonNull ImageView imageViewRight, @NonNull BarChart2GMini miniChart,
      @NonNull LinearLayout miniChartConsumption, @NonNull TextView miniChartConsumptionNum,
      @NonNull TextView miniChartConsumptionNumDecimal, @NonNull TextView miniChartConsumptionType,
      @NonNull LinearLayout miniChartContainer, @NonNull TextView miniChartDate,
      @NonNull ShapeableImageView miniChartIcon, @NonNull TextView textViewTitleCard) {
    // Only bind calls this private constructor, and only after every lookup has returned a view,
    // which is why each field can be final and marked NonNull.
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.cardContainer = cardContainer;
    this.imageViewRight = imageViewRight;
    this.miniChart = miniChart;
    this.miniChartConsumption = miniChartConsumption;
    this.miniChartConsumptionNum = miniChartConsumptionNum;
    this.miniChartConsumptionNumDecimal = miniChartConsumptionNumDecimal;
    this.miniChartConsumptionType = miniChartConsumptionType;
    this.miniChartContainer = miniChartContainer;
    this.miniChartDate = miniChartDate;
    this.miniChartIcon = miniChartIcon;
    this.textViewTitleCard = textViewTitleCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionMiniChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionMiniChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // rather than the parent, and bind receives the MaterialCardView it casts. The parent, when
    // given, only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.hera_2g_card_diary_consumption_mini_chart, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore requires a non-null parent,
    // because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gCardDiaryConsumptionMiniChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block is not a loop: when every lookup succeeds, control returns from inside it,
    // so the code after the block runs only after a break.
    missingId: {
      id = R.id.btnShowMore;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.miniChart;
      BarChart2GMini miniChart = ViewBindings.findChildViewById(rootView, id);
      if (miniChart == null) {
        break missingId;
      }

      id = R.id.miniChartConsumption;
      LinearLayout miniChartConsumption = ViewBindings.findChildViewById(rootView, id);
      if (miniChartConsumption == null) {
        break missingId;
      }

      id = R.id.miniChartConsumptionNum;
      TextView miniChartConsumptionNum = ViewBindings.findChildViewById(rootView, id);
      if (miniChartConsumptionNum == null) {
        break missingId;
      }

      id = R.id.miniChartConsumptionNumDecimal;
      TextView miniChartConsumptionNumDecimal = ViewBindings.findChildViewById(rootView, id);
      if (miniChartConsumptionNumDecimal == null) {
        break missingId;
      }

      id = R.id.miniChartConsumptionType;
      TextView miniChartConsumptionType = ViewBindings.findChildViewById(rootView, id);
      if (miniChartConsumptionType == null) {
        break missingId;
      }

      id = R.id.miniChartContainer;
      LinearLayout miniChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniChartContainer == null) {
        break missingId;
      }

      id = R.id.miniChartDate;
      TextView miniChartDate = ViewBindings.findChildViewById(rootView, id);
      if (miniChartDate == null) {
        break missingId;
      }

      id = R.id.miniChartIcon;
      ShapeableImageView miniChartIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniChartIcon == null) {
        break missingId;
      }

      id = R.id.textViewTitleCard;
      TextView textViewTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCard == null) {
        break missingId;
      }

      // The cast happens only after all twelve children are found, so a root of another class
      // fails here with ClassCastException rather than with the missing-view message.
      return new Hera2gCardDiaryConsumptionMiniChartBinding((MaterialCardView) rootView, btnShowMore,
          cardContainer, imageViewRight, miniChart, miniChartConsumption, miniChartConsumptionNum,
          miniChartConsumptionNumDecimal, miniChartConsumptionType, miniChartContainer,
          miniChartDate, miniChartIcon, textViewTitleCard);
    }
    // For example, if btnShowMore is found but cardContainer is not, id still holds
    // R.id.cardContainer. getResourceName turns it into a name of the form
    // package:id/cardContainer, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
