/*
 * Binds the hera_bill_detail_card_supply_item layout, a row holding a status image, title,
 * description key and description texts, and a dotted line view. Its inflate overloads create a
 * fresh view tree whose root is a ConstraintLayout, optionally add that root to a parent, and pass
 * it to bind. bind collects the five children in field order and throws with the missing view's
 * resource name if any is absent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBillDetailCardSupplyItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts to it only after all children are found, so a wrong root
   * type surfaces there as ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDescriptionKey;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Held as a plain View, so the layout can use any view class for it.
   */
  @NonNull
  public final View viewDottedLine;

  private HeraBillDetailCardSupplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewStatus, @NonNull TextView textViewDescription,
      @NonNull TextView textViewDescriptionKey, @NonNull TextView textViewTitle,
      @NonNull View viewDottedLine) {
    this.rootView = rootView;
    this.imageviewStatus = imageviewStatus;
    this.textViewDescription = textViewDescription;
    this.textViewDescriptionKey = textViewDescriptionKey;
    this.textViewTitle = textViewTitle;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBillDetailCardSupplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row detached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBillDetailCardSupplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens below so the
    // layout's own root is returned and bound.
    View root = inflater.inflate(R.layout.hera_bill_detail_card_supply_item, parent, false);
    if (attachToParent) {
      // Adds the row only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBillDetailCardSupplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the error path after the block reports the view that
      // was being searched.
      id = R.id.imageviewStatus;
      ImageView imageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatus == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionKey;
      TextView textViewDescriptionKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionKey == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDottedLine;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before any problem with
      // the root's type.
      return new HeraBillDetailCardSupplyItemBinding((ConstraintLayout) rootView, imageviewStatus,
          textViewDescription, textViewDescriptionKey, textViewTitle, viewDottedLine);
    }
    // Example: with imageviewStatus found but textViewDescription missing, id is
    // R.id.textViewDescription and the message names package:id/textViewDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
