/*
 * Gives typed access to the button, image and description text of the hera_loyalty_proposal_card
 * layout. inflate places the layout's views inside the supplied parent and binds that parent as
 * root, while bind alone can wrap any view that already contains the three ids. Lookups run
 * button, image, description, and the first one missing aborts with a NullPointerException
 * carrying its resource name.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraLoyaltyProposalCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final TextView textViewDescription;

  private HeraLoyaltyProposalCardBinding(@NonNull View rootView, @NonNull Button buttonLink,
      @NonNull ImageView imageViewTitle, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.imageViewTitle = imageViewTitle;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraLoyaltyProposalCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_loyalty_proposal_card, parent);
    // parent is bound as the root because inflate with a non-null root attaches the new views to
    // it.
    return bind(parent);
  }

  @NonNull
  public static HeraLoyaltyProposalCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the view that failed. If both imageViewTitle and textViewDescription
    // are missing, only imageViewTitle is reported.
    missingId: {
      id = R.id.buttonLink;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.imageViewTitle;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      return new HeraLoyaltyProposalCardBinding(rootView, buttonLink, imageViewTitle,
          textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
