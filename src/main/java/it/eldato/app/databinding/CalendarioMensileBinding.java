/*
 * Binds the calendario_mensile layout to typed fields: twelve MaterialButtons, a ConstraintLayout
 * and a TextView, all held under a LinearLayout root. Callers can call inflate, which builds the
 * view tree and hands it to bind, or they can call bind directly on a tree that already exists.
 * bind resolves all fourteen children by ID and returns an instance only when every one is found.
 * Otherwise it throws. Every field is final and set once, so an instance stays tied to the single
 * view tree it was bound from.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;

public final class CalendarioMensileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.bnt_nov. This is the only button ID here with the bnt_ prefix rather than
   * btn_.
   */
  @NonNull
  public final MaterialButton bntNov;

  @NonNull
  public final MaterialButton btnAgosto;

  @NonNull
  public final MaterialButton btnAprile;

  @NonNull
  public final MaterialButton btnDicembre;

  @NonNull
  public final MaterialButton btnFebbraio;

  @NonNull
  public final MaterialButton btnGennaio;

  @NonNull
  public final MaterialButton btnGiugno;

  @NonNull
  public final MaterialButton btnLuglio;

  @NonNull
  public final MaterialButton btnMaggio;

  @NonNull
  public final MaterialButton btnMarzo;

  @NonNull
  public final MaterialButton btnOttobre;

  @NonNull
  public final MaterialButton btnSettembre;

  @NonNull
  public final ConstraintLayout monthGrid;

  @NonNull
  public final TextView yearTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling this.
   */
  private CalendarioMensileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bntNov,
      @NonNull MaterialButton btnAgosto, @NonNull MaterialButton btnAprile,
      @NonNull MaterialButton btnDicembre, @NonNull MaterialButton btnFebbraio,
      @NonNull MaterialButton btnGennaio, @NonNull MaterialButton btnGiugno,
      @NonNull MaterialButton btnLuglio, @NonNull MaterialButton btnMaggio,
      @NonNull MaterialButton btnMarzo, @NonNull MaterialButton btnOttobre,
      @NonNull MaterialButton btnSettembre, @NonNull ConstraintLayout monthGrid,
      @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.bntNov = bntNov;
    this.btnAgosto = btnAgosto;
    this.btnAprile = btnAprile;
    this.btnDicembre = btnDicembre;
    this.btnFebbraio = btnFebbraio;
    this.btnGennaio = btnGennaio;
    this.btnGiugno = btnGiugno;
    this.btnLuglio = btnLuglio;
    this.btnMaggio = btnMaggio;
    this.btnMarzo = btnMarzo;
    this.btnOttobre = btnOttobre;
    this.btnSettembre = btnSettembre;
    this.monthGrid = monthGrid;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached. The
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static CalendarioMensileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. A null
   * parent with true throws NullPointerException.
   */
  @NonNull
  public static CalendarioMensileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false instead of attachToParent makes inflate return the layout's own root rather
    // than parent, and bind needs that root. A non-null parent still supplies layout params for
    // it.
    View root = inflater.inflate(R.layout.calendario_mensile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent.
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static CalendarioMensileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this block and falls through to the exception below. Only a full run of
    // successful lookups reaches the return.
    missingId: {
      id = R.id.bnt_nov;
      MaterialButton bntNov = ViewBindings.findChildViewById(rootView, id);
      if (bntNov == null) {
        break missingId;
      }

      // Example: if the layout lacked btn_agosto, the bnt_nov lookup would succeed, id would hold
      // R.id.btn_agosto at the break, and the message would end with that ID's
      // package:id/btn_agosto resource name.
      id = R.id.btn_agosto;
      MaterialButton btnAgosto = ViewBindings.findChildViewById(rootView, id);
      if (btnAgosto == null) {
        break missingId;
      }

      id = R.id.btn_Aprile;
      MaterialButton btnAprile = ViewBindings.findChildViewById(rootView, id);
      if (btnAprile == null) {
        break missingId;
      }

      id = R.id.btn_dicembre;
      MaterialButton btnDicembre = ViewBindings.findChildViewById(rootView, id);
      if (btnDicembre == null) {
        break missingId;
      }

      id = R.id.btn_febbraio;
      MaterialButton btnFebbraio = ViewBindings.findChildViewById(rootView, id);
      if (btnFebbraio == null) {
        break missingId;
      }

      id = R.id.btn_Gennaio;
      MaterialButton btnGennaio = ViewBindings.findChildViewById(rootView, id);
      if (btnGennaio == null) {
        break missingId;
      }

      id = R.id.btn_Giugno;
      MaterialButton btnGiugno = ViewBindings.findChildViewById(rootView, id);
      if (btnGiugno == null) {
        break missingId;
      }

      id = R.id.btn_luglio;
      MaterialButton btnLuglio = ViewBindings.findChildViewById(rootView, id);
      if (btnLuglio == null) {
        break missingId;
      }

      id = R.id.btn_maggio;
      MaterialButton btnMaggio = ViewBindings.findChildViewById(rootView, id);
      if (btnMaggio == null) {
        break missingId;
      }

      id = R.id.btn_Marzo;
      MaterialButton btnMarzo = ViewBindings.findChildViewById(rootView, id);
      if (btnMarzo == null) {
        break missingId;
      }

      id = R.id.btn_ottobre;
      MaterialButton btnOttobre = ViewBindings.findChildViewById(rootView, id);
      if (btnOttobre == null) {
        break missingId;
      }

      id = R.id.btn_settembre;
      MaterialButton btnSettembre = ViewBindings.findChildViewById(rootView, id);
      if (btnSettembre == null) {
        break missingId;
      }

      id = R.id.monthGrid;
      ConstraintLayout monthGrid = ViewBindings.findChildViewById(rootView, id);
      if (monthGrid == null) {
        break missingId;
      }

      id = R.id.yearTitle;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      return new CalendarioMensileBinding((LinearLayout) rootView, bntNov, btnAgosto, btnAprile,
          btnDicembre, btnFebbraio, btnGennaio, btnGiugno, btnLuglio, btnMaggio, btnMarzo,
          btnOttobre, btnSettembre, monthGrid, yearTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
