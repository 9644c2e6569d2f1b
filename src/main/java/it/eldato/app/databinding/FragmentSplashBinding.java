/*
 * Binds the splash layout, whose root is a ConstraintLayout holding two Lottie animation views.
 * Inflate loads the layout and calls bind. Bind casts the root, finds the loader and logo
 * animations by id, and builds the binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.eldato.app.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. Bind assigns the cast root to this field, so it is not looked up
   * among the children.
   */
  @NonNull
  public final ConstraintLayout fragmentSplashContainer;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final LottieAnimationView lottieSplashLogo;

  private FragmentSplashBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout fragmentSplashContainer,
      @NonNull final LottieAnimationView lottieLoader,
      @NonNull final LottieAnimationView lottieSplashLogo) {
    this.rootView = rootView;
    this.fragmentSplashContainer = fragmentSplashContainer;
    this.lottieLoader = lottieLoader;
    this.lottieSplashLogo = lottieSplashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root itself. The addView below
    // attaches it only on request, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException before any child is searched. With a valid root, a missing lottieLoader
   * stops the search and lottieSplashLogo is never checked.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull final View rootView) {
    // Any missing child view jumps out with its id and ends in the exception below.
    final ConstraintLayout fragmentSplashContainer = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.lottieLoader;
      final LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.lottieSplashLogo;
      final LottieAnimationView lottieSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplashLogo == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, fragmentSplashContainer,
          lottieLoader, lottieSplashLogo);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
