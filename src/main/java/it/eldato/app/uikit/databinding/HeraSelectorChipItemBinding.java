/*
 * Binds the selector chip item, holding an image view and a text view. inflate appends the layout
 * to the parent and binds the parent. bind finds both children by ID and throws a
 * NullPointerException naming the first one not found.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraSelectorChipItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final TextView textviewCard;

  private HeraSelectorChipItemBinding(@NonNull View rootView, @NonNull ImageView imageViewCard,
      @NonNull TextView textviewCard) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.textviewCard = textviewCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraSelectorChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_selector_chip_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraSelectorChipItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The same two IDs are used by other selector layouts. This search covers every descendant
      // of the parent, so when several such items are inflated into one parent, it may return a
      // view from an earlier item.
      id = R.id.imageViewCard;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.textviewCard;
      TextView textviewCard = ViewBindings.findChildViewById(rootView, id);
      if (textviewCard == null) {
        break missingId;
      }

      return new HeraSelectorChipItemBinding(rootView, imageViewCard, textviewCard);
    }
    // id holds whichever of the two lookups failed; if the first fails, the second is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
