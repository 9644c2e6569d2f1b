/*
 * Binds the views of hera_card_supply_self_reading. They include a ConstraintLayout Group for the
 * channel views, an arrow image, a LinearLayout for sub-items, a HeraTag, and six text views for
 * channel, date, sub-item description and typology. inflate places the layout inside the caller's
 * parent and binds that parent, making it the root. bind resolves ten children in a fixed order
 * and throws, naming the id, on the first one missing. Only when all ten are found is the binding
 * created.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraCardSupplySelfReadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group is a helper whose visibility applies to the views its layout
   * references. Changing groupChannel therefore affects those views together rather than a view of
   * its own.
   */
  @NonNull
  public final Group groupChannel;

  @NonNull
  public final ImageView imageViewArrow;

  /**
   * Only the container itself is bound. Views placed inside it later do not become fields of this
   * binding.
   */
  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewChannelLabel;

  @NonNull
  public final TextView textViewChannelValue;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSubItemsDescription;

  @NonNull
  public final TextView textViewTypologyLabel;

  @NonNull
  public final TextView textViewTypologyValue;

  private HeraCardSupplySelfReadingBinding(@NonNull View rootView, @NonNull Group groupChannel,
      @NonNull ImageView imageViewArrow, @NonNull LinearLayout subItemsContainer,
      @NonNull HeraTag tagStatus, @NonNull TextView textViewChannelLabel,
      @NonNull TextView textViewChannelValue, @NonNull TextView textViewDate,
      @NonNull TextView textViewSubItemsDescription, @NonNull TextView textViewTypologyLabel,
      @NonNull TextView textViewTypologyValue) {
    this.rootView = rootView;
    this.groupChannel = groupChannel;
    this.imageViewArrow = imageViewArrow;
    this.subItemsContainer = subItemsContainer;
    this.tagStatus = tagStatus;
    this.textViewChannelLabel = textViewChannelLabel;
    this.textViewChannelValue = textViewChannelValue;
    this.textViewDate = textViewDate;
    this.textViewSubItemsDescription = textViewSubItemsDescription;
    this.textViewTypologyLabel = textViewTypologyLabel;
    this.textViewTypologyValue = textViewTypologyValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardSupplySelfReadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, since this overload always inflates the layout into a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is added to parent after any children parent already has.
    inflater.inflate(R.layout.hera_card_supply_self_reading, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardSupplySelfReadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so on exit from the labeled block id identifies the
    // child that was not found.
    missingId: {
      id = R.id.groupChannel;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // rootView must be the container that holds these ids.
      Group groupChannel = ViewBindings.findChildViewById(rootView, id);
      if (groupChannel == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.subItemsContainer;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewChannelLabel;
      TextView textViewChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannelLabel == null) {
        break missingId;
      }

      id = R.id.textViewChannelValue;
      TextView textViewChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannelValue == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewSubItemsDescription;
      TextView textViewSubItemsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubItemsDescription == null) {
        break missingId;
      }

      id = R.id.textViewTypologyLabel;
      TextView textViewTypologyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypologyLabel == null) {
        break missingId;
      }

      id = R.id.textViewTypologyValue;
      TextView textViewTypologyValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypologyValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views, so every public field is set.
      return new HeraCardSupplySelfReadingBinding(rootView, groupChannel, imageViewArrow,
          subItemsContainer, tagStatus, textViewChannelLabel, textViewChannelValue, textViewDate,
          textViewSubItemsDescription, textViewTypologyLabel, textViewTypologyValue);
    }
    // For example, if textViewDate is absent, the first six lookups succeed, the seventh breaks
    // out, and the message names the date view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
