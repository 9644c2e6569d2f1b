/*
 * Wraps the inflated registration anagraphic layout and holds direct references to its title and
 * description text, the selector grid, two buttons, the scroll container, the barrier, and the
 * nested bindings for the business and residential sections. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing root to bind. Both paths end in
 * bind, which looks up every required child by id and builds the instance only when all are
 * present. The instance keeps no state beyond these final references, so it belongs to a single
 * inflated view tree.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.selector.HeraSelector;

public final class FragmentRegistrationAnagraphicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonWhichProfileToHandle;

  @NonNull
  public final HeraSelector cardsGrid;

  /**
   * Holds a nested binding rather than a view, so the included section's own children are reached
   * through its fields.
   */
  @NonNull
  public final ViewRegistrationAnagraphicBusinessBinding layoutBusinessData;

  @NonNull
  public final ViewRegistrationAnagraphicResidentialBinding layoutResidentialData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentRegistrationAnagraphicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button buttonNext,
      @NonNull Button buttonWhichProfileToHandle, @NonNull HeraSelector cardsGrid,
      @NonNull ViewRegistrationAnagraphicBusinessBinding layoutBusinessData,
      @NonNull ViewRegistrationAnagraphicResidentialBinding layoutResidentialData,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textviewDescription,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonNext = buttonNext;
    this.buttonWhichProfileToHandle = buttonWhichProfileToHandle;
    this.cardsGrid = cardsGrid;
    this.layoutBusinessData = layoutBusinessData;
    this.layoutResidentialData = layoutResidentialData;
    this.nestedScrollView = nestedScrollView;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationAnagraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAnagraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment stays
    // false here and is done by addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_registration_anagraphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAnagraphicBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are absent the reported id is the
    // earliest one here. For example, buttonNext is reported before textviewTitle.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonWhichProfileToHandle;
      Button buttonWhichProfileToHandle = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhichProfileToHandle == null) {
        break missingId;
      }

      id = R.id.cardsGrid;
      HeraSelector cardsGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardsGrid == null) {
        break missingId;
      }

      id = R.id.layoutBusinessData;
      View layoutBusinessData = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessData == null) {
        break missingId;
      }
      // The included section is found as a plain View and then bound by its own bind, which can
      // itself throw if one of that section's children is missing.
      ViewRegistrationAnagraphicBusinessBinding binding_layoutBusinessData = ViewRegistrationAnagraphicBusinessBinding.bind(layoutBusinessData);

      id = R.id.layoutResidentialData;
      View layoutResidentialData = ViewBindings.findChildViewById(rootView, id);
      if (layoutResidentialData == null) {
        break missingId;
      }
      ViewRegistrationAnagraphicResidentialBinding binding_layoutResidentialData = ViewRegistrationAnagraphicResidentialBinding.bind(layoutResidentialData);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException after all lookups succeed.
      return new FragmentRegistrationAnagraphicBinding((ConstraintLayout) rootView, barrier,
          buttonNext, buttonWhichProfileToHandle, cardsGrid, binding_layoutBusinessData,
          binding_layoutResidentialData, nestedScrollView, textviewDescription, textviewTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
