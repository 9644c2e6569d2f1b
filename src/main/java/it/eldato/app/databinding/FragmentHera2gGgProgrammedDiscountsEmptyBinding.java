/*
 * Gives typed access to the four named child views of the
 * fragment_hera_2g_gg_programmed_discounts_empty layout, whose root is a ConstraintLayout. inflate
 * produces the view tree and passes it to bind. bind resolves each child by id in order, then
 * casts the root and constructs the object. If any child is absent, a NullPointerException naming
 * the first missing id is thrown instead.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentHera2gGgProgrammedDiscountsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyProgrammedDiscounts;

  @NonNull
  public final TextView layoutEmptyProgrammedDiscountsDescription;

  /**
   * The field name is kept as it appears in the layout id R.id.layoutEmptyProgrammedDiscountsTile;
   * renaming it here alone would break the lookup in bind.
   */
  @NonNull
  public final TextView layoutEmptyProgrammedDiscountsTile;

  @NonNull
  public final Button navigateButton;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private FragmentHera2gGgProgrammedDiscountsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutEmptyProgrammedDiscounts,
      @NonNull TextView layoutEmptyProgrammedDiscountsDescription,
      @NonNull TextView layoutEmptyProgrammedDiscountsTile, @NonNull Button navigateButton) {
    this.rootView = rootView;
    this.layoutEmptyProgrammedDiscounts = layoutEmptyProgrammedDiscounts;
    this.layoutEmptyProgrammedDiscountsDescription = layoutEmptyProgrammedDiscountsDescription;
    this.layoutEmptyProgrammedDiscountsTile = layoutEmptyProgrammedDiscountsTile;
    this.navigateButton = navigateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHera2gGgProgrammedDiscountsEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gGgProgrammedDiscountsEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.fragment_hera_2g_gg_programmed_discounts_empty, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gGgProgrammedDiscountsEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out of this block with id left at the failing constant. For example, if
    // navigateButton is missing, the three earlier checks pass and id ends as R.id.navigateButton.
    missingId: {
      id = R.id.layoutEmptyProgrammedDiscounts;
      LinearLayout layoutEmptyProgrammedDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyProgrammedDiscounts == null) {
        break missingId;
      }

      id = R.id.layoutEmptyProgrammedDiscountsDescription;
      TextView layoutEmptyProgrammedDiscountsDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyProgrammedDiscountsDescription == null) {
        break missingId;
      }

      id = R.id.layoutEmptyProgrammedDiscountsTile;
      TextView layoutEmptyProgrammedDiscountsTile = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyProgrammedDiscountsTile == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      Button navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      return new FragmentHera2gGgProgrammedDiscountsEmptyBinding((ConstraintLayout) rootView,
          layoutEmptyProgrammedDiscounts, layoutEmptyProgrammedDiscountsDescription,
          layoutEmptyProgrammedDiscountsTile, navigateButton);
    }
    // Looks up the failing id's resource name so the exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
