/*
 * Binds the registration client-data layout, exposing its title, description, code text input, a
 * help button, a next button and the scroll view. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves every child by id in a fixed order and constructs the
 * instance only if none is missing; otherwise it throws with the name of the first absent id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentRegistrationClientDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCodeHelp;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The lookup is typed to this custom input class, so the view with this id must be that class or
   * a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final HeraTextInput textInputCode;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Takes views that have already been resolved; it is private so that only bind can create
   * instances.
   */
  private FragmentRegistrationClientDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCodeHelp, @NonNull Button buttonNext,
      @NonNull NestedScrollView scrollView, @NonNull HeraTextInput textInputCode,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonCodeHelp = buttonCodeHelp;
    this.buttonNext = buttonNext;
    this.scrollView = scrollView;
    this.textInputCode = textInputCode;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationClientDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationClientDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get its layout params; attachment happens via addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_client_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationClientDataBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Each step records the id before looking it up, so the value left in id after a break
    // identifies the missing view. For example, it holds textInputCode if only that field is
    // absent.
    missingId: {
      id = R.id.buttonCodeHelp;
      Button buttonCodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCodeHelp == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textInputCode;
      HeraTextInput textInputCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputCode == null) {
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

      // Reached only if every lookup above returned a view; the root must also be a
      // ConstraintLayout or the cast throws.
      return new FragmentRegistrationClientDataBinding((ConstraintLayout) rootView, buttonCodeHelp,
          buttonNext, scrollView, textInputCode, textviewDescription, textviewTitle);
    }
    // getResourceName gives the full resource name for id, so the exception names the view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
