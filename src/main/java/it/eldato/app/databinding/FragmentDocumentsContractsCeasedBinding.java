/*
 * Binds the fragment_documents_contracts_ceased layout, exposing its root, a RecyclerView and a
 * TextView as final fields. Callers either inflate, which builds the tree and hands it to bind, or
 * call bind on a tree they already have. bind searches for the two children in order and returns a
 * holder only when both exist. Otherwise it throws with the resource name of the first missing id.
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

public final class FragmentDocumentsContractsCeasedBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be the root of the bound tree, not one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewCeasedContracts;

  @NonNull
  public final TextView textviewDocumentsNumber;

  private FragmentDocumentsContractsCeasedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewCeasedContracts, @NonNull TextView textviewDocumentsNumber) {
    this.rootView = rootView;
    this.recyclerviewCeasedContracts = recyclerviewCeasedContracts;
    this.textviewDocumentsNumber = textviewDocumentsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsContractsCeasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsContractsCeasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With a non-null parent, layout parameters still come from it.
    // Attaching by hand afterwards gives the same result as inflating attached, while keeping root
    // pointing at the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_documents_contracts_ceased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsContractsCeasedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recyclerviewCeasedContracts;
      // Looks among the root's descendants. The root view itself is not a candidate match.
      RecyclerView recyclerviewCeasedContracts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCeasedContracts == null) {
        break missingId;
      }

      id = R.id.textviewDocumentsNumber;
      TextView textviewDocumentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewDocumentsNumber == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast fails if the layout's root is not a
      // ConstraintLayout.
      return new FragmentDocumentsContractsCeasedBinding((ConstraintLayout) rootView,
          recyclerviewCeasedContracts, textviewDocumentsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // it.eldato.app:id/textviewDocumentsNumber.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
