/*
 * Wraps the views of the layout hera_card_steps_subitem: a ConstraintLayout root holding a status
 * image, a title, a description, a dotted line and a spacer. Both inflate overloads create a fresh
 * root and pass it to bind. bind looks each child up by id and either builds the binding or
 * throws, naming the first id it could not find. After that the class only hands out the stored
 * references.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraCardStepsSubitemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which can return ConstraintLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDottedLine;

  @NonNull
  public final View viewSpacer;

  private HeraCardStepsSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewStatus, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle, @NonNull View viewDottedLine, @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.imageviewStatus = imageviewStatus;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.viewDottedLine = viewDottedLine;
    this.viewSpacer = viewSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardStepsSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraCardStepsSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. Attaching, when asked, happens separately below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hera_card_steps_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraCardStepsSubitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so the labeled block can exit at the first missing
    // child and the code after it still knows which lookup failed.
    missingId: {
      id = R.id.imageviewStatus;
      ImageView imageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatus == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDottedLine;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      id = R.id.viewSpacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so a root of
      // another class is rejected here rather than on the missing-id path.
      return new HeraCardStepsSubitemBinding((ConstraintLayout) rootView, imageviewStatus,
          textViewDescription, textViewTitle, viewDottedLine, viewSpacer);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if the
    // title is absent, id is R.id.textViewTitle and the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
