/*
 * Binds the hera_card_offer_title layout, which inflate adds directly into a caller's parent, to
 * three typed fields, one of them a HeraOfferCard. inflate attaches the views to parent and binds
 * parent, so getRoot returns that parent. bind checks heraOfferCard, then textviewSubtitle, then
 * textviewTitle, and throws a NullPointerException that names the first one absent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.card.offer.HeraOfferCard;

import java.util.Objects;

@SuppressWarnings("unused")
public final class HeraCardOfferTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeraOfferCard heraOfferCard;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  private HeraCardOfferTitleBinding(@NonNull View rootView, @NonNull HeraOfferCard heraOfferCard,
      @NonNull TextView textviewSubtitle, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.heraOfferCard = heraOfferCard;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardOfferTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent is required because bind below searches parent, not a separate root.
    inflater.inflate(R.layout.hera_card_offer_title, parent);
    return HeraCardOfferTitleBinding.bind(parent);
  }

  @NonNull
  public static HeraCardOfferTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If textviewSubtitle is absent, the block exits while id is R.id.textviewSubtitle, so the
    // message names it even when textviewTitle is absent too.
    missingId: {
      id = R.id.heraOfferCard;
      HeraOfferCard heraOfferCard = ViewBindings.findChildViewById(rootView, id);
      if (heraOfferCard == null) {
        break missingId;
      }

      id = R.id.textviewSubtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new HeraCardOfferTitleBinding(rootView, heraOfferCard, textviewSubtitle, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
