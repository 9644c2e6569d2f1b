/*
 * Binds the installment plan header layout: a guideline, eight plain text views (including title,
 * installment number, payment method and plan-emitted fields) and a gradient owner-name text view.
 * The inflate overloads create the root from that layout and hand it to bind. bind resolves the
 * ten children one by one in a fixed order. bind returns a binding holding the root and all ten
 * views, or throws an exception naming the first id that has no matching view.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewBillInstallmentPlanHeaderBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only reader, and returned as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView lbTipoContrattoDettail;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textviewInstallmentNumber;

  @NonNull
  public final TextView textviewPaymentMethod;

  @NonNull
  public final TextView textviewPlanEmitted;

  @NonNull
  public final HeraTextViewGradient textviewProfileOwnerName;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so the only way to get an instance is through bind, directly or through inflate.
   * Every instance therefore has all ten children present.
   */
  private ViewBillInstallmentPlanHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull TextView lbTipoContrattoDettail,
      @NonNull TextView textView2, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textviewInstallmentNumber, @NonNull TextView textviewPaymentMethod,
      @NonNull TextView textviewPlanEmitted, @NonNull HeraTextViewGradient textviewProfileOwnerName,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.lbTipoContrattoDettail = lbTipoContrattoDettail;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textviewInstallmentNumber = textviewInstallmentNumber;
    this.textviewPaymentMethod = textviewPaymentMethod;
    this.textviewPlanEmitted = textviewPlanEmitted;
    this.textviewProfileOwnerName = textviewProfileOwnerName;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillInstallmentPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillInstallmentPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attaching is forced off so that the
    // plan header root is returned. The optional addView afterwards needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_bill_installment_plan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillInstallmentPlanHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id left in "id".
    int id;
    missingId: {
      // The ten lookups run in declaration order, starting with the guideline. A layout missing
      // both guideline2 and textviewTitle reports guideline2.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.lb_tipo_contratto_dettail;
      TextView lbTipoContrattoDettail = ViewBindings.findChildViewById(rootView, id);
      if (lbTipoContrattoDettail == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textView5 and textView6 are required just like the named views. Removing either from the
      // layout makes every bind of this header throw.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textviewInstallmentNumber;
      TextView textviewInstallmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstallmentNumber == null) {
        break missingId;
      }

      id = R.id.textviewPaymentMethod;
      TextView textviewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textviewPlanEmitted;
      TextView textviewPlanEmitted = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlanEmitted == null) {
        break missingId;
      }

      id = R.id.textviewProfileOwnerName;
      // The result is cast to the variable's type at assignment. A view with this id that is not
      // of the gradient text view type throws ClassCastException rather than the missing-view
      // exception.
      HeraTextViewGradient textviewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileOwnerName == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast here still needs the root
      // to be a ConstraintLayout.
      return new ViewBillInstallmentPlanHeaderBinding((ConstraintLayout) rootView, guideline2,
          lbTipoContrattoDettail, textView2, textView5, textView6, textviewInstallmentNumber,
          textviewPaymentMethod, textviewPlanEmitted, textviewProfileOwnerName, textviewTitle);
    }
    // Converts the recorded int id into its package:id/entry name, so the message shows the id as
    // written in the layout and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
