/*
 * Gives typed references to the views of the recycler_item_report layout, a MaterialCardView root
 * holding two images and two TextViews for title and period. Both inflate overloads end in bind,
 * which looks up each child once and either returns a binding with every field set or throws
 * naming the first absent ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;

public final class RecyclerItemReportBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as MaterialCardView, so callers can use card methods without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ShapeableImageView reportItemIcon;

  @NonNull
  public final TextView reportItemPeriod;

  @NonNull
  public final TextView reportItemTitle;

  private RecyclerItemReportBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageViewRight, @NonNull ShapeableImageView reportItemIcon,
      @NonNull TextView reportItemPeriod, @NonNull TextView reportItemTitle) {
    this.rootView = rootView;
    this.imageViewRight = imageViewRight;
    this.reportItemIcon = reportItemIcon;
    this.reportItemPeriod = reportItemPeriod;
    this.reportItemTitle = reportItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unused until a container adds the
    // card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself instead of parent; attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups search beneath rootView, not rootView itself, in this order: if imageViewRight and
      // reportItemTitle are both missing, the message names imageViewRight.
      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.reportItemIcon;
      ShapeableImageView reportItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportItemIcon == null) {
        break missingId;
      }

      id = R.id.reportItemPeriod;
      TextView reportItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (reportItemPeriod == null) {
        break missingId;
      }

      id = R.id.reportItemTitle;
      TextView reportItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a MaterialCardView.
      return new RecyclerItemReportBinding((MaterialCardView) rootView, imageViewRight,
          reportItemIcon, reportItemPeriod, reportItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
