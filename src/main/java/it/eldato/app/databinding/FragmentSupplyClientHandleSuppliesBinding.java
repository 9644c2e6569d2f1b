/*
 * Binds a ConstraintLayout layout with three HeraDetailCard views and a title text. Inflate loads
 * the layout and calls bind, which fetches the bills, documents and installment plans cards and
 * the title by id, then builds the binding. The three cards share one type, so only their ids keep
 * them apart. A returned binding always has all four set.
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
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

public final class FragmentSupplyClientHandleSuppliesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled only after its lookup returns non-null, and the same holds for each public field.
   */
  @NonNull
  public final HeraDetailCard cardBills;

  @NonNull
  public final HeraDetailCard cardDocuments;

  @NonNull
  public final HeraDetailCard cardInstallmentPlans;

  @NonNull
  public final TextView textViewDocumentRequestTitle;

  private FragmentSupplyClientHandleSuppliesBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final HeraDetailCard cardBills, @NonNull final HeraDetailCard cardDocuments,
      @NonNull final HeraDetailCard cardInstallmentPlans,
      @NonNull final TextView textViewDocumentRequestTitle) {
    this.rootView = rootView;
    this.cardBills = cardBills;
    this.cardDocuments = cardDocuments;
    this.cardInstallmentPlans = cardInstallmentPlans;
    this.textViewDocumentRequestTitle = textViewDocumentRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyClientHandleSuppliesBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyClientHandleSuppliesBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // inflate returns the new root because attachToRoot is false. The explicit addView below
    // handles attachment and needs parent non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_supply_client_handle_supplies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyClientHandleSuppliesBinding bind(@NonNull final View rootView) {
    // Any missing child view jumps out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.cardBills;
      final HeraDetailCard cardBills = ViewBindings.findChildViewById(rootView, id);
      if (cardBills == null) {
        break missingId;
      }

      id = R.id.cardDocuments;
      final HeraDetailCard cardDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cardDocuments == null) {
        break missingId;
      }

      // Third lookup. If cardDocuments were missing, the block would already have left and this
      // card would never be checked.
      id = R.id.cardInstallmentPlans;
      final HeraDetailCard cardInstallmentPlans = ViewBindings.findChildViewById(rootView, id);
      if (cardInstallmentPlans == null) {
        break missingId;
      }

      id = R.id.textViewDocumentRequestTitle;
      final TextView textViewDocumentRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocumentRequestTitle == null) {
        break missingId;
      }

      // All four lookups succeeded by this point, and the root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentSupplyClientHandleSuppliesBinding((ConstraintLayout) rootView, cardBills,
          cardDocuments, cardInstallmentPlans, textViewDocumentRequestTitle);
    }
    // Turns the failed id into its resource name so the exception identifies the absent view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
