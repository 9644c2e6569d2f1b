/*
 * Binds the wait dialog layout: a LinearLayout root holding a HeraProgressIndicator and a message
 * TextView. The inflate methods end in bind, which locates the two children by id and exposes the
 * root a second time as waitView.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class ViewWaitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final LinearLayout waitView;

  private ViewWaitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HeraProgressIndicator progressIndicator, @NonNull TextView textViewMessage,
      @NonNull LinearLayout waitView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.textViewMessage = textViewMessage;
    this.waitView = waitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.view_wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in order, progress indicator first, and the first missing one decides
      // the id named in the exception.
      id = R.id.progressIndicator;
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // waitView is the root view itself, not a child, so no lookup is needed and waitView and
      // getRoot() return the same object. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout waitView = (LinearLayout) rootView;

      return new ViewWaitDialogBinding((LinearLayout) rootView, progressIndicator, textViewMessage,
          waitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
