/*
 * Binds the hera_bottomsheet_legend_service layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up five required child views by ID and hands them, with
 * the LinearLayout root, to the private constructor. Callers then reach the handle bar, separator,
 * title, RecyclerView and top ConstraintLayout through public final fields instead of calling
 * findViewById. Because bind is the only path to the constructor, each instance holds all five
 * views, or bind has thrown.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBottomsheetLegendServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewHandleBar;

  @NonNull
  public final View legendSeparator;

  @NonNull
  public final TextView legendServiceTitle;

  @NonNull
  public final RecyclerView serviceInfoLegendsRec;

  @NonNull
  public final ConstraintLayout serviceInfoTop;

  /**
   * Private, so an instance only exists once bind has found every required view.
   */
  private HeraBottomsheetLegendServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewHandleBar, @NonNull View legendSeparator,
      @NonNull TextView legendServiceTitle, @NonNull RecyclerView serviceInfoLegendsRec,
      @NonNull ConstraintLayout serviceInfoTop) {
    this.rootView = rootView;
    this.imageViewHandleBar = imageViewHandleBar;
    this.legendSeparator = legendSeparator;
    this.legendServiceTitle = legendServiceTitle;
    this.serviceInfoLegendsRec = serviceInfoLegendsRec;
    this.serviceInfoTop = serviceInfoTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetLegendServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no layout params from a container and is
    // added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetLegendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build the root's layout params, but attaching
    // is done by hand below. With attachToParent true the parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.hera_bottomsheet_legend_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetLegendServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID of the view just
    // found missing. Lookups run in field order and only the first missing view is reported.
    missingId: {
      id = R.id.imageViewHandleBar;
      AppCompatImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.legendSeparator;
      View legendSeparator = ViewBindings.findChildViewById(rootView, id);
      if (legendSeparator == null) {
        break missingId;
      }

      id = R.id.legendServiceTitle;
      TextView legendServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (legendServiceTitle == null) {
        break missingId;
      }

      id = R.id.serviceInfoLegendsRec;
      RecyclerView serviceInfoLegendsRec = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoLegendsRec == null) {
        break missingId;
      }

      id = R.id.serviceInfoTop;
      ConstraintLayout serviceInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new HeraBottomsheetLegendServiceBinding((LinearLayout) rootView, imageViewHandleBar,
          legendSeparator, legendServiceTitle, serviceInfoLegendsRec, serviceInfoTop);
    }
    // Turns the numeric ID back into its package:id/name resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
