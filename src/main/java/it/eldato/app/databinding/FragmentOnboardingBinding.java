/*
 * Binds the onboarding screen's layout to typed view fields. inflate loads the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up seven
 * required children by id, in a fixed order, and either builds an instance holding all of them or
 * throws, naming the first id it could not find. Callers keep the instance and reach the views
 * through its final fields and getRoot.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.ButtonProgressBar;
import it.eldato.app.uikit.components.progressIndicator.ProgressSteps;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button buttonPrev;

  @NonNull
  public final ButtonProgressBar buttonTimer;

  @NonNull
  public final MaterialCardView footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressSteps progressSteps;

  @NonNull
  public final RecyclerView recyclerViewSlides;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull Button buttonPrev, @NonNull ButtonProgressBar buttonTimer,
      @NonNull MaterialCardView footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ProgressSteps progressSteps, @NonNull RecyclerView recyclerViewSlides) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.buttonPrev = buttonPrev;
    this.buttonTimer = buttonTimer;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.progressSteps = progressSteps;
    this.recyclerViewSlides = recyclerViewSlides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    // Passing false means parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's own root rather than the parent,
    // and bind therefore receives the inflated root. Attaching is then done by hand. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as a shared failure exit. Each failed lookup breaks out while id
    // still holds the value just tried, so the code after the block reports exactly that view.
    // Lookups run top to bottom: if both buttonPrev and progressSteps were absent, only buttonPrev
    // would be named.
    missingId: {
      id = R.id.btnSkip;
      // The target type is inferred from the variable. A view with this id but another class ends
      // in a ClassCastException rather than taking the break path.
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.buttonPrev;
      Button buttonPrev = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrev == null) {
        break missingId;
      }

      id = R.id.buttonTimer;
      ButtonProgressBar buttonTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimer == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      MaterialCardView footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progressSteps;
      ProgressSteps progressSteps = ViewBindings.findChildViewById(rootView, id);
      if (progressSteps == null) {
        break missingId;
      }

      id = R.id.recycler_view_slides;
      RecyclerView recyclerViewSlides = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlides == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnSkip, buttonPrev,
          buttonTimer, footerLayout, headerLayout, progressSteps, recyclerViewSlides);
    }
    // getResourceName gives the full package:id/entry name rather than the raw integer, so the
    // message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
