/*
 * Gives typed access to the nine child views of the installment card detail layout, including a
 * button, a message card, an icon-text container and a gradient text view. The inflate overloads
 * produce the root from that layout, and bind resolves every child by id below that root. The
 * binding is returned only when all nine are present. Otherwise the first absent id, in bind's
 * fixed order, ends up in the thrown exception's message. Every field is set once in the private
 * constructor and never changes.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;
import it.eldato.app.uikit.components.container.supply.HeraHorizontalIconTextContainer;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewBillInstallmentCardDetailBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRequestInstallment;

  @NonNull
  public final HeraMessageCard cardMessage;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HeraHorizontalIconTextContainer iconTextContainer;

  @NonNull
  public final TextView lbTipoContrattoDettail;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textviewExpiration;

  @NonNull
  public final HeraTextViewGradient textviewProfileOwnerName;

  @NonNull
  public final TextView tvSubTitle;

  private ViewBillInstallmentCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRequestInstallment, @NonNull HeraMessageCard cardMessage,
      @NonNull Guideline guideline2, @NonNull HeraHorizontalIconTextContainer iconTextContainer,
      @NonNull TextView lbTipoContrattoDettail, @NonNull TextView textView2,
      @NonNull TextView textviewExpiration,
      @NonNull HeraTextViewGradient textviewProfileOwnerName, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.buttonRequestInstallment = buttonRequestInstallment;
    this.cardMessage = cardMessage;
    this.guideline2 = guideline2;
    this.iconTextContainer = iconTextContainer;
    this.lbTipoContrattoDettail = lbTipoContrattoDettail;
    this.textView2 = textView2;
    this.textviewExpiration = textviewExpiration;
    this.textviewProfileOwnerName = textviewProfileOwnerName;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillInstallmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillInstallmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card's own root and not the
    // parent. The optional addView then attaches it by hand. That step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_bill_installment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillInstallmentCardDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both cardMessage and
      // tv_sub_title are absent, the error names only cardMessage.
      id = R.id.buttonRequestInstallment;
      Button buttonRequestInstallment = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestInstallment == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      HeraMessageCard cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The guideline is required like every other child. A layout without it fails to bind, even
      // though a ConstraintLayout guideline only positions other views.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iconTextContainer;
      // The lookup's result type is inferred from the variable. A view that has this id but a
      // different class throws ClassCastException at this assignment, not the missing-view
      // exception.
      HeraHorizontalIconTextContainer iconTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconTextContainer == null) {
        break missingId;
      }

      // Field names drop each underscore in the id and capitalise the next letter. For example,
      // lb_tipo_contratto_dettail becomes lbTipoContrattoDettail and tv_sub_title becomes
      // tvSubTitle.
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

      id = R.id.textviewExpiration;
      TextView textviewExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textviewExpiration == null) {
        break missingId;
      }

      id = R.id.textviewProfileOwnerName;
      HeraTextViewGradient textviewProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which keeps every @NonNull field
      // true.
      return new ViewBillInstallmentCardDetailBinding((ConstraintLayout) rootView,
          buttonRequestInstallment, cardMessage, guideline2, iconTextContainer,
          lbTipoContrattoDettail, textView2, textviewExpiration, textviewProfileOwnerName,
          tvSubTitle);
    }
    // Reached only by a break from the block above, so id holds the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
