/*
 * Holds typed references to the views of the hera_2g_card_bd_days_discounted layout, so callers
 * can reach each child without doing their own id lookups. inflate adds that layout into a parent
 * supplied by the caller and then hands the parent to bind. bind looks up all twenty-one required
 * children by id in a fixed order and builds the object only when every one was found. On the
 * first id that cannot be found, bind stops and throws a NullPointerException carrying that id's
 * resource name, so no instance ever holds a null field. Every reference is final and is set once
 * by the private constructor.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class Hera2gCardBdDaysDiscountedBinding implements ViewBinding {
  /**
   * The view bind was called with; after inflate this is the caller's parent itself, not a
   * separate top view for the card.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton arrowButton;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dateTextView2;

  @NonNull
  public final TextView dateTextView3;

  @NonNull
  public final TextView dateTextView4;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dotInvisible;

  /**
   * The four dotted lines are typed only as View, so no subclass methods are available on them
   * without a cast.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final View dottedLine2;

  @NonNull
  public final View dottedLine3;

  @NonNull
  public final View dottedLine4;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final TextView noBDTextView;

  @NonNull
  public final TextView otherdateTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which calls it after all lookups succeeded and
   * passes the views in field order.
   */
  private Hera2gCardBdDaysDiscountedBinding(@NonNull View rootView, @NonNull ImageButton arrowButton,
      @NonNull ConstraintLayout cardContainer, @NonNull LinearLayout cardContent,
      @NonNull TextView commentTextView, @NonNull TextView dateTextView,
      @NonNull TextView dateTextView2, @NonNull TextView dateTextView3,
      @NonNull TextView dateTextView4, @NonNull ImageView dot1, @NonNull ImageView dot2,
      @NonNull ImageView dot3, @NonNull ImageView dot4, @NonNull ImageView dotInvisible,
      @NonNull View dottedLine, @NonNull View dottedLine2, @NonNull View dottedLine3,
      @NonNull View dottedLine4, @NonNull ImageView iconCard, @NonNull TextView noBDTextView,
      @NonNull TextView otherdateTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.cardContainer = cardContainer;
    this.cardContent = cardContent;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.dateTextView2 = dateTextView2;
    this.dateTextView3 = dateTextView3;
    this.dateTextView4 = dateTextView4;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dotInvisible = dotInvisible;
    this.dottedLine = dottedLine;
    this.dottedLine2 = dottedLine2;
    this.dottedLine3 = dottedLine3;
    this.dottedLine4 = dottedLine4;
    this.iconCard = iconCard;
    this.noBDTextView = noBDTextView;
    this.otherdateTextView = otherdateTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the stored root without any lookup; when the binding came from inflate this is the
   * parent container, not the card alone.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent when parent is
   * non-null, so the card cannot be created detached here, and binding then runs against parent. A
   * null parent fails with a NullPointerException whose message is just parent, before anything is
   * inflated.
   */
  @NonNull
  public static Hera2gCardBdDaysDiscountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_2g_card_bd_days_discounted, parent);
    return bind(parent);
  }

  /**
   * Each lookup searches below rootView by id, and each result is null-checked before the next
   * lookup starts, so the order of the steps below decides which id is reported when several are
   * absent.
   */
  @NonNull
  public static Hera2gCardBdDaysDiscountedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the error
    // path; only the path that completes every lookup returns normally.
    missingId: {
      id = R.id.arrowButton;
      // findChildViewById is generic, so the result is cast to ImageButton at this assignment; a
      // view of another class under this id raises ClassCastException instead of taking the
      // missing-view path.
      ImageButton arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardContent;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView2;
      TextView dateTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView2 == null) {
        break missingId;
      }

      id = R.id.dateTextView3;
      TextView dateTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView3 == null) {
        break missingId;
      }

      id = R.id.dateTextView4;
      TextView dateTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView4 == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dotInvisible;
      ImageView dotInvisible = ViewBindings.findChildViewById(rootView, id);
      if (dotInvisible == null) {
        break missingId;
      }

      id = R.id.dottedLine;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.dottedLine2;
      View dottedLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine2 == null) {
        break missingId;
      }

      id = R.id.dottedLine3;
      View dottedLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine3 == null) {
        break missingId;
      }

      id = R.id.dottedLine4;
      View dottedLine4 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine4 == null) {
        break missingId;
      }

      id = R.id.iconCard;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.noBDTextView;
      TextView noBDTextView = ViewBindings.findChildViewById(rootView, id);
      if (noBDTextView == null) {
        break missingId;
      }

      id = R.id.otherdateTextView;
      TextView otherdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherdateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new Hera2gCardBdDaysDiscountedBinding(rootView, arrowButton, cardContainer,
          cardContent, commentTextView, dateTextView, dateTextView2, dateTextView3, dateTextView4,
          dot1, dot2, dot3, dot4, dotInvisible, dottedLine, dottedLine2, dottedLine3, dottedLine4,
          iconCard, noBDTextView, otherdateTextView, titleTextView);
    }
    // Example: if arrowButton and cardContainer are found but cardContent is not, id still holds
    // R.id.cardContent, and getResourceName turns it into a name of the form
    // package:id/cardContent for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means rootView lacks a required child, for instance when bind is handed a view
    // from a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
