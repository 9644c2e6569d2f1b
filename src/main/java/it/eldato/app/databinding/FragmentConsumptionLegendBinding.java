/*
 * Holds typed references to the views of the fragment_consumption_legend layout: a
 * ConstraintLayout root with three legend containers, four image and text legend pairs, two
 * buttons, a no-data card and several texts. Both inflate overloads create the view tree and then
 * call bind, and callers that already have the tree can call bind directly. bind looks up each of
 * the seventeen children by id in a fixed order and builds the instance only when every lookup
 * returns a view; otherwise it throws with the name of the first missing id. The fields are final
 * and point at views inside the tree returned by getRoot.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentConsumptionLegendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null, because bind refuses to
   * construct the binding unless every lookup succeeded.
   */
  @NonNull
  public final Button btnFixVarGrafico;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final FrameLayout cardNoDataAvailable;

  @NonNull
  public final LinearLayout containerLegend;

  @NonNull
  public final LinearLayout containerLegend2;

  @NonNull
  public final LinearLayout containerLegends;

  @NonNull
  public final ImageView imageLegendConsumption1;

  @NonNull
  public final ImageView imageLegendConsumption2;

  @NonNull
  public final ImageView imageLegendConsumption3;

  @NonNull
  public final ImageView imageLegendConsumption4;

  @NonNull
  public final TextView infoTextSubtitle;

  @NonNull
  public final TextView infoTextTitle;

  @NonNull
  public final TextView textLegendConsumption1;

  @NonNull
  public final TextView textLegendConsumption2;

  @NonNull
  public final TextView textLegendConsumption3;

  @NonNull
  public final TextView textLegendConsumption4;

  @NonNull
  public final TextView textViewLegendDescription;

  /**
   * Private, so instances come only from bind, which has already checked every view; the arguments
   * are stored as given and nothing is looked up here.
   */
  private FragmentConsumptionLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFixVarGrafico, @NonNull Button btnShowMore,
      @NonNull FrameLayout cardNoDataAvailable, @NonNull LinearLayout containerLegend,
      @NonNull LinearLayout containerLegend2, @NonNull LinearLayout containerLegends,
      @NonNull ImageView imageLegendConsumption1, @NonNull ImageView imageLegendConsumption2,
      @NonNull ImageView imageLegendConsumption3, @NonNull ImageView imageLegendConsumption4,
      @NonNull TextView infoTextSubtitle, @NonNull TextView infoTextTitle,
      @NonNull TextView textLegendConsumption1, @NonNull TextView textLegendConsumption2,
      @NonNull TextView textLegendConsumption3, @NonNull TextView textLegendConsumption4,
      @NonNull TextView textViewLegendDescription) {
    this.rootView = rootView;
    this.btnFixVarGrafico = btnFixVarGrafico;
    this.btnShowMore = btnShowMore;
    this.cardNoDataAvailable = cardNoDataAvailable;
    this.containerLegend = containerLegend;
    this.containerLegend2 = containerLegend2;
    this.containerLegends = containerLegends;
    this.imageLegendConsumption1 = imageLegendConsumption1;
    this.imageLegendConsumption2 = imageLegendConsumption2;
    this.imageLegendConsumption3 = imageLegendConsumption3;
    this.imageLegendConsumption4 = imageLegendConsumption4;
    this.infoTextSubtitle = infoTextSubtitle;
    this.infoTextTitle = infoTextTitle;
    this.textLegendConsumption1 = textLegendConsumption1;
    this.textLegendConsumption2 = textLegendConsumption2;
    this.textLegendConsumption3 = textLegendConsumption3;
    this.textLegendConsumption4 = textLegendConsumption4;
    this.textViewLegendDescription = textViewLegendDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentConsumptionLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attachToRoot is
    // always false so the returned view is the layout root rather than parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_consumption_legend, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionLegendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that returned
      // null; with btn_fix_var_grafico present and btnShowMore missing, id ends as
      // R.id.btnShowMore.
      id = R.id.btn_fix_var_grafico;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of another class throws ClassCastException instead of
      // reaching the null check.
      Button btnFixVarGrafico = ViewBindings.findChildViewById(rootView, id);
      if (btnFixVarGrafico == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cardNoDataAvailable;
      FrameLayout cardNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cardNoDataAvailable == null) {
        break missingId;
      }

      id = R.id.containerLegend;
      LinearLayout containerLegend = ViewBindings.findChildViewById(rootView, id);
      if (containerLegend == null) {
        break missingId;
      }

      id = R.id.containerLegend2;
      LinearLayout containerLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (containerLegend2 == null) {
        break missingId;
      }

      id = R.id.containerLegends;
      LinearLayout containerLegends = ViewBindings.findChildViewById(rootView, id);
      if (containerLegends == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several views are missing: only the first
      // absent one in this sequence appears in the exception.
      id = R.id.imageLegend_consumption1;
      ImageView imageLegendConsumption1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLegendConsumption1 == null) {
        break missingId;
      }

      id = R.id.imageLegend_consumption2;
      ImageView imageLegendConsumption2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLegendConsumption2 == null) {
        break missingId;
      }

      id = R.id.imageLegend_consumption3;
      ImageView imageLegendConsumption3 = ViewBindings.findChildViewById(rootView, id);
      if (imageLegendConsumption3 == null) {
        break missingId;
      }

      id = R.id.imageLegend_consumption4;
      ImageView imageLegendConsumption4 = ViewBindings.findChildViewById(rootView, id);
      if (imageLegendConsumption4 == null) {
        break missingId;
      }

      id = R.id.infoTextSubtitle;
      TextView infoTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextSubtitle == null) {
        break missingId;
      }

      id = R.id.infoTextTitle;
      TextView infoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextTitle == null) {
        break missingId;
      }

      id = R.id.textLegend_consumption1;
      TextView textLegendConsumption1 = ViewBindings.findChildViewById(rootView, id);
      if (textLegendConsumption1 == null) {
        break missingId;
      }

      id = R.id.textLegend_consumption2;
      TextView textLegendConsumption2 = ViewBindings.findChildViewById(rootView, id);
      if (textLegendConsumption2 == null) {
        break missingId;
      }

      id = R.id.textLegend_consumption3;
      TextView textLegendConsumption3 = ViewBindings.findChildViewById(rootView, id);
      if (textLegendConsumption3 == null) {
        break missingId;
      }

      id = R.id.textLegend_consumption4;
      TextView textLegendConsumption4 = ViewBindings.findChildViewById(rootView, id);
      if (textLegendConsumption4 == null) {
        break missingId;
      }

      id = R.id.textViewLegendDescription;
      TextView textViewLegendDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLegendDescription == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root is cast to
      // ConstraintLayout, so a root of another class fails here even with every child present.
      return new FragmentConsumptionLegendBinding((ConstraintLayout) rootView, btnFixVarGrafico,
          btnShowMore, cardNoDataAvailable, containerLegend, containerLegend2, containerLegends,
          imageLegendConsumption1, imageLegendConsumption2, imageLegendConsumption3,
          imageLegendConsumption4, infoTextSubtitle, infoTextTitle, textLegendConsumption1,
          textLegendConsumption2, textLegendConsumption3, textLegendConsumption4,
          textViewLegendDescription);
    }
    // getResourceName turns the int id into its package:type/entry name so the message names the
    // view; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
