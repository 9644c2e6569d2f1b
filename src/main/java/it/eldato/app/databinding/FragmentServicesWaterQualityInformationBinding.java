/*
 * Binds the three required children of the fragment_services_water_quality_information layout to
 * typed fields under a LinearLayout root. inflate creates the layout and hands its root to bind,
 * which returns a complete instance or throws, naming the first ID it could not find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.floatingActionButton.HeraFloatingActionButton;

public final class FragmentServicesWaterQualityInformationBinding implements ViewBinding {
  /**
   * Set by casting the root in bind, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerList;

  @NonNull
  public final HeraFloatingActionButton fabScrollOnTop;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  private FragmentServicesWaterQualityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerList,
      @NonNull HeraFloatingActionButton fabScrollOnTop,
      @NonNull RecyclerView recyclerViewInfo) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.fabScrollOnTop = fabScrollOnTop;
    this.recyclerViewInfo = recyclerViewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesWaterQualityInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesWaterQualityInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, is returned; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_services_water_quality_information, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesWaterQualityInformationBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out and skips the return. With containerList and
    // recyclerViewInfo both absent, only containerList is reported.
    missingId: {
      id = R.id.containerList;
      ConstraintLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.fabScrollOnTop;
      HeraFloatingActionButton fabScrollOnTop = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollOnTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewInfo;
      RecyclerView recyclerViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      return new FragmentServicesWaterQualityInformationBinding((LinearLayout) rootView,
          containerList, fabScrollOnTop, recyclerViewInfo);
    }
    // Turns the recorded ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
