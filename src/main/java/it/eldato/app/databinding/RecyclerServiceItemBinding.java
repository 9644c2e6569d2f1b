/*
 * Gives typed references to the views of the recycler_service_item layout, a MaterialCardView root
 * with three TextViews, two ShapeableImageViews and a HeraTag. Both inflate overloads end in bind,
 * which fetches each child once and keeps it in a final field. A layout missing any of these IDs
 * makes bind throw, naming the first one missing, instead of returning a partial binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class RecyclerServiceItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView serviceItemAddress;

  /**
   * Each lookup result is cast to the declared field type at assignment, so a view of another type
   * under this ID throws ClassCastException rather than reaching the missing-ID message.
   */
  @NonNull
  public final HeraTag serviceItemAvailability;

  @NonNull
  public final TextView serviceItemDistance;

  @NonNull
  public final ShapeableImageView serviceItemIcon;

  /**
   * A second ShapeableImageView under its own ID, kept apart from serviceItemIcon.
   */
  @NonNull
  public final ShapeableImageView serviceItemIconExplore;

  @NonNull
  public final TextView serviceItemSubTitle;

  private RecyclerServiceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView serviceItemAddress, @NonNull HeraTag serviceItemAvailability,
      @NonNull TextView serviceItemDistance, @NonNull ShapeableImageView serviceItemIcon,
      @NonNull ShapeableImageView serviceItemIconExplore, @NonNull TextView serviceItemSubTitle) {
    this.rootView = rootView;
    this.serviceItemAddress = serviceItemAddress;
    this.serviceItemAvailability = serviceItemAvailability;
    this.serviceItemDistance = serviceItemDistance;
    this.serviceItemIcon = serviceItemIcon;
    this.serviceItemIconExplore = serviceItemIconExplore;
    this.serviceItemSubTitle = serviceItemSubTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card instead of parent; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerServiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order sets which ID is reported: with serviceItemDistance and serviceItemSubTitle both
      // missing, id holds serviceItemDistance's ID at the break.
      id = R.id.serviceItemAddress;
      TextView serviceItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemAddress == null) {
        break missingId;
      }

      id = R.id.serviceItemAvailability;
      HeraTag serviceItemAvailability = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemAvailability == null) {
        break missingId;
      }

      id = R.id.serviceItemDistance;
      TextView serviceItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemDistance == null) {
        break missingId;
      }

      id = R.id.serviceItemIcon;
      ShapeableImageView serviceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemIcon == null) {
        break missingId;
      }

      id = R.id.serviceItemIconExplore;
      ShapeableImageView serviceItemIconExplore = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemIconExplore == null) {
        break missingId;
      }

      id = R.id.serviceItemSubTitle;
      TextView serviceItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemSubTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws.
      return new RecyclerServiceItemBinding((MaterialCardView) rootView, serviceItemAddress,
          serviceItemAvailability, serviceItemDistance, serviceItemIcon, serviceItemIconExplore,
          serviceItemSubTitle);
    }
    // Only reached by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
