/*
 * Binds the two text views of a small layout under a ConstraintLayout root; inflate creates the
 * tree and bind fills the final fields, throwing if either view is absent.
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

public final class ViewBottomsheetIbanInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewMeassage;

  @NonNull
  public final TextView textviewTitle;

  private ViewBottomsheetIbanInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewMeassage, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.textviewMeassage = textviewMeassage;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetIbanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetIbanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_bottomsheet_iban_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetIbanInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textviewMeassage;
      // The lookup searches the root's children only; null here sends control past the block to
      // the exception.
      TextView textviewMeassage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMeassage == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Both views were found to reach this line; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new ViewBottomsheetIbanInfoBinding((ConstraintLayout) rootView, textviewMeassage,
          textviewTitle);
    }
    // id holds the first id that returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
