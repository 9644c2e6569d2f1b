/*
 * Binds the recycler_service_legend layout, rooted at a ConstraintLayout, to a nested container,
 * an icon, a separator and a title. inflate creates a standalone root, attaches it to a parent
 * only when asked, and binds against that root. bind finds four required children by id and wraps
 * them, with the root cast to ConstraintLayout.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class RecyclerServiceLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a separate child ConstraintLayout found by id, not the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerInfoServiceContainer;

  @NonNull
  public final ImageView recyclerInfoServiceIcon;

  /**
   * The field is typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View recyclerInfoServiceSeparator;

  @NonNull
  public final TextView recyclerInfoServiceTitle;

  private RecyclerServiceLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recyclerInfoServiceContainer,
      @NonNull ImageView recyclerInfoServiceIcon, @NonNull View recyclerInfoServiceSeparator,
      @NonNull TextView recyclerInfoServiceTitle) {
    this.rootView = rootView;
    this.recyclerInfoServiceContainer = recyclerInfoServiceContainer;
    this.recyclerInfoServiceIcon = recyclerInfoServiceIcon;
    this.recyclerInfoServiceSeparator = recyclerInfoServiceSeparator;
    this.recyclerInfoServiceTitle = recyclerInfoServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerServiceLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerServiceLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. With attachToParent true it must be non-null,
    // since addView is then called on it directly.
    View root = inflater.inflate(R.layout.recycler_service_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerServiceLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent id. The error names
      // recyclerInfoServiceContainer whenever that one is missing, regardless of the others.
      id = R.id.recyclerInfoServiceContainer;
      ConstraintLayout recyclerInfoServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfoServiceContainer == null) {
        break missingId;
      }

      id = R.id.recyclerInfoServiceIcon;
      ImageView recyclerInfoServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfoServiceIcon == null) {
        break missingId;
      }

      id = R.id.recyclerInfoServiceSeparator;
      View recyclerInfoServiceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfoServiceSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerInfoServiceTitle;
      TextView recyclerInfoServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfoServiceTitle == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a ConstraintLayout. inflate supplies the
      // layout's own root.
      return new RecyclerServiceLegendBinding((ConstraintLayout) rootView,
          recyclerInfoServiceContainer, recyclerInfoServiceIcon, recyclerInfoServiceSeparator,
          recyclerInfoServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
