/*
 * Binds layout_stato_coloninna, exposing three CheckBoxes and three HeraTag views under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up the six children one by
 * one, in the order the fields are declared, and stops at the first absent one, so a returned
 * binding has all six references set. The fields are final and set only in the private
 * constructor, so they stay tied to the same views for the binding's lifetime.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class LayoutStatoColoninnaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxStatusAvailable;

  @NonNull
  public final CheckBox checkBoxStatusMaintenance;

  @NonNull
  public final CheckBox checkBoxStatusNotAvailable;

  /**
   * The three HeraTag fields are typed by that class. If the layout holds a view with one of these
   * ids but of another class, the assignment in bind throws ClassCastException; it does not fall
   * through to the missing-id path.
   */
  @NonNull
  public final HeraTag textViewStatus;

  @NonNull
  public final HeraTag textViewStatus1;

  @NonNull
  public final HeraTag textViewStatus2;

  private LayoutStatoColoninnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxStatusAvailable, @NonNull CheckBox checkBoxStatusMaintenance,
      @NonNull CheckBox checkBoxStatusNotAvailable, @NonNull HeraTag textViewStatus,
      @NonNull HeraTag textViewStatus1, @NonNull HeraTag textViewStatus2) {
    this.rootView = rootView;
    this.checkBoxStatusAvailable = checkBoxStatusAvailable;
    this.checkBoxStatusMaintenance = checkBoxStatusMaintenance;
    this.checkBoxStatusNotAvailable = checkBoxStatusNotAvailable;
    this.textViewStatus = textViewStatus;
    this.textViewStatus1 = textViewStatus1;
    this.textViewStatus2 = textViewStatus2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatoColoninnaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatoColoninnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be resolved, and the inflated root is
    // returned. The explicit addView below then attaches it when requested, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_stato_coloninna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatoColoninnaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the code below, with id still holding the identifier just
    // searched. For example, if textViewStatus1 is absent, the message names textViewStatus1, and
    // textViewStatus2 is never searched.
    missingId: {
      id = R.id.checkBox_status_available;
      CheckBox checkBoxStatusAvailable = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStatusAvailable == null) {
        break missingId;
      }

      id = R.id.checkBox_status_maintenance;
      CheckBox checkBoxStatusMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStatusMaintenance == null) {
        break missingId;
      }

      id = R.id.checkBox_status_not_available;
      CheckBox checkBoxStatusNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStatusNotAvailable == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      HeraTag textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewStatus1;
      HeraTag textViewStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus1 == null) {
        break missingId;
      }

      id = R.id.textViewStatus2;
      HeraTag textViewStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus2 == null) {
        break missingId;
      }

      return new LayoutStatoColoninnaBinding((ConstraintLayout) rootView, checkBoxStatusAvailable,
          checkBoxStatusMaintenance, checkBoxStatusNotAvailable, textViewStatus, textViewStatus1,
          textViewStatus2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
