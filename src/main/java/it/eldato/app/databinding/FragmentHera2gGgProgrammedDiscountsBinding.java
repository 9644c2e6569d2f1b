/*
 * Gives typed access to the six named child views of the fragment_hera_2g_gg_programmed_discounts
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind. bind finds each
 * child by id in a fixed order and constructs the object only once all six are non-null. The first
 * id that cannot be found is reported in a NullPointerException by its resource name. The class
 * stores view references and configures none of them.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import it.eldato.app.R;

public final class FragmentHera2gGgProgrammedDiscountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button deleteAllProgrammedDiscountsButton;

  /**
   * A ConstraintLayout child distinct in type-checking from the root. bind requires a descendant
   * carrying R.id.programmedDiscounts, and it also casts rootView to ConstraintLayout separately.
   */
  @NonNull
  public final ConstraintLayout programmedDiscounts;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Only the reference is held; no adapter or layout manager is set on it anywhere in this class.
   */
  @NonNull
  public final RecyclerView recyclerBands;

  /**
   * Private; bind is the sole caller and passes only views it has verified as non-null.
   */
  private FragmentHera2gGgProgrammedDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomButton, @NonNull LinearLayout bottomContainer,
      @NonNull Button deleteAllProgrammedDiscountsButton,
      @NonNull ConstraintLayout programmedDiscounts,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerBands) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomContainer = bottomContainer;
    this.deleteAllProgrammedDiscountsButton = deleteAllProgrammedDiscountsButton;
    this.programmedDiscounts = programmedDiscounts;
    this.progressIndicator = progressIndicator;
    this.recyclerBands = recyclerBands;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHera2gGgProgrammedDiscountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gGgProgrammedDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs to search
    // and cast; parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_hera_2g_gg_programmed_discounts, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gGgProgrammedDiscountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id at that child's constant and skips the rest. For example, a
    // missing progressIndicator after three found children leaves id as R.id.progressIndicator,
    // and recyclerBands is never looked up.
    missingId: {
      id = R.id.bottomButton;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.deleteAllProgrammedDiscountsButton;
      Button deleteAllProgrammedDiscountsButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllProgrammedDiscountsButton == null) {
        break missingId;
      }

      id = R.id.programmedDiscounts;
      ConstraintLayout programmedDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscounts == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerBands;
      RecyclerView recyclerBands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBands == null) {
        break missingId;
      }

      // Runs only after all six lookups pass; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentHera2gGgProgrammedDiscountsBinding((ConstraintLayout) rootView, bottomButton,
          bottomContainer, deleteAllProgrammedDiscountsButton, programmedDiscounts,
          progressIndicator, recyclerBands);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
