/*
 * Binds modale_sheet, a ConstraintLayout root with 24 named descendants. They include three groups
 * of five views each: a ConstraintLayout plus Consumption, ConsumptionType, ConsumptionValue and
 * Title TextViews. There is also a NoConsumptions container with its close Button, two ImageViews
 * and five other TextViews. Both inflate overloads end in bind, which searches for each view by id
 * in a fixed sequence. It either returns a binding with all references set or throws, naming the
 * first view not found. The fields are public and final, so callers read the views directly and
 * cannot replace them after construction.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ModaleSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chartDetailBarConsumptionType and chartDetailBarConsumptionTypeData sit outside the three
   * numbered groups and are the first two views bind looks up.
   */
  @NonNull
  public final TextView chartDetailBarConsumptionType;

  @NonNull
  public final TextView chartDetailBarConsumptionTypeData;

  /**
   * This is the first of three parallel groups. Each group is a ConstraintLayout (the Con field)
   * followed by Consumption, ConsumptionType, ConsumptionValue and Title TextViews. The field
   * types match across First, Second and Third, so code that fills one group can take another
   * group's references unchanged.
   */
  @NonNull
  public final ConstraintLayout chartDetailBarFirstCon;

  @NonNull
  public final TextView chartDetailBarFirstConsumption;

  @NonNull
  public final TextView chartDetailBarFirstConsumptionType;

  @NonNull
  public final TextView chartDetailBarFirstConsumptionValue;

  @NonNull
  public final TextView chartDetailBarFirstTitle;

  /**
   * This is a ConstraintLayout, not a TextView, and it is paired with the Button
   * chartDetailBarNoConsumptionsClose below. bind requires both to exist in the layout regardless
   * of what the sheet is showing.
   */
  @NonNull
  public final ConstraintLayout chartDetailBarNoConsumptions;

  @NonNull
  public final Button chartDetailBarNoConsumptionsClose;

  /**
   * Second group, with the same five-view shape as the first.
   */
  @NonNull
  public final ConstraintLayout chartDetailBarSecondCon;

  @NonNull
  public final TextView chartDetailBarSecondConsumption;

  @NonNull
  public final TextView chartDetailBarSecondConsumptionType;

  @NonNull
  public final TextView chartDetailBarSecondConsumptionValue;

  @NonNull
  public final TextView chartDetailBarSecondTitle;

  /**
   * Third group, again with the same five-view shape.
   */
  @NonNull
  public final ConstraintLayout chartDetailBarThirdCon;

  @NonNull
  public final TextView chartDetailBarThirdConsumption;

  @NonNull
  public final TextView chartDetailBarThirdConsumptionType;

  @NonNull
  public final TextView chartDetailBarThirdConsumptionValue;

  @NonNull
  public final TextView chartDetailBarThirdTitle;

  /**
   * chartDetailBarTitle is looked up after all three groups, so a missing group view is reported
   * before a missing title.
   */
  @NonNull
  public final TextView chartDetailBarTitle;

  /**
   * imageView16, textView3 and textView9 carry their layout ids as they stand. bind still treats
   * them as required, like every other field.
   */
  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView9;

  private ModaleSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chartDetailBarConsumptionType,
      @NonNull TextView chartDetailBarConsumptionTypeData,
      @NonNull ConstraintLayout chartDetailBarFirstCon,
      @NonNull TextView chartDetailBarFirstConsumption,
      @NonNull TextView chartDetailBarFirstConsumptionType,
      @NonNull TextView chartDetailBarFirstConsumptionValue,
      @NonNull TextView chartDetailBarFirstTitle,
      @NonNull ConstraintLayout chartDetailBarNoConsumptions,
      @NonNull Button chartDetailBarNoConsumptionsClose,
      @NonNull ConstraintLayout chartDetailBarSecondCon,
      @NonNull TextView chartDetailBarSecondConsumption,
      @NonNull TextView chartDetailBarSecondConsumptionType,
      @NonNull TextView chartDetailBarSecondConsumptionValue,
      @NonNull TextView chartDetailBarSecondTitle,
      @NonNull ConstraintLayout chartDetailBarThirdCon,
      @NonNull TextView chartDetailBarThirdConsumption,
      @NonNull TextView chartDetailBarThirdConsumptionType,
      @NonNull TextView chartDetailBarThirdConsumptionValue,
      @NonNull TextView chartDetailBarThirdTitle, @NonNull TextView chartDetailBarTitle,
      @NonNull ImageView imageView16, @NonNull ImageView imageViewHandleBar,
      @NonNull TextView textView3, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.chartDetailBarConsumptionType = chartDetailBarConsumptionType;
    this.chartDetailBarConsumptionTypeData = chartDetailBarConsumptionTypeData;
    this.chartDetailBarFirstCon = chartDetailBarFirstCon;
    this.chartDetailBarFirstConsumption = chartDetailBarFirstConsumption;
    this.chartDetailBarFirstConsumptionType = chartDetailBarFirstConsumptionType;
    this.chartDetailBarFirstConsumptionValue = chartDetailBarFirstConsumptionValue;
    this.chartDetailBarFirstTitle = chartDetailBarFirstTitle;
    this.chartDetailBarNoConsumptions = chartDetailBarNoConsumptions;
    this.chartDetailBarNoConsumptionsClose = chartDetailBarNoConsumptionsClose;
    this.chartDetailBarSecondCon = chartDetailBarSecondCon;
    this.chartDetailBarSecondConsumption = chartDetailBarSecondConsumption;
    this.chartDetailBarSecondConsumptionType = chartDetailBarSecondConsumptionType;
    this.chartDetailBarSecondConsumptionValue = chartDetailBarSecondConsumptionValue;
    this.chartDetailBarSecondTitle = chartDetailBarSecondTitle;
    this.chartDetailBarThirdCon = chartDetailBarThirdCon;
    this.chartDetailBarThirdConsumption = chartDetailBarThirdConsumption;
    this.chartDetailBarThirdConsumptionType = chartDetailBarThirdConsumptionType;
    this.chartDetailBarThirdConsumptionValue = chartDetailBarThirdConsumptionValue;
    this.chartDetailBarThirdTitle = chartDetailBarThirdTitle;
    this.chartDetailBarTitle = chartDetailBarTitle;
    this.imageView16 = imageView16;
    this.imageViewHandleBar = imageViewHandleBar;
    this.textView3 = textView3;
    this.textView9 = textView9;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a container and the
   * view is returned unattached.
   */
  @NonNull
  public static ModaleSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModaleSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the container
    // while still returning the inflated sheet root, not the parent. Attaching is then a separate,
    // optional step.
    View root = inflater.inflate(R.layout.modale_sheet, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so that
    // combination needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModaleSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break skips the return, and
    // id keeps the identifier of the view that was not found.
    missingId: {
      // findChildViewById searches the views under rootView and returns null when nothing matches,
      // so views nested inside the group containers are also found from the root.
      id = R.id.chartDetailBarConsumptionType;
      TextView chartDetailBarConsumptionType = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarConsumptionType == null) {
        break missingId;
      }

      id = R.id.chartDetailBarConsumptionTypeData;
      TextView chartDetailBarConsumptionTypeData = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarConsumptionTypeData == null) {
        break missingId;
      }

      id = R.id.chartDetailBarFirstCon;
      ConstraintLayout chartDetailBarFirstCon = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarFirstCon == null) {
        break missingId;
      }

      id = R.id.chartDetailBarFirstConsumption;
      TextView chartDetailBarFirstConsumption = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarFirstConsumption == null) {
        break missingId;
      }

      id = R.id.chartDetailBarFirstConsumptionType;
      TextView chartDetailBarFirstConsumptionType = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarFirstConsumptionType == null) {
        break missingId;
      }

      id = R.id.chartDetailBarFirstConsumptionValue;
      TextView chartDetailBarFirstConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarFirstConsumptionValue == null) {
        break missingId;
      }

      id = R.id.chartDetailBarFirstTitle;
      TextView chartDetailBarFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarFirstTitle == null) {
        break missingId;
      }

      id = R.id.chartDetailBarNoConsumptions;
      ConstraintLayout chartDetailBarNoConsumptions = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarNoConsumptions == null) {
        break missingId;
      }

      // The lookup order follows the field order. For example, if the layout lacked
      // chartDetailBarNoConsumptionsClose, the eight lookups before it would succeed, this one
      // would break, and the exception would name chartDetailBarNoConsumptionsClose.
      id = R.id.chartDetailBarNoConsumptionsClose;
      Button chartDetailBarNoConsumptionsClose = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarNoConsumptionsClose == null) {
        break missingId;
      }

      id = R.id.chartDetailBarSecondCon;
      ConstraintLayout chartDetailBarSecondCon = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarSecondCon == null) {
        break missingId;
      }

      id = R.id.chartDetailBarSecondConsumption;
      TextView chartDetailBarSecondConsumption = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarSecondConsumption == null) {
        break missingId;
      }

      id = R.id.chartDetailBarSecondConsumptionType;
      TextView chartDetailBarSecondConsumptionType = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarSecondConsumptionType == null) {
        break missingId;
      }

      id = R.id.chartDetailBarSecondConsumptionValue;
      TextView chartDetailBarSecondConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarSecondConsumptionValue == null) {
        break missingId;
      }

      id = R.id.chartDetailBarSecondTitle;
      TextView chartDetailBarSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarSecondTitle == null) {
        break missingId;
      }

      id = R.id.chartDetailBarThirdCon;
      ConstraintLayout chartDetailBarThirdCon = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarThirdCon == null) {
        break missingId;
      }

      id = R.id.chartDetailBarThirdConsumption;
      TextView chartDetailBarThirdConsumption = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarThirdConsumption == null) {
        break missingId;
      }

      id = R.id.chartDetailBarThirdConsumptionType;
      TextView chartDetailBarThirdConsumptionType = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarThirdConsumptionType == null) {
        break missingId;
      }

      id = R.id.chartDetailBarThirdConsumptionValue;
      TextView chartDetailBarThirdConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarThirdConsumptionValue == null) {
        break missingId;
      }

      id = R.id.chartDetailBarThirdTitle;
      TextView chartDetailBarThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarThirdTitle == null) {
        break missingId;
      }

      id = R.id.chartDetailBarTitle;
      TextView chartDetailBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailBarTitle == null) {
        break missingId;
      }

      // The generic lookup takes the ImageView type from the assignment, so a view with this id of
      // another class throws ClassCastException here instead of breaking.
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast to ConstraintLayout assumes the layout
      // root has that type.
      return new ModaleSheetBinding((ConstraintLayout) rootView, chartDetailBarConsumptionType,
          chartDetailBarConsumptionTypeData, chartDetailBarFirstCon,
          chartDetailBarFirstConsumption, chartDetailBarFirstConsumptionType,
          chartDetailBarFirstConsumptionValue, chartDetailBarFirstTitle,
          chartDetailBarNoConsumptions, chartDetailBarNoConsumptionsClose, chartDetailBarSecondCon,
          chartDetailBarSecondConsumption, chartDetailBarSecondConsumptionType,
          chartDetailBarSecondConsumptionValue, chartDetailBarSecondTitle, chartDetailBarThirdCon,
          chartDetailBarThirdConsumption, chartDetailBarThirdConsumptionType,
          chartDetailBarThirdConsumptionValue, chartDetailBarThirdTitle, chartDetailBarTitle,
          imageView16, imageViewHandleBar, textView3, textView9);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
