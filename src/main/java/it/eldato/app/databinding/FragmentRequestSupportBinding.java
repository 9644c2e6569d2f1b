/*
 * Connects the views of the support-request layout to typed fields. inflate builds the tree from
 * R.layout.fragment_request_support and passes the root to bind. bind looks up three children by
 * id in a fixed order, then uses the root itself for the last field. It throws as soon as one id
 * cannot be found.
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
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep;

public final class FragmentRequestSupportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeraCardSupportRequestStep cardCurrentProfile;

  @NonNull
  public final HeraCardSupportRequestStep cardSupportCategory;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentRequestSupportBinding(@NonNull NestedScrollView rootView,
      @NonNull HeraCardSupportRequestStep cardCurrentProfile,
      @NonNull HeraCardSupportRequestStep cardSupportCategory,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.cardCurrentProfile = cardCurrentProfile;
    this.cardSupportCategory = cardSupportCategory;
    this.fragmentContainerView = fragmentContainerView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached manually afterwards, because inflate with true would return the parent, while bind
    // must receive the new root.
    View root = inflater.inflate(R.layout.fragment_request_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.cardCurrentProfile;
      HeraCardSupportRequestStep cardCurrentProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentProfile == null) {
        break missingId;
      }

      id = R.id.cardSupportCategory;
      HeraCardSupportRequestStep cardSupportCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardSupportCategory == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // No lookup is done here: the layout root itself fills this field, so it cannot be reported
      // missing. A root of another type throws ClassCastException instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new FragmentRequestSupportBinding((NestedScrollView) rootView, cardCurrentProfile,
          cardSupportCategory, fragmentContainerView, nestedScrollView);
    }
    // Only the three looked-up ids can reach this point. The message carries the readable resource
    // name of whichever was checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
