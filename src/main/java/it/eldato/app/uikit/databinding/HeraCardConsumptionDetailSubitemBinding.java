/*
 * Binds the hera_card_consumption_detail_subitem layout, whose root must be a ConstraintLayout
 * with a label, two HeraTextViewGradient fields and a separator view. inflate always creates a new
 * root, attaches it to the parent only on request, and binds to that root, so each call produces
 * an independent view tree with its own binding. bind checks the four children in order and throws
 * on the first one missing.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class HeraCardConsumptionDetailSubitemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind performs the cast
   * once, at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final HeraTextViewGradient textViewMetric;

  @NonNull
  public final HeraTextViewGradient textViewValue;

  @NonNull
  public final View viewSeparator;

  private HeraCardConsumptionDetailSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLabel, @NonNull HeraTextViewGradient textViewMetric,
      @NonNull HeraTextViewGradient textViewValue, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.textViewLabel = textViewLabel;
    this.textViewMetric = textViewMetric;
    this.textViewValue = textViewValue;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardConsumptionDetailSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraCardConsumptionDetailSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // parameters here. Attachment happens through addView below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hera_card_consumption_detail_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds to the newly inflated root rather than the parent, so lookups cannot pick up same-ID
    // views from other rows already in the parent.
    return bind(root);
  }

  @NonNull
  public static HeraCardConsumptionDetailSubitemBinding bind(@NonNull View rootView) {
    int id;
    // The variable id is written before each of the four lookups, so the error path reports the
    // first one that returned null.
    missingId: {
      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewMetric;
      HeraTextViewGradient textViewMetric = ViewBindings.findChildViewById(rootView, id);
      if (textViewMetric == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      HeraTextViewGradient textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new HeraCardConsumptionDetailSubitemBinding((ConstraintLayout) rootView, textViewLabel,
          textViewMetric, textViewValue, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
