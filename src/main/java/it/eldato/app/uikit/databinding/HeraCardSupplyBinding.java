/*
 * Binds the views of hera_card_supply: a container, two images, a HeraTag status tag, three text
 * views and a band view. inflate adds the layout's content into the given parent and binds that
 * parent, so getRoot returns the caller's container. bind looks up eight children in a fixed order
 * and builds the binding only if every one is found. Otherwise it throws, naming the first missing
 * id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraCardSupplyBinding implements ViewBinding {
  /**
   * Not cast to any layout class, so any container that holds all eight ids can be bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView imageViewSupply;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewReferenceNumber;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewBandType;

  private HeraCardSupplyBinding(@NonNull View rootView, @NonNull ConstraintLayout cardContainer,
      @NonNull ImageView imageViewRight, @NonNull ImageView imageViewSupply,
      @NonNull HeraTag tagStatus, @NonNull TextView textViewAddress,
      @NonNull TextView textViewReferenceNumber, @NonNull TextView textViewTitle,
      @NonNull View viewBandType) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageViewRight = imageViewRight;
    this.imageViewSupply = imageViewSupply;
    this.tagStatus = tagStatus;
    this.textViewAddress = textViewAddress;
    this.textViewReferenceNumber = textViewReferenceNumber;
    this.textViewTitle = textViewTitle;
    this.viewBandType = viewBandType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent, so calling inflate again on the same parent adds a
    // second set of views.
    inflater.inflate(R.layout.hera_card_supply, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardSupplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. The first null ends the labeled block
      // with id pointing at that child.
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.imageViewSupply;
      ImageView imageViewSupply = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSupply == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      // findChildViewById is generic, so the cast to HeraTag happens at this assignment. A view
      // under this id that is not a HeraTag throws ClassCastException rather than taking the
      // missing-id path.
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is snake_case, so the field name does not follow from it.
      // Search the layout for text_view_reference_number when changing either one.
      id = R.id.text_view_reference_number;
      TextView textViewReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferenceNumber == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewBandType;
      View viewBandType = ViewBindings.findChildViewById(rootView, id);
      if (viewBandType == null) {
        break missingId;
      }

      return new HeraCardSupplyBinding(rootView, cardContainer, imageViewRight, imageViewSupply,
          tagStatus, textViewAddress, textViewReferenceNumber, textViewTitle, viewBandType);
    }
    // getResourceName returns the full package:id/name form. For example, when the tag is absent
    // the message ends in id/tagStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
