/*
 * Wraps the view tree of the fragment_documents_archive layout so callers reach its root, a
 * FragmentContainerView and a HeraChipSelector through typed fields instead of repeated lookups.
 * Both inflate overloads build the tree and pass it to bind. bind finds each required child, then
 * creates the holder. bind can also wrap a tree that was inflated elsewhere, as long as it has the
 * same ids.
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
import it.eldato.app.uikit.components.selector.chip.HeraChipSelector;

public final class FragmentDocumentsArchiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type matches the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final HeraChipSelector selectorDocuments;

  private FragmentDocumentsArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull HeraChipSelector selectorDocuments) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.selectorDocuments = selectorDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters. The
    // tree is attached just below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_documents_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsArchiveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.selectorDocuments;
      HeraChipSelector selectorDocuments = ViewBindings.findChildViewById(rootView, id);
      if (selectorDocuments == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type raises
      // ClassCastException.
      return new FragmentDocumentsArchiveBinding((ConstraintLayout) rootView,
          fragmentContainerView, selectorDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
