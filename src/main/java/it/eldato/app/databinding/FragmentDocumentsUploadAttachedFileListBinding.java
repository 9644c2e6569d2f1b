/*
 * Binds the fragment_documents_upload_attached_file_list layout: a send Button, a HeraMessageCard,
 * a RecyclerView, a TextView and a plain View under a ConstraintLayout. inflate creates the tree
 * and passes it to bind. bind looks each child up in a fixed order, builds the holder when all
 * five exist, and otherwise throws naming the first missing id. The holder stores references only,
 * and its fields are final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;

public final class FragmentDocumentsUploadAttachedFileListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSendFiles;

  @NonNull
  public final HeraMessageCard cardInfoMessage;

  @NonNull
  public final RecyclerView recyclerviewUploadedDocuments;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view2;

  private FragmentDocumentsUploadAttachedFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSendFiles, @NonNull HeraMessageCard cardInfoMessage,
      @NonNull RecyclerView recyclerviewUploadedDocuments, @NonNull TextView title,
      @NonNull View view2) {
    this.rootView = rootView;
    this.buttonSendFiles = buttonSendFiles;
    this.cardInfoMessage = cardInfoMessage;
    this.recyclerviewUploadedDocuments = recyclerviewUploadedDocuments;
    this.title = title;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsUploadAttachedFileListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsUploadAttachedFileListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root always refers to the layout's own root. Attaching, when
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_documents_upload_attached_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsUploadAttachedFileListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters only for the error message. The first absent id in this sequence is the one
      // reported.
      id = R.id.buttonSendFiles;
      Button buttonSendFiles = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendFiles == null) {
        break missingId;
      }

      id = R.id.cardInfoMessage;
      HeraMessageCard cardInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoMessage == null) {
        break missingId;
      }

      id = R.id.recyclerviewUploadedDocuments;
      RecyclerView recyclerviewUploadedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewUploadedDocuments == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Any view type with this id satisfies the lookup, since the result is only stored as View.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached when all five lookups succeed. A root that is not a ConstraintLayout throws at the
      // cast.
      return new FragmentDocumentsUploadAttachedFileListBinding((ConstraintLayout) rootView,
          buttonSendFiles, cardInfoMessage, recyclerviewUploadedDocuments, title, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
