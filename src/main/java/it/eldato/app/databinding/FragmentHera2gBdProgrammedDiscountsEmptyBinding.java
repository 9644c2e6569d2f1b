/*
 * Binds the fragment_hera_2g_bd_programmed_discounts_empty layout: a ConstraintLayout root holding
 * layoutEmptyProgrammedDiscounts, two TextViews and navigateButton. inflate creates the tree and
 * passes its root to bind. bind resolves the four children in declaration order and only then
 * calls the private constructor, so a binding never holds a null view.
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

public final class FragmentHera2gBdProgrammedDiscountsEmptyBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyProgrammedDiscounts;

  @NonNull
  public final TextView layoutEmptyProgrammedDiscountsDescription;

  @NonNull
  public final TextView layoutEmptyProgrammedDiscountsTile;

  @NonNull
  public final Button navigateButton;

  private FragmentHera2gBdProgrammedDiscountsEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHera2gBdProgrammedDiscountsEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gBdProgrammedDiscountsEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hera_2g_bd_programmed_discounts_empty, parent, false);
    // When attaching, parent must not be null, or addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gBdProgrammedDiscountsEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each lookup writes its id first, so a break leaves id pointing at the view that was not
      // found; for example, if all but navigateButton exist, id is R.id.navigateButton when the
      // block exits.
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
      // The assignment's type acts as a cast: a view with this id that is not a Button fails here
      // with a ClassCastException, not with the missing-view error.
      Button navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      return new FragmentHera2gBdProgrammedDiscountsEmptyBinding((ConstraintLayout) rootView,
          layoutEmptyProgrammedDiscounts, layoutEmptyProgrammedDiscountsDescription,
          layoutEmptyProgrammedDiscountsTile, navigateButton);
    }
    // Reached only through a break; the message joins the fixed prefix with the resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
