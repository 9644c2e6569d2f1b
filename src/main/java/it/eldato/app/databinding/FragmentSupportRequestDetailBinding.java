/*
 * Binds fragment_support_request_detail, rooted in a NestedScrollView, to its single required
 * HeraCardSupport child. inflate creates the view tree, and bind either wraps it or throws when
 * that child is absent.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.support.HeraCardSupport;

public final class FragmentSupportRequestDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeraCardSupport cardRequestReservation;

  private FragmentSupportRequestDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull HeraCardSupport cardRequestReservation) {
    this.rootView = rootView;
    this.cardRequestReservation = cardRequestReservation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; parent may be null unless
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_support_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportRequestDetailBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only absence this reports is cardRequestReservation; a root of another
    // type fails instead at the NestedScrollView cast with ClassCastException.
    missingId: {
      id = R.id.cardRequestReservation;
      HeraCardSupport cardRequestReservation = ViewBindings.findChildViewById(rootView, id);
      if (cardRequestReservation == null) {
        break missingId;
      }

      return new FragmentSupportRequestDetailBinding((NestedScrollView) rootView,
          cardRequestReservation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
