/*
 * Binds the hera_bottomsheet_hour_choose layout, whose ConstraintLayout root holds a title, date
 * text, a time chip, a period row, an error box with icon and message, an action button and an
 * embedded hour picker. Both inflate overloads and bind converge on bind. It resolves each id in a
 * fixed order, wraps the picker subtree in its own HourPickerBinding, and only then builds the
 * instance. The root is stored twice, as rootView and as main.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import it.eldato.app.uikit.components.chip.HeraChip2G;

public final class HeraBottomsheetHourChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActionFirst;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FrameLayout errorMessageBox;

  /**
   * A nested binding rather than a view, built by HourPickerBinding.bind from the view found under
   * the hourPickerLayout id.
   */
  @NonNull
  public final HourPickerBinding hourPickerLayout;

  /**
   * Typed as ImageButton here, unlike the ImageView handle bars of the other bindings in this
   * package. Since ImageButton extends ImageView, code that only needs ImageView methods works
   * with either.
   */
  @NonNull
  public final ImageButton imageViewHandleBar;

  @NonNull
  public final LinearLayout layoutPeriod;

  /**
   * Same object as rootView: bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final HeraChip2G timeChip;

  /**
   * Private so that instances come only from bind, once every view and the nested binding exist.
   */
  private HeraBottomsheetHourChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionFirst, @NonNull TextView dateText, @NonNull ImageView errorIcon,
      @NonNull TextView errorMessage, @NonNull FrameLayout errorMessageBox,
      @NonNull HourPickerBinding hourPickerLayout, @NonNull ImageButton imageViewHandleBar,
      @NonNull LinearLayout layoutPeriod, @NonNull ConstraintLayout main,
      @NonNull TextView textViewTitle, @NonNull HeraChip2G timeChip) {
    this.rootView = rootView;
    this.buttonActionFirst = buttonActionFirst;
    this.dateText = dateText;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.errorMessageBox = errorMessageBox;
    this.hourPickerLayout = hourPickerLayout;
    this.imageViewHandleBar = imageViewHandleBar;
    this.layoutPeriod = layoutPeriod;
    this.main = main;
    this.textViewTitle = textViewTitle;
    this.timeChip = timeChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetHourChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetHourChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching happens only through addView; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.hera_bottomsheet_hour_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, since it is cast for main and for the
   * stored root.
   */
  @NonNull
  public static HeraBottomsheetHourChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id in this order is the one reported; for example, a missing dateText hides
    // any later gap such as timeChip.
    missingId: {
      id = R.id.buttonActionFirst;
      Button buttonActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFirst == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorMessageBox;
      FrameLayout errorMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageBox == null) {
        break missingId;
      }

      id = R.id.hourPickerLayout;
      // Looked up as a plain View because only its subtree is needed. The null check comes before
      // the nested bind, so a missing include is reported under hourPickerLayout.
      View hourPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerLayout == null) {
        break missingId;
      }
      // This nested bind runs before imageViewHandleBar and the later ids are resolved, so any
      // failure it raises surfaces first.
      HourPickerBinding binding_hourPickerLayout = HourPickerBinding.bind(hourPickerLayout);

      id = R.id.imageViewHandleBar;
      ImageButton imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      LinearLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      // Cast, not looked up, because the root itself carries this id; a non-ConstraintLayout root
      // fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timeChip;
      HeraChip2G timeChip = ViewBindings.findChildViewById(rootView, id);
      if (timeChip == null) {
        break missingId;
      }

      // The nested binding, not the raw picker view, is stored, so callers reach the picker
      // through it.
      return new HeraBottomsheetHourChooseBinding((ConstraintLayout) rootView, buttonActionFirst,
          dateText, errorIcon, errorMessage, errorMessageBox, binding_hourPickerLayout,
          imageViewHandleBar, layoutPeriod, main, textViewTitle, timeChip);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
