/*
 * Binds the card_fix_bar layout, rooted at a MaterialCardView, to twelve typed children. They are
 * four label TextViews, each paired by name with a custom value text view, a TextView named
 * tvMonthYear, and three plain Views named view6 to view8. inflate creates the tree and calls
 * bind. bind looks up each child by ID, returns an instance only when all twelve are present, and
 * otherwise throws naming the first missing ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class CardFixBarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the card type rather than a bare View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvConsumoTotaleLabel;

  @NonNull
  public final HeraTextViewGradient tvConsumoTotaleValue;

  @NonNull
  public final TextView tvMediaGiornalieraLabel;

  @NonNull
  public final HeraTextViewGradient tvMediaGiornalieraValue;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvTipologiaConsumoLabel;

  @NonNull
  public final HeraTextViewGradient tvTipologiaConsumoValue;

  @NonNull
  public final TextView tvValoreSogliaLabel;

  @NonNull
  public final HeraTextViewGradient tvValoreSogliaValue;

  /**
   * view6, view7 and view8 are typed as plain View. bind only checks that a view with each ID
   * exists, not its class.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Private so that only bind, after all its null checks, can create an instance.
   */
  private CardFixBarBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvConsumoTotaleLabel,
      @NonNull HeraTextViewGradient tvConsumoTotaleValue,
      @NonNull TextView tvMediaGiornalieraLabel,
      @NonNull HeraTextViewGradient tvMediaGiornalieraValue, @NonNull TextView tvMonthYear,
      @NonNull TextView tvTipologiaConsumoLabel,
      @NonNull HeraTextViewGradient tvTipologiaConsumoValue,
      @NonNull TextView tvValoreSogliaLabel,
      @NonNull HeraTextViewGradient tvValoreSogliaValue, @NonNull View view6, @NonNull View view7,
      @NonNull View view8) {
    this.rootView = rootView;
    this.tvConsumoTotaleLabel = tvConsumoTotaleLabel;
    this.tvConsumoTotaleValue = tvConsumoTotaleValue;
    this.tvMediaGiornalieraLabel = tvMediaGiornalieraLabel;
    this.tvMediaGiornalieraValue = tvMediaGiornalieraValue;
    this.tvMonthYear = tvMonthYear;
    this.tvTipologiaConsumoLabel = tvTipologiaConsumoLabel;
    this.tvTipologiaConsumoValue = tvTipologiaConsumoValue;
    this.tvValoreSogliaLabel = tvValoreSogliaLabel;
    this.tvValoreSogliaValue = tvValoreSogliaValue;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card is neither attached nor given container layout params.
   */
  @NonNull
  public static CardFixBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFixBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself rather than parent. A non-null parent still
    // supplies layout params for the card.
    View root = inflater.inflate(R.layout.card_fix_bar, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFixBarBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the exception below always reports the ID that failed.
    int id;
    // Every break jumps past the return to the exception after this block.
    missingId: {
      id = R.id.tvConsumoTotaleLabel;
      TextView tvConsumoTotaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumoTotaleLabel == null) {
        break missingId;
      }

      id = R.id.tvConsumoTotaleValue;
      HeraTextViewGradient tvConsumoTotaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumoTotaleValue == null) {
        break missingId;
      }

      id = R.id.tvMediaGiornalieraLabel;
      TextView tvMediaGiornalieraLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaGiornalieraLabel == null) {
        break missingId;
      }

      id = R.id.tvMediaGiornalieraValue;
      HeraTextViewGradient tvMediaGiornalieraValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaGiornalieraValue == null) {
        break missingId;
      }

      id = R.id.tvMonthYear;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tvTipologiaConsumoLabel;
      TextView tvTipologiaConsumoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipologiaConsumoLabel == null) {
        break missingId;
      }

      id = R.id.tvTipologiaConsumoValue;
      HeraTextViewGradient tvTipologiaConsumoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipologiaConsumoValue == null) {
        break missingId;
      }

      // Example: if only tvValoreSogliaLabel were missing, the seven lookups above would succeed,
      // id would be R.id.tvValoreSogliaLabel at the break, and the four lookups after it would be
      // skipped.
      id = R.id.tvValoreSogliaLabel;
      TextView tvValoreSogliaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValoreSogliaLabel == null) {
        break missingId;
      }

      id = R.id.tvValoreSogliaValue;
      HeraTextViewGradient tvValoreSogliaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValoreSogliaValue == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView. Otherwise it throws
      // ClassCastException once every child has been found.
      return new CardFixBarBinding((MaterialCardView) rootView, tvConsumoTotaleLabel,
          tvConsumoTotaleValue, tvMediaGiornalieraLabel, tvMediaGiornalieraValue, tvMonthYear,
          tvTipologiaConsumoLabel, tvTipologiaConsumoValue, tvValoreSogliaLabel,
          tvValoreSogliaValue, view6, view7, view8);
    }
    // The resource name is resolved only on this failure path and is added to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
