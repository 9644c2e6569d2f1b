/*
 * Gives typed access to the fragment_documents_comunications layout: a root ConstraintLayout, a
 * RecyclerView and a TextView. inflate creates the tree and passes it straight to bind. bind looks
 * up both children beneath the root in a fixed order, so the first one missing is the one named in
 * the error. The holder's fields never change after construction.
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

public final class FragmentDocumentsComunicationsBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewComunications;

  @NonNull
  public final TextView textviewDocumentsNumber;

  private FragmentDocumentsComunicationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewComunications, @NonNull TextView textviewDocumentsNumber) {
    this.rootView = rootView;
    this.recyclerviewComunications = recyclerviewComunications;
    this.textviewDocumentsNumber = textviewDocumentsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsComunicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsComunicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here. Attachment, when asked
    // for, happens on the next lines. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_documents_comunications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsComunicationsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recyclerviewComunications;
      RecyclerView recyclerviewComunications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewComunications == null) {
        break missingId;
      }

      id = R.id.textviewDocumentsNumber;
      TextView textviewDocumentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewDocumentsNumber == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root must really be a ConstraintLayout,
      // or the cast throws.
      return new FragmentDocumentsComunicationsBinding((ConstraintLayout) rootView,
          recyclerviewComunications, textviewDocumentsNumber);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
