/*
 * Wraps the bottom_sheet_calendario_scelta_multiple layout in typed fields so a sheet can reach
 * its buttons, texts, scroll area, range selector and three option cards without its own lookups.
 * inflate builds the layout and passes its root to bind. bind looks up every required child by id
 * in a fixed order, stops at the first one absent and reports it by resource name. The three cards
 * are included layouts, each wrapped by the same card binding class, so each card's inner views
 * are reached through its own binding object.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.selector.dateRangeSelector.HeraYearMonthRangeSelector;

public final class BottomSheetCalendarioSceltaMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView bottonMenu;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final Button buttonActionFirstCalendario;

  @NonNull
  public final Button buttonActionSecond;

  @NonNull
  public final Button buttonActionSecondCalendario;

  @NonNull
  public final Button buttonCustomizePeriod;

  /**
   * The due, tre and uno cards share one binding class, but each wraps a separate included view,
   * so changes made through one card do not reach the others.
   */
  @NonNull
  public final CardViewScelteMultipleBinding cardSceltaMultipleDue;

  @NonNull
  public final CardViewScelteMultipleBinding cardSceltaMultipleTre;

  @NonNull
  public final CardViewScelteMultipleBinding cardSceltaMultipleUno;

  @NonNull
  public final ConstraintLayout clandarioSceltaMultipla;

  @NonNull
  public final ImageView frecciaBack;

  /**
   * A custom range selector found by id like the standard widgets; bind casts the result to this
   * type, so the view at that id must be a HeraYearMonthRangeSelector.
   */
  @NonNull
  public final HeraYearMonthRangeSelector heraYearMonthRangeSelector;

  @NonNull
  public final TextView titolo;

  @NonNull
  public final TextView tvMostraRange;

  @NonNull
  public final TextView tvTitolo;

  private BottomSheetCalendarioSceltaMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView bottonMenu, @NonNull Button buttonActionFirst,
      @NonNull Button buttonActionFirstCalendario, @NonNull Button buttonActionSecond,
      @NonNull Button buttonActionSecondCalendario, @NonNull Button buttonCustomizePeriod,
      @NonNull CardViewScelteMultipleBinding cardSceltaMultipleDue,
      @NonNull CardViewScelteMultipleBinding cardSceltaMultipleTre,
      @NonNull CardViewScelteMultipleBinding cardSceltaMultipleUno,
      @NonNull ConstraintLayout clandarioSceltaMultipla, @NonNull ImageView frecciaBack,
      @NonNull HeraYearMonthRangeSelector heraYearMonthRangeSelector, @NonNull TextView titolo,
      @NonNull TextView tvMostraRange, @NonNull TextView tvTitolo) {
    this.rootView = rootView;
    this.bottonMenu = bottonMenu;
    this.buttonActionFirst = buttonActionFirst;
    this.buttonActionFirstCalendario = buttonActionFirstCalendario;
    this.buttonActionSecond = buttonActionSecond;
    this.buttonActionSecondCalendario = buttonActionSecondCalendario;
    this.buttonCustomizePeriod = buttonCustomizePeriod;
    this.cardSceltaMultipleDue = cardSceltaMultipleDue;
    this.cardSceltaMultipleTre = cardSceltaMultipleTre;
    this.cardSceltaMultipleUno = cardSceltaMultipleUno;
    this.clandarioSceltaMultipla = clandarioSceltaMultipla;
    this.frecciaBack = frecciaBack;
    this.heraYearMonthRangeSelector = heraYearMonthRangeSelector;
    this.titolo = titolo;
    this.tvMostraRange = tvMostraRange;
    this.tvTitolo = tvTitolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCalendarioSceltaMultipleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCalendarioSceltaMultipleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root rather than the parent;
    // the parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_calendario_scelta_multiple, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCalendarioSceltaMultipleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order listed below, and each writes id first. If both botton_menu and
    // tv_titolo are absent, only botton_menu is named in the exception.
    missingId: {
      id = R.id.botton_menu;
      NestedScrollView bottonMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottonMenu == null) {
        break missingId;
      }

      id = R.id.buttonActionFirst;
      Button buttonActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFirst == null) {
        break missingId;
      }

      id = R.id.buttonActionFirst_calendario;
      Button buttonActionFirstCalendario = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFirstCalendario == null) {
        break missingId;
      }

      id = R.id.buttonActionSecond;
      Button buttonActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecond == null) {
        break missingId;
      }

      id = R.id.buttonActionSecond_calendario;
      Button buttonActionSecondCalendario = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecondCalendario == null) {
        break missingId;
      }

      id = R.id.buttonCustomizePeriod;
      Button buttonCustomizePeriod = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomizePeriod == null) {
        break missingId;
      }

      // The card lookups run due, tre, uno; if both uno and due are missing, the exception names
      // card_scelta_multiple_due.
      id = R.id.card_scelta_multiple_due;
      View cardSceltaMultipleDue = ViewBindings.findChildViewById(rootView, id);
      if (cardSceltaMultipleDue == null) {
        break missingId;
      }
      // Each card is bound only after its null check, so the card binding never receives a missing
      // view, and every card gets its own binding instance.
      CardViewScelteMultipleBinding binding_cardSceltaMultipleDue = CardViewScelteMultipleBinding.bind(cardSceltaMultipleDue);

      id = R.id.card_scelta_multiple_tre;
      View cardSceltaMultipleTre = ViewBindings.findChildViewById(rootView, id);
      if (cardSceltaMultipleTre == null) {
        break missingId;
      }
      CardViewScelteMultipleBinding binding_cardSceltaMultipleTre = CardViewScelteMultipleBinding.bind(cardSceltaMultipleTre);

      id = R.id.card_scelta_multiple_uno;
      View cardSceltaMultipleUno = ViewBindings.findChildViewById(rootView, id);
      if (cardSceltaMultipleUno == null) {
        break missingId;
      }
      CardViewScelteMultipleBinding binding_cardSceltaMultipleUno = CardViewScelteMultipleBinding.bind(cardSceltaMultipleUno);

      // A nested ConstraintLayout inside the sheet, distinct from the root passed into bind.
      id = R.id.clandario_scelta_multipla;
      ConstraintLayout clandarioSceltaMultipla = ViewBindings.findChildViewById(rootView, id);
      if (clandarioSceltaMultipla == null) {
        break missingId;
      }

      id = R.id.freccia_back;
      ImageView frecciaBack = ViewBindings.findChildViewById(rootView, id);
      if (frecciaBack == null) {
        break missingId;
      }

      id = R.id.heraYearMonthRangeSelector;
      HeraYearMonthRangeSelector heraYearMonthRangeSelector = ViewBindings.findChildViewById(rootView, id);
      if (heraYearMonthRangeSelector == null) {
        break missingId;
      }

      id = R.id.titolo;
      TextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      id = R.id.tv_mostra_range;
      TextView tvMostraRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMostraRange == null) {
        break missingId;
      }

      id = R.id.tv_titolo;
      TextView tvTitolo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitolo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException instead of returning a binding.
      return new BottomSheetCalendarioSceltaMultipleBinding((ConstraintLayout) rootView, bottonMenu,
          buttonActionFirst, buttonActionFirstCalendario, buttonActionSecond,
          buttonActionSecondCalendario, buttonCustomizePeriod, binding_cardSceltaMultipleDue,
          binding_cardSceltaMultipleTre, binding_cardSceltaMultipleUno, clandarioSceltaMultipla,
          frecciaBack, heraYearMonthRangeSelector, titolo, tvMostraRange, tvTitolo);
    }
    // Reached only through a break, where id still holds the last looked-up id, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as the same NullPointerException type, with only the resource
    // name in the message telling them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
