/*
 * Binds the supply screen layout, rooted at a NestedScrollView that contains three fragment
 * containers and a progress indicator. Inflate loads the layout and calls bind. Bind finds each
 * child by id in a fixed order and passes them, with the root, to the private constructor. The
 * root is exposed twice, through getRoot and through the nestedScrollView field, and both hold the
 * same object.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class FragmentSupplyBinding implements ViewBinding {
  /**
   * Held as the view getRoot returns. It is private, so callers reach it only through getRoot or
   * nestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fragmentAdviceSupplySlider;

  @NonNull
  public final FragmentContainerView fragmentAdviceZone0;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Not a child view. Bind fills it with the root cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  private FragmentSupplyBinding(@NonNull final NestedScrollView rootView,
      @NonNull final FragmentContainerView fragmentAdviceSupplySlider,
      @NonNull final FragmentContainerView fragmentAdviceZone0,
      @NonNull final FragmentContainerView fragmentContainerView,
      @NonNull final NestedScrollView nestedScrollView,
      @NonNull final HeraProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.fragmentAdviceSupplySlider = fragmentAdviceSupplySlider;
    this.fragmentAdviceZone0 = fragmentAdviceZone0;
    this.fragmentContainerView = fragmentContainerView;
    this.nestedScrollView = nestedScrollView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root and uses parent only for layout
    // params. The attach step below then needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyBinding bind(@NonNull final View rootView) {
    // Any missing child view jumps out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.fragmentAdviceSupplySlider;
      final FragmentContainerView fragmentAdviceSupplySlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdviceSupplySlider == null) {
        break missingId;
      }

      id = R.id.fragmentAdviceZone0;
      final FragmentContainerView fragmentAdviceZone0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdviceZone0 == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      final FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The root is cast between lookups, so a wrong root type only shows up after the three
      // containers have been found.
      final NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.progressIndicator;
      final HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentSupplyBinding((NestedScrollView) rootView, fragmentAdviceSupplySlider,
          fragmentAdviceZone0, fragmentContainerView, nestedScrollView, progressIndicator);
    }
    // Only the first missing id is reported. If fragmentAdviceZone0 and progressIndicator are both
    // absent, the block exits at fragmentAdviceZone0 and the message names that one.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
