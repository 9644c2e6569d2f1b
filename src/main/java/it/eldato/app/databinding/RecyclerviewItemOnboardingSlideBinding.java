/*
 * Binds an onboarding slide row whose root is a NestedScrollView holding a Lottie animation, a
 * title, a description and a background view. inflate creates it from
 * recyclerview_item_onboarding_slide and calls bind. bind finds the four children by id and reuses
 * the root itself as contentLayout. It then either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.eldato.app.R;

public final class RecyclerviewItemOnboardingSlideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBackgroundEllipse;

  private RecyclerviewItemOnboardingSlideBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull NestedScrollView contentLayout,
      @NonNull TextView description, @NonNull TextView title, @NonNull View viewBackgroundEllipse) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.description = description;
    this.title = title;
    this.viewBackgroundEllipse = viewBackgroundEllipse;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_item_onboarding_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemOnboardingSlideBinding bind(@NonNull View rootView) {
    // id keeps the first child id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child, so no lookup is made. The cast runs here,
      // before description is searched, so a root that is not a NestedScrollView fails with a
      // ClassCastException even if later children are missing.
      NestedScrollView contentLayout = (NestedScrollView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Example: with animationView and description found but title missing, id stays R.id.title
      // and viewBackgroundEllipse is never looked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewBackgroundEllipse;
      View viewBackgroundEllipse = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundEllipse == null) {
        break missingId;
      }

      // rootView and contentLayout end up as the same object.
      return new RecyclerviewItemOnboardingSlideBinding((NestedScrollView) rootView, animationView,
          contentLayout, description, title, viewBackgroundEllipse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
