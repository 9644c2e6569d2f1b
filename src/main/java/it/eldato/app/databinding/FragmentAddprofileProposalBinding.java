/*
 * Wraps the single proposal card of R.layout.fragment_addprofile_proposal together with its
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind, which
 * requires signOnCard and throws, naming it, when it is absent.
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

/**
 * Typed handle to the proposal card of fragment_addprofile_proposal, the prospect's invitation to
 * add a profile.
 */
public final class FragmentAddprofileProposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraProposalCard signOnCard;

  private FragmentAddprofileProposalBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAddprofileProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddprofileProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added to parent at most once, by
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_addprofile_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddprofileProposalBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.signOnCard;
      HeraProposalCard signOnCard = ViewBindings.findChildViewById(rootView, id);
      if (signOnCard == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; any other root type makes this cast throw
      // ClassCastException, even though the card was already found.
      return new FragmentAddprofileProposalBinding((LinearLayout) rootView, signOnCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
