/*
 * Binds the fragment_documents_document_detail layout, which holds message cards, a steps card,
 * two LinearLayout containers, a nested header, a RecyclerView and two TextViews. inflate builds
 * the tree and forwards it to bind. bind checks each id in a fixed order, and the first that
 * cannot be found aborts the whole bind, so no partly filled holder is ever returned. The header
 * is bound through ViewDocumentDetailHeaderBinding, so its inner views are reached through a
 * second holder stored in a field. Every field is final and set once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.action.HeraMessageActionCard;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;
import it.eldato.app.uikit.components.card.supply.steps.HeraCardSteps;

public final class FragmentDocumentsDocumentDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraMessageActionCard cardAction;

  /**
   * Both message cards share one class and are told apart only by their ids, cardErrorMessage and
   * cardMessage.
   */
  @NonNull
  public final HeraMessageCard cardErrorMessage;

  @NonNull
  public final HeraMessageCard cardMessage;

  @NonNull
  public final HeraCardSteps cardSteps;

  /**
   * Two separate LinearLayout containers are bound. Callers can switch between them, for example
   * by changing their visibility, without any further lookups.
   */
  @NonNull
  public final LinearLayout documentDetailDocumentsContainer;

  @NonNull
  public final LinearLayout documentDetailEmptyStateContainer;

  /**
   * Holds a nested binding rather than a View. The header's children are reached through this
   * object, and its root view is the one found under document_detail_header.
   */
  @NonNull
  public final ViewDocumentDetailHeaderBinding documentDetailHeader;

  @NonNull
  public final RecyclerView recyclerViewUploadedDocuments;

  @NonNull
  public final TextView textViewUploadedDocumentsDescription;

  @NonNull
  public final TextView textViewUploadedDocumentsTitle;

  private FragmentDocumentsDocumentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraMessageActionCard cardAction, @NonNull HeraMessageCard cardErrorMessage,
      @NonNull HeraMessageCard cardMessage, @NonNull HeraCardSteps cardSteps,
      @NonNull LinearLayout documentDetailDocumentsContainer,
      @NonNull LinearLayout documentDetailEmptyStateContainer,
      @NonNull ViewDocumentDetailHeaderBinding documentDetailHeader,
      @NonNull RecyclerView recyclerViewUploadedDocuments,
      @NonNull TextView textViewUploadedDocumentsDescription,
      @NonNull TextView textViewUploadedDocumentsTitle) {
    this.rootView = rootView;
    this.cardAction = cardAction;
    this.cardErrorMessage = cardErrorMessage;
    this.cardMessage = cardMessage;
    this.cardSteps = cardSteps;
    this.documentDetailDocumentsContainer = documentDetailDocumentsContainer;
    this.documentDetailEmptyStateContainer = documentDetailEmptyStateContainer;
    this.documentDetailHeader = documentDetailHeader;
    this.recyclerViewUploadedDocuments = recyclerViewUploadedDocuments;
    this.textViewUploadedDocumentsDescription = textViewUploadedDocumentsDescription;
    this.textViewUploadedDocumentsTitle = textViewUploadedDocumentsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent only provides layout parameters, and adding to
    // it happens below. That path needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_documents_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsDocumentDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order of the fields. If both cardAction and cardSteps are missing, only
      // cardAction is named in the error.
      id = R.id.cardAction;
      HeraMessageActionCard cardAction = ViewBindings.findChildViewById(rootView, id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.cardErrorMessage;
      HeraMessageCard cardErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorMessage == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      HeraMessageCard cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.cardSteps;
      HeraCardSteps cardSteps = ViewBindings.findChildViewById(rootView, id);
      if (cardSteps == null) {
        break missingId;
      }

      id = R.id.documentDetailDocumentsContainer;
      LinearLayout documentDetailDocumentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentDetailDocumentsContainer == null) {
        break missingId;
      }

      id = R.id.documentDetailEmptyStateContainer;
      LinearLayout documentDetailEmptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentDetailEmptyStateContainer == null) {
        break missingId;
      }

      // This id and recycler_view_uploaded_documents are written in underscore form. So, if
      // missing, the error shows that form rather than the field name.
      id = R.id.document_detail_header;
      View documentDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (documentDetailHeader == null) {
        break missingId;
      }
      // This nested bind runs only after the header view is found. Anything it throws escapes
      // directly, not through the missingId path below.
      ViewDocumentDetailHeaderBinding binding_documentDetailHeader = ViewDocumentDetailHeaderBinding.bind(documentDetailHeader);

      id = R.id.recycler_view_uploaded_documents;
      RecyclerView recyclerViewUploadedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUploadedDocuments == null) {
        break missingId;
      }

      id = R.id.textViewUploadedDocumentsDescription;
      TextView textViewUploadedDocumentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewUploadedDocumentsDescription == null) {
        break missingId;
      }

      id = R.id.textViewUploadedDocumentsTitle;
      TextView textViewUploadedDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUploadedDocumentsTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded and the header bound without error. The cast
      // needs a ConstraintLayout root.
      return new FragmentDocumentsDocumentDetailBinding((ConstraintLayout) rootView, cardAction,
          cardErrorMessage, cardMessage, cardSteps, documentDetailDocumentsContainer,
          documentDetailEmptyStateContainer, binding_documentDetailHeader,
          recyclerViewUploadedDocuments, textViewUploadedDocumentsDescription,
          textViewUploadedDocumentsTitle);
    }
    // id still holds the last id assigned, which is the first one whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
