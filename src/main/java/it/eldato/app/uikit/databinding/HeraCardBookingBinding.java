/*
 * Binds the hera_card_booking layout, which is inflated straight into a caller-supplied parent and
 * exposes ten views, including a constraint Barrier, a nested ConstraintLayout, a HeraButton and
 * two HeraTextViewGradient fields. inflate attaches the content to the parent and passes the
 * parent to bind, so the parent becomes the root returned by getRoot. bind walks the ten IDs in a
 * fixed order and stops at the first one that cannot be found under the root, throwing a
 * NullPointerException that names it. Otherwise it hands every view to the private constructor.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.button.HeraButton;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class HeraCardBookingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The Barrier is required like any visible child: if its ID is not found under the root, the
   * whole bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HeraButton buttonAction;

  /**
   * This is a ConstraintLayout found under the root and distinct from rootView. bind finds it by
   * ID rather than assuming it is the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewChevron;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAddressTitle;

  @NonNull
  public final HeraTextViewGradient textViewAppointmentOwner;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final HeraTextViewGradient textViewTicketNumber;

  @NonNull
  public final TextView textViewTicketTitle;

  /**
   * Private; only bind calls it, after confirming all ten views exist, so every public field is
   * non-null for the lifetime of the binding.
   */
  private HeraCardBookingBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull HeraButton buttonAction, @NonNull ConstraintLayout container,
      @NonNull ImageView imageViewChevron, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAddressTitle,
      @NonNull HeraTextViewGradient textViewAppointmentOwner, @NonNull TextView textViewDate,
      @NonNull HeraTextViewGradient textViewTicketNumber, @NonNull TextView textViewTicketTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonAction = buttonAction;
    this.container = container;
    this.imageViewChevron = imageViewChevron;
    this.textViewAddress = textViewAddress;
    this.textViewAddressTitle = textViewAddressTitle;
    this.textViewAppointmentOwner = textViewAppointmentOwner;
    this.textViewDate = textViewDate;
    this.textViewTicketNumber = textViewTicketNumber;
    this.textViewTicketTitle = textViewTicketTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardBookingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly because the @NonNull annotation is not checked at runtime, and the
    // parent is needed both as the attach target and as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent. The returned view is not used because, with a non-null root,
    // this overload returns the parent itself, which bind receives directly.
    inflater.inflate(R.layout.hera_card_booking, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardBookingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID first and then looks it up; on a null result, the break skips the
    // constructor call and the code after the block reports that ID. If textViewDate were missing,
    // the first seven lookups would succeed, id would equal R.id.textViewDate, and the remaining
    // two lookups would never be attempted.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      HeraButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageViewChevron;
      ImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewAddressTitle;
      TextView textViewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewAppointmentOwner;
      HeraTextViewGradient textViewAppointmentOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppointmentOwner == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewTicketNumber;
      HeraTextViewGradient textViewTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketNumber == null) {
        break missingId;
      }

      id = R.id.textViewTicketTitle;
      TextView textViewTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketTitle == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded.
      return new HeraCardBookingBinding(rootView, barrier, buttonAction, container, imageViewChevron,
          textViewAddress, textViewAddressTitle, textViewAppointmentOwner, textViewDate,
          textViewTicketNumber, textViewTicketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
