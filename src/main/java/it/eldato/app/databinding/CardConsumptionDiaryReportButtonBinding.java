/*
 * Binds the card_consumption_diary_report_button layout, whose root is a MaterialCardView, to
 * three typed children: an ImageView, a TextView and a ShapeableImageView. inflate builds the tree
 * and hands it to bind. bind finds each child by ID and either returns a fully populated instance
 * or throws, so no field of a returned instance is null.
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

public final class CardConsumptionDiaryReportButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final TextView reportButtonTitle;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  private CardConsumptionDiaryReportButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageViewRight, @NonNull TextView reportButtonTitle,
      @NonNull ShapeableImageView shapeableImageView) {
    this.rootView = rootView;
    this.imageViewRight = imageViewRight;
    this.reportButtonTitle = reportButtonTitle;
    this.shapeableImageView = shapeableImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConsumptionDiaryReportButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConsumptionDiaryReportButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself even when a parent is given. The
    // parent then only supplies layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.card_consumption_diary_report_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardConsumptionDiaryReportButtonBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a child is missing, the exception names that ID.
    int id;
    missingId: {
      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.reportButtonTitle;
      TextView reportButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportButtonTitle == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView. Any other root type throws
      // ClassCastException, even after all three lookups succeed.
      return new CardConsumptionDiaryReportButtonBinding((MaterialCardView) rootView,
          imageViewRight, reportButtonTitle, shapeableImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
