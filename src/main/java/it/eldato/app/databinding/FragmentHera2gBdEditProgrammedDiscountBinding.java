/*
 * Binds the fragment_hera_2g_bd_edit_programmed_discount layout, which has a LinearLayout root and
 * two required children, compactSection and hourSelector. The inflate overloads build the view
 * tree and pass its root to bind. bind finds both children below the root and only then calls the
 * private constructor, so every binding holds non-null views. If a child is absent, a
 * NullPointerException names its id instead.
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
import it.eldato.app.uikit.components.compactSection.CompactSection;
import it.eldato.app.uikit.components.hourSelector.HourSelector;

public final class FragmentHera2gBdEditProgrammedDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompactSection compactSection;

  @NonNull
  public final HourSelector hourSelector;

  private FragmentHera2gBdEditProgrammedDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull CompactSection compactSection, @NonNull HourSelector hourSelector) {
    this.rootView = rootView;
    this.compactSection = compactSection;
    this.hourSelector = hourSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHera2gBdEditProgrammedDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gBdEditProgrammedDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own LinearLayout rather than
    // parent; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hera_2g_bd_edit_programmed_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gBdEditProgrammedDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.compactSection;
      CompactSection compactSection = ViewBindings.findChildViewById(rootView, id);
      if (compactSection == null) {
        break missingId;
      }

      id = R.id.hourSelector;
      HourSelector hourSelector = ViewBindings.findChildViewById(rootView, id);
      if (hourSelector == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type gives a
      // ClassCastException.
      return new FragmentHera2gBdEditProgrammedDiscountBinding((LinearLayout) rootView,
          compactSection, hourSelector);
    }
    // If compactSection exists but hourSelector does not, id still holds R.id.hourSelector here,
    // so that view's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
