/*
 * Binds the six required children of the fragment_services_water_quality_address layout to typed
 * fields under a LinearLayout root. inflate creates the layout and hands its root to bind. bind
 * resolves each child in order and either returns a complete instance or throws, naming the first
 * missing ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentServicesWaterQualityAddressBinding implements ViewBinding {
  /**
   * Filled by casting the root in bind, so a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNavigateToResults;

  @NonNull
  public final ConstraintLayout containerSelectedLocation;

  @NonNull
  public final TextView textViewLocationLabel;

  @NonNull
  public final TextView textViewLocationValue;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private FragmentServicesWaterQualityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNavigateToResults,
      @NonNull ConstraintLayout containerSelectedLocation,
      @NonNull TextView textViewLocationLabel, @NonNull TextView textViewLocationValue,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNavigateToResults = buttonNavigateToResults;
    this.containerSelectedLocation = containerSelectedLocation;
    this.textViewLocationLabel = textViewLocationLabel;
    this.textViewLocationValue = textViewLocationValue;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesWaterQualityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesWaterQualityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; passing parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_services_water_quality_address, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesWaterQualityAddressBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error message after the block.
    int id;
    // Leaving through break skips the return, so control reaches the throw only on a missing view.
    // If several views are missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.buttonNavigateToResults;
      Button buttonNavigateToResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigateToResults == null) {
        break missingId;
      }

      id = R.id.containerSelectedLocation;
      ConstraintLayout containerSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectedLocation == null) {
        break missingId;
      }

      id = R.id.textViewLocationLabel;
      TextView textViewLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationLabel == null) {
        break missingId;
      }

      id = R.id.textViewLocationValue;
      TextView textViewLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationValue == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentServicesWaterQualityAddressBinding((LinearLayout) rootView,
          buttonNavigateToResults, containerSelectedLocation, textViewLocationLabel,
          textViewLocationValue, textViewSubtitle, textViewTitle);
    }
    // Resolves the recorded ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
