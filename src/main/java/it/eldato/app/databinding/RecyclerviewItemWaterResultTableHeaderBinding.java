/*
 * Binds the water-result table header layout, a LinearLayout with a divider and two text views, to
 * typed public fields. Both inflate overloads end in bind, which resolves each child in order and
 * returns the holder only when all three exist; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import it.eldato.app.R;

public final class RecyclerviewItemWaterResultTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView parameterNameTextView;

  @NonNull
  public final TextView valueTextView;

  private RecyclerviewItemWaterResultTableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider divider, @NonNull TextView parameterNameTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.parameterNameTextView = parameterNameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemWaterResultTableHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemWaterResultTableHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since LayoutInflater would otherwise return
    // parent instead of the new root; parent still supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recyclerview_item_water_result_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemWaterResultTableHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the error report below; the success path returns inside
    // the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      return new RecyclerviewItemWaterResultTableHeaderBinding((LinearLayout) rootView, divider,
          parameterNameTextView, valueTextView);
    }
    // For a missing valueTextView, id still holds R.id.valueTextView, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
