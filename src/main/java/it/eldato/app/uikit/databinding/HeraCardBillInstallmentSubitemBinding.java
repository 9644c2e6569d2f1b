/*
 * Binds the hera_card_bill_installment_subitem layout, whose root must be a ConstraintLayout
 * holding a status tag, two text views and a separator. Unlike the card bindings, inflate creates
 * a standalone root view, optionally adds it to a parent, and then binds against that new root.
 * Each call therefore yields a fresh, independent view tree with its own binding.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraCardBillInstallmentSubitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraTag tagInstallmentStatus;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final View viewSeparator;

  private HeraCardBillInstallmentSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraTag tagInstallmentStatus, @NonNull TextView textViewAmount,
      @NonNull TextView textviewTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.tagInstallmentStatus = tagInstallmentStatus;
    this.textViewAmount = textViewAmount;
    this.textviewTitle = textviewTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardBillInstallmentSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a parent and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraCardBillInstallmentSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without attaching; attachment is done manually below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.hera_card_bill_installment_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the new root, not the parent, so lookups cannot match same-ID views in other
    // rows already inside the parent.
    return bind(root);
  }

  @NonNull
  public static HeraCardBillInstallmentSubitemBinding bind(@NonNull View rootView) {
    int id;
    // The variable id is set before each lookup, so a break leaves it naming the view whose lookup
    // failed; later views are never searched.
    missingId: {
      id = R.id.tagInstallmentStatus;
      HeraTag tagInstallmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagInstallmentStatus == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // raises ClassCastException here rather than a missing-view error.
      return new HeraCardBillInstallmentSubitemBinding((ConstraintLayout) rootView,
          tagInstallmentStatus, textViewAmount, textviewTitle, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
