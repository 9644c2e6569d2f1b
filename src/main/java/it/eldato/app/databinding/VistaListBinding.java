/*
 * Binds a ConstraintLayout-rooted layout holding one RecyclerView, recyList. inflate inflates the
 * layout detached, attaches it to parent if asked, and passes the root to bind. bind finds
 * recy_list among the root's children and then casts the root, and a binding is returned only when
 * both steps succeed.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class VistaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyList;

  private VistaListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyList) {
    this.rootView = rootView;
    this.recyList = recyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VistaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VistaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by hand below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.vista_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VistaListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first; a missing view breaks out and reports that id.
    int id;
    missingId: {
      id = R.id.recy_list;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing recy_list is reported before a wrong root
      // type; a root that is not a ConstraintLayout throws ClassCastException.
      return new VistaListBinding((ConstraintLayout) rootView, recyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
