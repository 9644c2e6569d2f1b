/*
 * Binds the notification-list header layout: a LinearLayout root with a title, a
 * manage-notifications image and two HeraChipDropDown filters for period and profile. inflate
 * builds the tree from the layout resource and passes the root to bind. bind resolves the four
 * children in field order and stops at the first absent one. Instances are immutable holders that
 * keep no state beyond the view references handed to the constructor.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.chip.HeraChipDropDown;

public final class ViewNotificationListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnManageNotifications;

  @NonNull
  public final HeraChipDropDown chipDropdownPeriodFilter;

  @NonNull
  public final HeraChipDropDown chipDropdownProfile;

  @NonNull
  public final TextView textViewTitle;

  private ViewNotificationListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnManageNotifications,
      @NonNull HeraChipDropDown chipDropdownPeriodFilter,
      @NonNull HeraChipDropDown chipDropdownProfile, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnManageNotifications = btnManageNotifications;
    this.chipDropdownPeriodFilter = chipDropdownPeriodFilter;
    this.chipDropdownProfile = chipDropdownProfile;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding below means the returned root is always the header itself. With
    // attachToParent true, a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_notification_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnManageNotifications;
      ImageView btnManageNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnManageNotifications == null) {
        break missingId;
      }

      id = R.id.chipDropdownPeriodFilter;
      // The lookup's generic result is assigned to HeraChipDropDown. A view with this id but of a
      // different class raises ClassCastException here rather than the missing-view error.
      HeraChipDropDown chipDropdownPeriodFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipDropdownPeriodFilter == null) {
        break missingId;
      }

      id = R.id.chipDropdownProfile;
      HeraChipDropDown chipDropdownProfile = ViewBindings.findChildViewById(rootView, id);
      if (chipDropdownProfile == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewNotificationListHeaderBinding((LinearLayout) rootView, btnManageNotifications,
          chipDropdownPeriodFilter, chipDropdownProfile, textViewTitle);
    }
    // Reached only through a break. id then holds the lookup that returned null, for example
    // chipDropdownProfile if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
