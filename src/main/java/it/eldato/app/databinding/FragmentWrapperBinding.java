/*
 * Binds the fragment_wrapper layout, a NestedScrollView root holding two FragmentContainerView
 * slots, to typed fields. The inflate overloads produce the root and pass it to bind. bind checks
 * that both containers exist before building the holder.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentWrapperBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;

  @NonNull public final FragmentContainerView fragmentContainerDetail;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull public final NestedScrollView nestedScrollView;

  /**
   * Parte sopra del wrapper.
   */
  @NonNull public final FragmentContainerView parteSopra;

  private FragmentWrapperBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fragmentContainerDetail,
      @NonNull NestedScrollView nestedScrollView, @NonNull FragmentContainerView parteSopra) {
    this.rootView = rootView;
    this.fragmentContainerDetail = fragmentContainerDetail;
    this.nestedScrollView = nestedScrollView;
    this.parteSopra = parteSopra;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which bind expects,
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrapperBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      FragmentContainerView fragmentContainerDetail = ViewBindings.findChildViewById(rootView, R.id.fragmentContainerDetail);
      if (fragmentContainerDetail == null) {
        missingId = R.id.fragmentContainerDetail;
        break missingId;
      }

      // findChildViewById skips the root, so the root's reference comes from this cast. The cast
      // fails with ClassCastException for any other root type.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Checked after fragmentContainerDetail, so when both are absent the exception names
      // fragmentContainerDetail.
      FragmentContainerView parteSopra = ViewBindings.findChildViewById(rootView, R.id.parteSopra);
      if (parteSopra == null) {
        missingId = R.id.parteSopra;
        break missingId;
      }

      return new FragmentWrapperBinding((NestedScrollView) rootView, fragmentContainerDetail,
          nestedScrollView, parteSopra);
    }
    // The labelled block falls through to here only on a break, with missingId set to the absent
    // id.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
