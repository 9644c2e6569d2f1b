/*
 * Binds the signed-in profile layout: an account card, a profile selector card, a content
 * container, a progress indicator and two labels. bind resolves the six children under the root in
 * order. It either wraps them, together with the root, in a new instance or throws naming the
 * first id it could not find. inflate only creates the view tree and delegates to bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.profile.HeraProfileCard;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class FragmentProfileAuthenticatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraDetailCard cardAccount;

  @NonNull
  public final HeraProfileCard cardSelectProfile;

  /**
   * A ConstraintLayout found under the root. It is a different view from rootView, which is also a
   * ConstraintLayout but is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final TextView textViewAccount;

  @NonNull
  public final TextView textViewSelectedProfile;

  /**
   * Private and called only from bind once all six children are found, so every field is set to a
   * non-null view.
   */
  private FragmentProfileAuthenticatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraDetailCard cardAccount, @NonNull HeraProfileCard cardSelectProfile,
      @NonNull ConstraintLayout contentLayout,
      @NonNull HeraProgressIndicator progressIndicator, @NonNull TextView textViewAccount,
      @NonNull TextView textViewSelectedProfile) {
    this.rootView = rootView;
    this.cardAccount = cardAccount;
    this.cardSelectProfile = cardSelectProfile;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.textViewAccount = textViewAccount;
    this.textViewSelectedProfile = textViewSelectedProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root free for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the inflated root, not parent. When
    // attachToParent is true, addView does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_authenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAuthenticatedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks to the code after this block with id still set to the failing value.
    // A layout missing both contentLayout and textViewAccount therefore reports contentLayout.
    missingId: {
      id = R.id.cardAccount;
      HeraDetailCard cardAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.cardSelectProfile;
      HeraProfileCard cardSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectProfile == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The variable's type drives the cast inside findChildViewById. A view with this id but of
      // another class raises ClassCastException instead of taking the break path.
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.textViewAccount;
      TextView textViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccount == null) {
        break missingId;
      }

      id = R.id.textViewSelectedProfile;
      TextView textViewSelectedProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedProfile == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed. The root cast can still fail if bind is given a
      // view that is not a ConstraintLayout.
      return new FragmentProfileAuthenticatedBinding((ConstraintLayout) rootView, cardAccount,
          cardSelectProfile, contentLayout, progressIndicator, textViewAccount,
          textViewSelectedProfile);
    }
    // Only the break path gets here. The resource name turns the int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
