/*
 * Binds the fragment_documents_upload layout, whose only required child is a FragmentContainerView
 * under a ConstraintLayout root. inflate builds the tree and forwards it to bind. With a single
 * child to find, bind throws as soon as that lookup fails instead of using a labelled block.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentDocumentsUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one child exposed. Typically fragments are placed in it, and bind fails without it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentDocumentsUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The root is added by whoever calls getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A parent only supplies layout parameters, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_documents_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsUploadBinding bind(@NonNull View rootView) {
    int id = R.id.fragmentContainerView;
    FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainerView == null) {
      // The message names the full resource name of fragmentContainerView, the only id that can be
      // missing here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires the layout's root to be a ConstraintLayout, or the cast throws.
    return new FragmentDocumentsUploadBinding((ConstraintLayout) rootView, fragmentContainerView);
  }
}
