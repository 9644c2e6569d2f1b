/*
 * Wraps the fragment_map layout: inflate builds the view tree and hands its root to bind, which
 * looks up six child views by id and keeps them, with the root, in final fields. The root must be
 * a ConstraintLayout, and it is exposed both by getRoot and as mapFragmentExpanded. Lookups run in
 * a fixed order and stop at the first id that has no matching view. Callers therefore get either a
 * binding with every field set or a NullPointerException that names that id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButtonBadgeCounter;
import it.eldato.app.uikit.components.selector.chip.HeraChipSelector;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraButtonBadgeCounter btnFilters;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FloatingActionButton fabCenterDeviceLocation;

  @NonNull
  public final HeraChipSelector heraSelectorFilter;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout mapFragmentExpanded;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button showListServices;

  /**
   * The constructor is private, so the only way in is through bind, which has already checked
   * every view for null.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraButtonBadgeCounter btnFilters, @NonNull MaterialCardView cardView,
      @NonNull FloatingActionButton fabCenterDeviceLocation,
      @NonNull HeraChipSelector heraSelectorFilter,
      @NonNull ConstraintLayout mapFragmentExpanded, @NonNull MapView mapView,
      @NonNull Button showListServices) {
    this.rootView = rootView;
    this.btnFilters = btnFilters;
    this.cardView = cardView;
    this.fabCenterDeviceLocation = fabCenterDeviceLocation;
    this.heraSelectorFilter = heraSelectorFilter;
    this.mapFragmentExpanded = mapFragmentExpanded;
    this.mapView = mapView;
    this.showListServices = showListServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so its layout_ attributes have nothing to resolve
    // against; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are resolved against it.
    // Attaching happens separately below, so the returned view stays this layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the throw below reports the exact
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw; the block only ends normally by
    // returning the binding.
    missingId: {
      id = R.id.btnFilters;
      HeraButtonBadgeCounter btnFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnFilters == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fabCenterDeviceLocation;
      FloatingActionButton fabCenterDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabCenterDeviceLocation == null) {
        break missingId;
      }

      id = R.id.heraSelectorFilter;
      HeraChipSelector heraSelectorFilter = ViewBindings.findChildViewById(rootView, id);
      if (heraSelectorFilter == null) {
        break missingId;
      }

      // The root itself fills this field. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first four lookups have passed.
      ConstraintLayout mapFragmentExpanded = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.showListServices;
      Button showListServices = ViewBindings.findChildViewById(rootView, id);
      if (showListServices == null) {
        break missingId;
      }

      return new FragmentMapBinding((ConstraintLayout) rootView, btnFilters, cardView,
          fabCenterDeviceLocation, heraSelectorFilter, mapFragmentExpanded, mapView,
          showListServices);
    }
    // For example, a missing cardView reads "Missing required view with ID:
    // it.eldato.app:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
