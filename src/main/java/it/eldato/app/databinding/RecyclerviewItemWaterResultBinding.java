/*
 * Binds a water-result list row held in a material card. The row has a divider, an info button, a
 * parameter-name text and a value text. bind finds these four in a fixed order and builds the
 * binding only when all are present. Otherwise it throws NullPointerException with the resource
 * name of the first missing id. Both inflate overloads inflate the card without attaching it and
 * then pass it to bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import it.eldato.app.R;

public final class RecyclerviewItemWaterResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageButton infoImageView;

  @NonNull
  public final TextView parameterNameTextView;

  @NonNull
  public final TextView valueTextView;

  private RecyclerviewItemWaterResultBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialDivider divider, @NonNull ImageButton infoImageView,
      @NonNull TextView parameterNameTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoImageView = infoImageView;
    this.parameterNameTextView = parameterNameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemWaterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemWaterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the card's layout params, but because nothing is attached yet the card
    // itself comes back for bind.
    View root = inflater.inflate(R.layout.recyclerview_item_water_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemWaterResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before looking up its view, so a break leaves id naming the view that
    // failed.
    missingId: {
      // The divider is checked first; if it is missing, no later view is looked up or reported.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // infoImageView is looked up as an ImageButton, so the layout must use that view class under
      // this id.
      id = R.id.infoImageView;
      ImageButton infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.parameterNameTextView;
      TextView parameterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (parameterNameTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a MaterialCardView throws
      // ClassCastException.
      return new RecyclerviewItemWaterResultBinding((MaterialCardView) rootView, divider,
          infoImageView, parameterNameTextView, valueTextView);
    }
    // Example: with the divider and info button present but the parameter name absent, id equals
    // R.id.parameterNameTextView and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null check used by the single-root bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
