/*
 * Binds the fragment_widget_selfreading layout, a LinearLayout root with one card child, to typed
 * final fields. Both inflate overloads end in bind. Callers may also call bind on a root inflated
 * elsewhere. If the card is absent, bind fails with the child's resource name.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.supplyMeterReading.HeraCardStickySelfReadingView;

public final class FragmentWidgetSelfreadingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull public final LinearLayout containerFragmentStickySelfReading;

  @NonNull public final HeraCardStickySelfReadingView heraCardStickySelfReading;

  private FragmentWidgetSelfreadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFragmentStickySelfReading,
      @NonNull HeraCardStickySelfReadingView heraCardStickySelfReading) {
    this.rootView = rootView;
    this.containerFragmentStickySelfReading = containerFragmentStickySelfReading;
    this.heraCardStickySelfReading = heraCardStickySelfReading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetSelfreadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetSelfreadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout params. Attaching happens by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_widget_selfreading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetSelfreadingBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // findChildViewById searches below the root only, so the root is cast instead. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout containerFragmentStickySelfReading = (LinearLayout) rootView;

      HeraCardStickySelfReadingView heraCardStickySelfReading = ViewBindings.findChildViewById(rootView, R.id.heraCardStickySelfReading);
      if (heraCardStickySelfReading == null) {
        missingId = R.id.heraCardStickySelfReading;
        break missingId;
      }

      return new FragmentWidgetSelfreadingBinding((LinearLayout) rootView,
          containerFragmentStickySelfReading, heraCardStickySelfReading);
    }
    // Reached only via break, with missingId holding the card's id.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
