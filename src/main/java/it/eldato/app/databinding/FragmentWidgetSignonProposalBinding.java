/*
 * Binds the fragment_widget_signon_proposal layout to a typed holder whose only checked child is
 * the proposal card under signOnCard. Both inflate overloads funnel into bind, which also works on
 * a root inflated elsewhere.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.proposal.HeraProposalCard;

public final class FragmentWidgetSignonProposalBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final HeraProposalCard signOnCard;

  private FragmentWidgetSignonProposalBinding(@NonNull LinearLayout rootView,
      @NonNull HeraProposalCard signOnCard) {
    this.rootView = rootView;
    this.signOnCard = signOnCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetSignonProposalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetSignonProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind always receives the layout's own
    // root, never the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_widget_signon_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetSignonProposalBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // Looked up among descendants only. If it is absent, missingId is set and the break skips
      // the return.
      HeraProposalCard signOnCard = ViewBindings.findChildViewById(rootView, R.id.signOnCard);
      if (signOnCard == null) {
        missingId = R.id.signOnCard;
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentWidgetSignonProposalBinding((LinearLayout) rootView, signOnCard);
    }
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
