/*
 * Wraps the card_view_scelte_multiple layout. inflate builds the view tree and passes it to bind,
 * which finds each required child by id and returns an object holding typed references to them.
 * The root card is also exposed as cardSceltaMultiple, so both fields refer to the same view. If a
 * required child is missing, binding stops with an exception that names its id.
 */
package it.eldato.app.databinding;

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

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;

public final class CardViewScelteMultipleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardSceltaMultiple;

  @NonNull
  public final TextView cardViewTexTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgCheckCalendarBtnSheet;

  @NonNull
  public final TextView tvMeseCorrente;

  private CardViewScelteMultipleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardSceltaMultiple, @NonNull TextView cardViewTexTitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgCheckCalendarBtnSheet,
      @NonNull TextView tvMeseCorrente) {
    this.rootView = rootView;
    this.cardSceltaMultiple = cardSceltaMultiple;
    this.cardViewTexTitle = cardViewTexTitle;
    this.constraintLayout = constraintLayout;
    this.imgCheckCalendarBtnSheet = imgCheckCalendarBtnSheet;
    this.tvMeseCorrente = tvMeseCorrente;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewScelteMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element produce no
    // layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewScelteMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false is
    // always passed. Attaching happens by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_view_scelte_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewScelteMultipleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it looked for, so
    // the exception names the first missing view in lookup order.
    missingId: {
      // The root is cast, not looked up; a root of any other type throws ClassCastException before
      // any child is searched.
      MaterialCardView cardSceltaMultiple = (MaterialCardView) rootView;

      id = R.id.card_view_tex_title;
      TextView cardViewTexTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTexTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_check_calendar_btn_sheet;
      ImageView imgCheckCalendarBtnSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCalendarBtnSheet == null) {
        break missingId;
      }

      id = R.id.tv_mese_corrente;
      TextView tvMeseCorrente = ViewBindings.findChildViewById(rootView, id);
      if (tvMeseCorrente == null) {
        break missingId;
      }

      return new CardViewScelteMultipleBinding((MaterialCardView) rootView, cardSceltaMultiple,
          cardViewTexTitle, constraintLayout, imgCheckCalendarBtnSheet, tvMeseCorrente);
    }
    // For example, if only tv_mese_corrente is absent, id holds R.id.tv_mese_corrente and the
    // message ends with its full name in package:id/tv_mese_corrente form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
