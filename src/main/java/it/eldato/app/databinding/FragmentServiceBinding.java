/*
 * Binds the fragment_service layout, rooted at a ConstraintLayout, to a fragment container, a
 * search input and a help button. Both inflate overloads end in bind. bind looks the three views
 * up below the root and returns a binding only when all are found; otherwise it throws, naming the
 * first missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInputSearchService;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView hosts child fragments; the binding only hands out the view, and
   * placing fragments in it is left to the caller.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerService;

  @NonNull
  public final HeraTextInputSearchService inputSearch;

  @NonNull
  public final ImageButton serviceHelp;

  private FragmentServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerService,
      @NonNull HeraTextInputSearchService inputSearch, @NonNull ImageButton serviceHelp) {
    this.rootView = rootView;
    this.fragmentContainerService = fragmentContainerService;
    this.inputSearch = inputSearch;
    this.serviceHelp = serviceHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are resolved against parent, but the root is attached only by the addView
    // below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. If
    // fragmentContainerService and inputSearch are found but serviceHelp is not, id is
    // R.id.serviceHelp and the message names it.
    missingId: {
      id = R.id.fragmentContainerService;
      FragmentContainerView fragmentContainerService = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerService == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      HeraTextInputSearchService inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.serviceHelp;
      ImageButton serviceHelp = ViewBindings.findChildViewById(rootView, id);
      if (serviceHelp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentServiceBinding((ConstraintLayout) rootView, fragmentContainerService,
          inputSearch, serviceHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
