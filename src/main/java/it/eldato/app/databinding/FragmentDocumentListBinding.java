/*
 * Binds the fragment_document_list layout: inflate builds the view tree, and bind looks up its
 * four required children by id and returns a binding rooted at the ConstraintLayout, or throws if
 * any child is absent.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.action.HeraMessageActionCard;

public final class FragmentDocumentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraMessageActionCard cardMessage;

  @NonNull
  public final RecyclerView recyclerviewContracts;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewDocumentsNumber;

  /**
   * Private, so instances come only from bind after all four lookups succeeded.
   */
  private FragmentDocumentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraMessageActionCard cardMessage, @NonNull RecyclerView recyclerviewContracts,
      @NonNull TextView textViewTitle, @NonNull TextView textviewDocumentsNumber) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.recyclerviewContracts = recyclerviewContracts;
    this.textViewTitle = textViewTitle;
    this.textviewDocumentsNumber = textviewDocumentsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching is done explicitly,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with several views missing only the first, cardMessage, is
      // reported.
      id = R.id.cardMessage;
      HeraMessageActionCard cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.recyclerviewContracts;
      RecyclerView recyclerviewContracts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContracts == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textviewDocumentsNumber;
      TextView textviewDocumentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewDocumentsNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when all
      // children were found.
      return new FragmentDocumentListBinding((ConstraintLayout) rootView, cardMessage,
          recyclerviewContracts, textViewTitle, textviewDocumentsNumber);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
