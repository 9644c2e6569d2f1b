/*
 * Gives typed access to the single daysCard child of the fragment_hera_2g_gg_program_discount
 * layout, whose root is a NestedScrollView. inflate delegates to bind, which fails with a
 * NullPointerException naming daysCard's id if that child is absent.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.hera2g.gg.programDays.Hera2GDaysListGGCard;

public final class FragmentHera2gGgProgramDiscountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Hera2GDaysListGGCard daysCard;

  /**
   * Only bind calls this, after confirming daysCard is non-null.
   */
  private FragmentHera2gGgProgramDiscountBinding(@NonNull NestedScrollView rootView,
      @NonNull Hera2GDaysListGGCard daysCard) {
    this.rootView = rootView;
    this.daysCard = daysCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHera2gGgProgramDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gGgProgramDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the root; parent, when given, only supplies
    // layout parameters, and attaching is done by addView.
    View root = inflater.inflate(R.layout.fragment_hera_2g_gg_program_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gGgProgramDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the only id that can reach the throw below is R.id.daysCard.
    missingId: {
      id = R.id.daysCard;
      Hera2GDaysListGGCard daysCard = ViewBindings.findChildViewById(rootView, id);
      if (daysCard == null) {
        break missingId;
      }

      // The NestedScrollView cast runs after the lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentHera2gGgProgramDiscountBinding((NestedScrollView) rootView, daysCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
