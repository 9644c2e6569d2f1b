/*
 * Binds fragment_notification_manage, a ConstraintLayout root with a save button and a
 * RecyclerView, and exposes them as final fields once bind has found both by id. inflate builds
 * the tree from the layout resource and hands it to bind. bind throws a NullPointerException
 * naming the first id it cannot find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentNotificationManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final RecyclerView recyclerViewNotificationManage;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private FragmentNotificationManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveChanges,
      @NonNull RecyclerView recyclerViewNotificationManage) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.recyclerViewNotificationManage = recyclerViewNotificationManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, resolves the root's layout params; attaching happens only when the
    // flag below is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notification_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationManageBinding bind(@NonNull View rootView) {
    // Holds R.id.btnSaveChanges until the button is found, then
    // R.id.recyclerViewNotificationManage. Whichever is current at a break is the one reported.
    int id;
    missingId: {
      id = R.id.btnSaveChanges;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotificationManage;
      RecyclerView recyclerViewNotificationManage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotificationManage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new FragmentNotificationManageBinding((ConstraintLayout) rootView, btnSaveChanges,
          recyclerViewNotificationManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
