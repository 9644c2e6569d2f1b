/*
 * Wraps the referral layout, whose root is itself a FragmentContainerView. inflate builds the tree
 * from R.layout.fragment_referral and passes it to bind. bind checks the root for null and stores
 * that same object in both rootView and fragmentReferralContainer.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentReferralContainer;

  private FragmentReferralBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentReferralContainer) {
    this.rootView = rootView;
    this.fragmentReferralContainer = fragmentReferralContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, not a child found by ID, so no lookup can fail here.
    // Both fields point at one object, and a ClassCastException here means the root is of another
    // type.
    FragmentContainerView fragmentReferralContainer = (FragmentContainerView) rootView;

    return new FragmentReferralBinding((FragmentContainerView) rootView,
        fragmentReferralContainer);
  }
}
