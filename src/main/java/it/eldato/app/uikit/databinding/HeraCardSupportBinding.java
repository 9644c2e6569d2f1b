/*
 * Binds the views of hera_card_support. These are a footer button and footer container, a
 * profile-name container with a HeraTextViewGradient, three images, a LinearLayout for sub-items,
 * a HeraTag, title, source, subtitle and footer key/value texts, and a separator. inflate puts the
 * layout into the caller's parent and binds the parent, so the binding's root is that container.
 * bind looks up sixteen children one after another and creates the binding only when every lookup
 * succeeds. The first failure raises an exception naming the missing id, and after that the class
 * only hands out the stored references.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class HeraCardSupportBinding implements ViewBinding {
  /**
   * Whatever bind received. After inflate this is the parent, not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonFooter;

  @NonNull
  public final LinearLayout containerProfileName;

  /**
   * The field is footerContainer but the layout id is footer_container. The mapping between them
   * appears only in bind.
   */
  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView imageViewTitleIcon;

  /**
   * Note the lower-case v, which matches the id R.id.imageviewFooter used in bind and differs from
   * imageViewRight and imageViewTitleIcon.
   */
  @NonNull
  public final ImageView imageviewFooter;

  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewFooterKey;

  @NonNull
  public final TextView textViewFooterValue;

  @NonNull
  public final HeraTextViewGradient textViewProfileName;

  @NonNull
  public final TextView textViewSource;

  @NonNull
  public final TextView textViewSubtitleKey;

  @NonNull
  public final TextView textViewSubtitleValue;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Takes the sixteen children in field order. bind passes them only after each has been found, so
   * no field is ever null.
   */
  private HeraCardSupportBinding(@NonNull View rootView, @NonNull Button buttonFooter,
      @NonNull LinearLayout containerProfileName, @NonNull ConstraintLayout footerContainer,
      @NonNull ImageView imageViewRight, @NonNull ImageView imageViewTitleIcon,
      @NonNull ImageView imageviewFooter, @NonNull LinearLayout subItemsContainer,
      @NonNull HeraTag tagStatus, @NonNull TextView textViewFooterKey,
      @NonNull TextView textViewFooterValue, @NonNull HeraTextViewGradient textViewProfileName,
      @NonNull TextView textViewSource, @NonNull TextView textViewSubtitleKey,
      @NonNull TextView textViewSubtitleValue, @NonNull TextView textViewTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.buttonFooter = buttonFooter;
    this.containerProfileName = containerProfileName;
    this.footerContainer = footerContainer;
    this.imageViewRight = imageViewRight;
    this.imageViewTitleIcon = imageViewTitleIcon;
    this.imageviewFooter = imageviewFooter;
    this.subItemsContainer = subItemsContainer;
    this.tagStatus = tagStatus;
    this.textViewFooterKey = textViewFooterKey;
    this.textViewFooterValue = textViewFooterValue;
    this.textViewProfileName = textViewProfileName;
    this.textViewSource = textViewSource;
    this.textViewSubtitleKey = textViewSubtitleKey;
    this.textViewSubtitleValue = textViewSubtitleValue;
    this.textViewTitle = textViewTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardSupportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before any inflation, since this overload
    // has no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means each call adds another copy of the layout's content to it.
    inflater.inflate(R.layout.hera_card_support, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen guarded lookups. id is overwritten before each one, so at the break it names the
    // child that could not be found.
    missingId: {
      id = R.id.buttonFooter;
      Button buttonFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFooter == null) {
        break missingId;
      }

      id = R.id.containerProfileName;
      LinearLayout containerProfileName = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileName == null) {
        break missingId;
      }

      // This is the only snake_case id in this class. The field footerContainer is named
      // differently, so search the layout for footer_container.
      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.imageViewTitleIcon;
      ImageView imageViewTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleIcon == null) {
        break missingId;
      }

      id = R.id.imageviewFooter;
      ImageView imageviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFooter == null) {
        break missingId;
      }

      id = R.id.subItemsContainer;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewFooterKey;
      TextView textViewFooterKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooterKey == null) {
        break missingId;
      }

      id = R.id.textViewFooterValue;
      TextView textViewFooterValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooterValue == null) {
        break missingId;
      }

      id = R.id.textViewProfileName;
      // The cast to HeraTextViewGradient happens at this assignment, so a plain TextView under
      // this id throws ClassCastException rather than taking the missing-id path.
      HeraTextViewGradient textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = R.id.textViewSource;
      TextView textViewSource = ViewBindings.findChildViewById(rootView, id);
      if (textViewSource == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleKey;
      TextView textViewSubtitleKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleKey == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleValue;
      TextView textViewSubtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleValue == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share the
      // TextView type, so a swap would compile yet bind fields to the wrong views.
      return new HeraCardSupportBinding(rootView, buttonFooter, containerProfileName,
          footerContainer, imageViewRight, imageViewTitleIcon, imageviewFooter, subItemsContainer,
          tagStatus, textViewFooterKey, textViewFooterValue, textViewProfileName, textViewSource,
          textViewSubtitleKey, textViewSubtitleValue, textViewTitle, viewSeparator);
    }
    // For example, if only viewSeparator is absent, fifteen lookups pass, the sixteenth breaks
    // out, and the message ends with id/viewSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
