/*
 * Binds the views of the fragment_booking_typ layout, whose root is a NestedScrollView, to
 * fourteen public typed fields. The inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a root that already exists. bind looks up each id under the root in a
 * fixed order, then calls the private constructor only once every lookup has found a view. A
 * missing id stops the lookups and raises a NullPointerException that names that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentBookingTypBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the exact view passed to bind, only cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonAddToCalendar;

  @NonNull
  public final Button buttonRequest;

  @NonNull
  public final Button buttonSeeTicket;

  /**
   * Held only as a view; nothing in this class adds or looks up a fragment inside this container.
   */
  @NonNull
  public final FragmentContainerView fragmentFeedbackThankYouPage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Each value field from here on has a separate title field, and the two are looked up
   * independently, so leaving only one of a pair out of the layout still makes bind throw for that
   * one.
   */
  @NonNull
  public final TextView textViewDateAndTime;

  @NonNull
  public final TextView textViewDateAndTimeTitle;

  @NonNull
  public final TextView textViewOffice;

  @NonNull
  public final TextView textViewOfficeTitle;

  @NonNull
  public final TextView textViewSummary;

  @NonNull
  public final TextView textViewTicketNumber;

  @NonNull
  public final TextView textViewTicketNumberTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after all fourteen lookups have passed, so every public field is
   * non-null for the life of the object.
   */
  private FragmentBookingTypBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAddToCalendar, @NonNull Button buttonRequest,
      @NonNull Button buttonSeeTicket,
      @NonNull FragmentContainerView fragmentFeedbackThankYouPage, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutContent, @NonNull TextView textViewDateAndTime,
      @NonNull TextView textViewDateAndTimeTitle, @NonNull TextView textViewOffice,
      @NonNull TextView textViewOfficeTitle, @NonNull TextView textViewSummary,
      @NonNull TextView textViewTicketNumber, @NonNull TextView textViewTicketNumberTitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAddToCalendar = buttonAddToCalendar;
    this.buttonRequest = buttonRequest;
    this.buttonSeeTicket = buttonSeeTicket;
    this.fragmentFeedbackThankYouPage = fragmentFeedbackThankYouPage;
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.textViewDateAndTime = textViewDateAndTime;
    this.textViewDateAndTimeTitle = textViewDateAndTimeTitle;
    this.textViewOffice = textViewOffice;
    this.textViewOfficeTitle = textViewOfficeTitle;
    this.textViewSummary = textViewSummary;
    this.textViewTicketNumber = textViewTicketNumber;
    this.textViewTicketNumberTitle = textViewTicketNumberTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingTypBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingTypBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the layout params; the
    // attach step below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_typ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the view checks in bind apply however the binding is
    // obtained.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingTypBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order and the first miss ends the block. For example, if
    // textViewOffice, the ninth id, is missing, the first eight lookups succeed, id is left at
    // R.id.textViewOffice, and nothing after it is checked.
    missingId: {
      id = R.id.buttonAddToCalendar;
      Button buttonAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCalendar == null) {
        break missingId;
      }

      id = R.id.buttonRequest;
      Button buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      id = R.id.buttonSeeTicket;
      Button buttonSeeTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeTicket == null) {
        break missingId;
      }

      id = R.id.fragmentFeedbackThankYouPage;
      // The target type is FragmentContainerView; a view of another class under this id throws
      // ClassCastException at this assignment.
      FragmentContainerView fragmentFeedbackThankYouPage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedbackThankYouPage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.textViewDateAndTime;
      TextView textViewDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateAndTime == null) {
        break missingId;
      }

      id = R.id.textViewDateAndTimeTitle;
      TextView textViewDateAndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateAndTimeTitle == null) {
        break missingId;
      }

      id = R.id.textViewOffice;
      TextView textViewOffice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffice == null) {
        break missingId;
      }

      id = R.id.textViewOfficeTitle;
      TextView textViewOfficeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfficeTitle == null) {
        break missingId;
      }

      id = R.id.textViewSummary;
      TextView textViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSummary == null) {
        break missingId;
      }

      id = R.id.textViewTicketNumber;
      TextView textViewTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketNumber == null) {
        break missingId;
      }

      id = R.id.textViewTicketNumberTitle;
      TextView textViewTicketNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketNumberTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView; otherwise
      // ClassCastException is thrown after all lookups succeed.
      return new FragmentBookingTypBinding((NestedScrollView) rootView, buttonAddToCalendar,
          buttonRequest, buttonSeeTicket, fragmentFeedbackThankYouPage, imageView, layoutContent,
          textViewDateAndTime, textViewDateAndTimeTitle, textViewOffice, textViewOfficeTitle,
          textViewSummary, textViewTicketNumber, textViewTicketNumberTitle, textViewTitle);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
