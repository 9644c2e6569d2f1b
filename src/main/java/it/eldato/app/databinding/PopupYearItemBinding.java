/*
 * Binds a small layout made of a ConstraintLayout root and one TextView, popupYearText, which bind
 * looks up by id. Both inflate overloads end in bind, which either returns the binding or throws a
 * NullPointerException naming the absent id.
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

public final class PopupYearItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popupYearText;

  private PopupYearItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popupYearText) {
    this.rootView = rootView;
    this.popupYearText = popupYearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; the call returns the inflated root, which
    // is attached afterwards only on request.
    View root = inflater.inflate(R.layout.popup_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupYearItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown at the end.
    int id;
    missingId: {
      // id is set before the lookup so that, if popupYearText is missing, the code after the
      // labelled block can turn that id back into a resource name for the message.
      id = R.id.popupYearText;
      TextView popupYearText = ViewBindings.findChildViewById(rootView, id);
      if (popupYearText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new PopupYearItemBinding((ConstraintLayout) rootView, popupYearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
