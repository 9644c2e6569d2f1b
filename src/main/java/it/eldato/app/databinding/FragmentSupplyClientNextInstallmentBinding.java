/*
 * Binds the next-installment fragment layout to typed view references. inflate builds the view
 * tree from the layout resource and passes it to bind, which looks up the installment card and the
 * title text by id and wraps them with the root. All fields are final and set once in the private
 * constructor, so a binding can only come from inflate or bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.bill.installment.HeraInstallmentCard;

public final class FragmentSupplyClientNextInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraInstallmentCard cardNextInstallment;

  @NonNull
  public final TextView textViewNextInstallmentTitle;

  private FragmentSupplyClientNextInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraInstallmentCard cardNextInstallment,
      @NonNull TextView textViewNextInstallmentTitle) {
    this.rootView = rootView;
    this.cardNextInstallment = cardNextInstallment;
    this.textViewNextInstallmentTitle = textViewNextInstallmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyClientNextInstallmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyClientNextInstallmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below only when asked, and
    // then parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_supply_client_next_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyClientNextInstallmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the first missing view.
    // For example, if the card is found but the title is not, the message ends with the title's
    // resource name.
    missingId: {
      id = R.id.cardNextInstallment;
      HeraInstallmentCard cardNextInstallment = ViewBindings.findChildViewById(rootView, id);
      if (cardNextInstallment == null) {
        break missingId;
      }

      id = R.id.textViewNextInstallmentTitle;
      TextView textViewNextInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextInstallmentTitle == null) {
        break missingId;
      }

      return new FragmentSupplyClientNextInstallmentBinding((ConstraintLayout) rootView, cardNextInstallment,
          textViewNextInstallmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
