/*
 * Binds the views of the fragment_service_list layout to typed fields, so callers reach them
 * without repeated ID lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind can also be called directly on a root that was already inflated. bind resolves ten
 * required children in a fixed order and either returns a fully populated instance or throws, so
 * every public field of a returned binding is set. The root is kept private and exposed only
 * through getRoot.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButtonBadgeCounter;

public final class FragmentServiceListBinding implements ViewBinding {
  /**
   * bind casts the passed view to NestedScrollView, so a layout whose root is another class fails
   * there with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout ClosePointsContainer;

  @NonNull
  public final HeraButtonBadgeCounter btnFilters;

  @NonNull
  public final TextView noClosePoints;

  @NonNull
  public final Button noClosePointsBack;

  @NonNull
  public final ConstraintLayout noClosePointsContainer;

  @NonNull
  public final ImageView noClosePointsIcon;

  @NonNull
  public final TextView noClosePointsTitle;

  @NonNull
  public final TextView resultsFromFilter;

  @NonNull
  public final RecyclerView serviceInfoRec;

  @NonNull
  public final TextView serviceInfoTitle;

  /**
   * Private so that instances come only from bind, which has already found every argument and
   * checked it is non-null.
   */
  private FragmentServiceListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ClosePointsContainer, @NonNull HeraButtonBadgeCounter btnFilters,
      @NonNull TextView noClosePoints, @NonNull Button noClosePointsBack,
      @NonNull ConstraintLayout noClosePointsContainer, @NonNull ImageView noClosePointsIcon,
      @NonNull TextView noClosePointsTitle, @NonNull TextView resultsFromFilter,
      @NonNull RecyclerView serviceInfoRec, @NonNull TextView serviceInfoTitle) {
    this.rootView = rootView;
    this.ClosePointsContainer = ClosePointsContainer;
    this.btnFilters = btnFilters;
    this.noClosePoints = noClosePoints;
    this.noClosePointsBack = noClosePointsBack;
    this.noClosePointsContainer = noClosePointsContainer;
    this.noClosePointsIcon = noClosePointsIcon;
    this.noClosePointsTitle = noClosePointsTitle;
    this.resultsFromFilter = resultsFromFilter;
    this.serviceInfoRec = serviceInfoRec;
    this.serviceInfoTitle = serviceInfoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to resolve against
    // and the view is attached nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with true returns the parent
    // rather than the new root. The parent is still passed so the root's layout params are
    // generated for that container type.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once a failed lookup breaks out of the block, the code after
    // it knows which ID was missing.
    int id;
    // A null lookup leaves this labeled block early and skips the constructor. Lookups run in
    // declaration order, so if btnFilters and noClosePoints are both absent, only btnFilters is
    // reported.
    missingId: {
      id = R.id.ClosePointsContainer;
      // The generic lookup casts to the declared type when it assigns, so a view of another class
      // under this ID throws ClassCastException instead of taking the missing-ID path.
      LinearLayout ClosePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ClosePointsContainer == null) {
        break missingId;
      }

      id = R.id.btnFilters;
      HeraButtonBadgeCounter btnFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnFilters == null) {
        break missingId;
      }

      id = R.id.noClosePoints;
      TextView noClosePoints = ViewBindings.findChildViewById(rootView, id);
      if (noClosePoints == null) {
        break missingId;
      }

      id = R.id.noClosePointsBack;
      Button noClosePointsBack = ViewBindings.findChildViewById(rootView, id);
      if (noClosePointsBack == null) {
        break missingId;
      }

      id = R.id.noClosePointsContainer;
      ConstraintLayout noClosePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noClosePointsContainer == null) {
        break missingId;
      }

      id = R.id.noClosePointsIcon;
      ImageView noClosePointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noClosePointsIcon == null) {
        break missingId;
      }

      id = R.id.noClosePointsTitle;
      TextView noClosePointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noClosePointsTitle == null) {
        break missingId;
      }

      id = R.id.resultsFromFilter;
      TextView resultsFromFilter = ViewBindings.findChildViewById(rootView, id);
      if (resultsFromFilter == null) {
        break missingId;
      }

      id = R.id.serviceInfoRec;
      RecyclerView serviceInfoRec = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoRec == null) {
        break missingId;
      }

      id = R.id.serviceInfoTitle;
      TextView serviceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentServiceListBinding((NestedScrollView) rootView, ClosePointsContainer,
          btnFilters, noClosePoints, noClosePointsBack, noClosePointsContainer, noClosePointsIcon,
          noClosePointsTitle, resultsFromFilter, serviceInfoRec, serviceInfoTitle);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
