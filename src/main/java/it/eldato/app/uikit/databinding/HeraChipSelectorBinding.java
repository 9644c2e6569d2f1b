/*
 * Binds the chip selector's horizontal scroll view and the linear layout that holds its chips.
 * inflate adds the layout into the caller's parent and binds that parent, and bind throws if
 * either child is absent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraChipSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final LinearLayout chipsContainer;

  private HeraChipSelectorBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView chipScrollView, @NonNull LinearLayout chipsContainer) {
    this.rootView = rootView;
    this.chipScrollView = chipScrollView;
    this.chipsContainer = chipsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraChipSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the views are added to this group and bound
    // from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_chip_selector, parent);
    // The parent, not a new view, becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static HeraChipSelectorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // chipScrollView is checked first, so if both children are missing the error names
    // chipScrollView. chipsContainer is also searched from rootView, so it is found anywhere below
    // the root's children.
    missingId: {
      id = R.id.chipScrollView;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.chipsContainer;
      LinearLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      return new HeraChipSelectorBinding(rootView, chipScrollView, chipsContainer);
    }
    // getResourceName gives the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
