/*
 * Exposes this layout's root LinearLayout together with two FrameLayout children, childContainer1
 * and childContainer2, as final fields set once by the private constructor. Instances come only
 * from bind, reached directly or through either inflate overload. bind checks that both containers
 * exist before it constructs anything.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentparentbindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childContainer1;

  @NonNull
  public final FrameLayout childContainer2;

  private FragmentparentbindingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childContainer1, @NonNull FrameLayout childContainer2) {
    this.rootView = rootView;
    this.childContainer1 = childContainer1;
    this.childContainer2 = childContainer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentparentbindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentparentbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root itself; the parent still shapes its layout params,
    // and attachToParent is handled separately just below.
    View root = inflater.inflate(R.layout.fragmentparentbinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentparentbindingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown at the end.
    int id;
    missingId: {
      // childContainer1 is checked first, so if both containers are absent the error names
      // childContainer1 and the second lookup never runs.
      id = R.id.childContainer1;
      FrameLayout childContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (childContainer1 == null) {
        break missingId;
      }

      id = R.id.childContainer2;
      FrameLayout childContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (childContainer2 == null) {
        break missingId;
      }

      return new FragmentparentbindingBinding((LinearLayout) rootView, childContainer1,
          childContainer2);
    }
    // Because id is reassigned before each lookup, it always identifies the container that failed,
    // and the resource name is read from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
