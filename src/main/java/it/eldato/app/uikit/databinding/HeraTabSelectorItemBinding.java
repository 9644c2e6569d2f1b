/*
 * Binds the tab selector item, holding a ConstraintLayout container and a text view. inflate
 * attaches the layout to a parent and binds that parent. bind requires both views and throws on
 * the first missing one.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraTabSelectorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView textviewCard;

  private HeraTabSelectorItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView textviewCard) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.textviewCard = textviewCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraTabSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_tab_selector_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraTabSelectorItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // cardContainer and textviewCard are also IDs in the time selector layout. Since bind
      // searches every descendant of the root, mixing those layouts in one parent can make this
      // lookup return the other layout's view.
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.textviewCard;
      TextView textviewCard = ViewBindings.findChildViewById(rootView, id);
      if (textviewCard == null) {
        break missingId;
      }

      return new HeraTabSelectorItemBinding(rootView, cardContainer, textviewCard);
    }
    // The message uses the resource name derived from id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
