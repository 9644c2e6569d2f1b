/*
 * Binds a list item whose LinearLayout root holds a card view and a title label, and gives typed
 * access to both. Every inflate passes through bind, which either returns both views or throws,
 * naming the first one that is absent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.card.genericService.HeraGenericServiceCard;

public final class RecyclerviewInfoGreenCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraGenericServiceCard cardGreen;

  @NonNull
  public final TextView textViewTitleLabel;

  private RecyclerviewInfoGreenCardBinding(@NonNull LinearLayout rootView,
      @NonNull HeraGenericServiceCard cardGreen, @NonNull TextView textViewTitleLabel) {
    this.rootView = rootView;
    this.cardGreen = cardGreen;
    this.textViewTitleLabel = textViewTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewInfoGreenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewInfoGreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only. attachToParent true with a null parent makes the addView
    // below throw.
    View root = inflater.inflate(R.layout.recyclerview_info_green_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewInfoGreenCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cardGreen;
      // The result is cast to the card type on assignment, so a view with this id but another
      // class throws ClassCastException instead of yielding null.
      HeraGenericServiceCard cardGreen = ViewBindings.findChildViewById(rootView, id);
      if (cardGreen == null) {
        break missingId;
      }

      id = R.id.textViewTitleLabel;
      TextView textViewTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleLabel == null) {
        break missingId;
      }

      // cardGreen is checked first, so if both views are missing the message names cardGreen. A
      // root other than LinearLayout fails this cast.
      return new RecyclerviewInfoGreenCardBinding((LinearLayout) rootView, cardGreen,
          textViewTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
