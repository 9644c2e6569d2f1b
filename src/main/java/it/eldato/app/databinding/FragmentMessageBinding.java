/*
 * Binds the fragment_message layout, whose root must be a NestedScrollView, to seven children:
 * three buttons, a fragment container, a Lottie animation view and two text views. inflate creates
 * the tree, and bind then resolves each child by id in turn. The first child that is absent aborts
 * with a NullPointerException naming its resource, so a returned binding never holds a null view.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.eldato.app.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonActionSecondary;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final FragmentContainerView fragmentFeedbackThankYouPage;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentMessageBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonAction,
      @NonNull Button buttonActionSecondary, @NonNull Button buttonLink,
      @NonNull FragmentContainerView fragmentFeedbackThankYouPage,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonActionSecondary = buttonActionSecondary;
    this.buttonLink = buttonLink;
    this.fragmentFeedbackThankYouPage = fragmentFeedbackThankYouPage;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply, while the
    // returned root stays this layout's own view.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonActionSecondary;
      Button buttonActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecondary == null) {
        break missingId;
      }

      id = R.id.buttonLink;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      // The container view is only located here; the binding does not touch whatever fragment it
      // hosts.
      id = R.id.fragmentFeedbackThankYouPage;
      FragmentContainerView fragmentFeedbackThankYouPage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedbackThankYouPage == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type only shows up as a ClassCastException
      // once all seven children have been found.
      return new FragmentMessageBinding((NestedScrollView) rootView, buttonAction,
          buttonActionSecondary, buttonLink, fragmentFeedbackThankYouPage, lottieAnimationView,
          textViewDescription, textViewTitle);
    }
    // Turns the numeric id into its full resource name, such as it.eldato.app:id/buttonLink, so
    // the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
