/*
 * Binds fragment_notification_list, whose CoordinatorLayout root contains two sub-layouts, a
 * progress indicator, a RecyclerView and a scrollable header. bind resolves five ids. For the
 * header and empty-state ids it finds a plain View and passes it to
 * ViewNotificationListHeaderBinding.bind or ViewNotificationListEmptyStateBinding.bind, so those
 * nested bindings are built before the outer one. A missing id ends in an exception, either the
 * NullPointerException thrown here or whatever the nested bind throws.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.androidutils.ui.view.coordinatorlayout.ScrollableHeader;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the binding of the view found at R.id.header, not the view itself.
   */
  @NonNull
  public final ViewNotificationListHeaderBinding header;

  /**
   * Likewise a nested binding, built from the view at R.id.layoutEmptyState.
   */
  @NonNull
  public final ViewNotificationListEmptyStateBinding layoutEmptyState;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableHeader scrollableHeader;

  private FragmentNotificationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewNotificationListHeaderBinding header,
      @NonNull ViewNotificationListEmptyStateBinding layoutEmptyState,
      @NonNull HeraProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull ScrollableHeader scrollableHeader) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.layoutEmptyState = layoutEmptyState;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.scrollableHeader = scrollableHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is set, so a root of the wrong type throws ClassCastException
      // before any lookup. Every break follows an assignment to id, so the throw never reads it
      // unassigned.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.header;
      // Typed as a plain View, because the nested bind below does its own lookups inside it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs the nested binding at once. Anything it throws propagates from here, and the later
      // ids are never checked.
      ViewNotificationListHeaderBinding binding_header = ViewNotificationListHeaderBinding.bind(header);

      id = R.id.layoutEmptyState;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Bound on every call, no matter what the screen later displays.
      ViewNotificationListEmptyStateBinding binding_layoutEmptyState = ViewNotificationListEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.progressIndicator;
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableHeader;
      ScrollableHeader scrollableHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHeader == null) {
        break missingId;
      }

      // rootView and coordinatorLayout end up as the same object.
      return new FragmentNotificationListBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_header, binding_layoutEmptyState, progressIndicator, recyclerView,
          scrollableHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
