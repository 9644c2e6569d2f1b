/*
 * Binds cluster_layout_desk_information, a LinearLayout root with a single required TextView,
 * clusterText. inflate builds the views and bind finds that text view, failing with a named-id
 * exception if it is absent.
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

import it.eldato.app.R;

public final class ClusterLayoutDeskInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clusterText;

  private ClusterLayoutDeskInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clusterText) {
    this.rootView = rootView;
    this.clusterText = clusterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterLayoutDeskInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterLayoutDeskInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cluster_layout_desk_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterLayoutDeskInformationBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only missing-id message this can produce names clusterText.
    missingId: {
      id = R.id.clusterText;
      TextView clusterText = ViewBindings.findChildViewById(rootView, id);
      if (clusterText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ClusterLayoutDeskInformationBinding((LinearLayout) rootView, clusterText);
    }
    // getResourceName turns R.id.clusterText into its full resource name, of the form
    // package:id/clusterText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
