/*
 * Gives typed access to the nine named child views of the fragment_hera_2g_gg_edit_discount_detail
 * layout, whose root is a NestedScrollView. Both inflate overloads inflate that layout and hand
 * the result to bind. bind resolves each child by id in declaration order and builds the object
 * only if every lookup succeeds. Otherwise it throws a NullPointerException carrying the resource
 * name of the first id it could not find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.Hera2GTextInputDropDown;

public final class FragmentHera2gGgEditDiscountDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Hera2GTextInputDropDown dayDropdownFilter;

  @NonNull
  public final TextView ggEditCardDiscussion;

  @NonNull
  public final TextView ggEditCardTitle;

  @NonNull
  public final TextView ggEditNextWeekDate;

  @NonNull
  public final TextView ggEditNextWeekDateSub;

  @NonNull
  public final ImageView infoIcon;

  /**
   * infoIcon, infoText and infoTextBox are each resolved separately from rootView, so each needs
   * its own id somewhere under the root for bind to succeed.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout infoTextBox;

  @NonNull
  public final Button saveButton;

  /**
   * Reached only from bind with views that were already checked for null, so no field can hold
   * null afterwards.
   */
  private FragmentHera2gGgEditDiscountDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Hera2GTextInputDropDown dayDropdownFilter,
      @NonNull TextView ggEditCardDiscussion, @NonNull TextView ggEditCardTitle,
      @NonNull TextView ggEditNextWeekDate, @NonNull TextView ggEditNextWeekDateSub,
      @NonNull ImageView infoIcon, @NonNull TextView infoText, @NonNull FrameLayout infoTextBox,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.dayDropdownFilter = dayDropdownFilter;
    this.ggEditCardDiscussion = ggEditCardDiscussion;
    this.ggEditCardTitle = ggEditCardTitle;
    this.ggEditNextWeekDate = ggEditNextWeekDate;
    this.ggEditNextWeekDateSub = ggEditNextWeekDateSub;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.infoTextBox = infoTextBox;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHera2gGgEditDiscountDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned binding's root is detached and has
    // no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHera2gGgEditDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated view as the return value while still
    // letting parent generate matching LayoutParams; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_hera_2g_gg_edit_discount_detail, parent, false);
    if (attachToParent) {
      // Passing true with a null parent reaches addView on null and throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHera2gGgEditDiscountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check that finds null jumps to the code after this block, leaving id set to the lookup
    // that failed. For example, a layout without saveButton passes the first eight checks and
    // leaves id as R.id.saveButton.
    missingId: {
      id = R.id.dayDropdownFilter;
      Hera2GTextInputDropDown dayDropdownFilter = ViewBindings.findChildViewById(rootView, id);
      if (dayDropdownFilter == null) {
        break missingId;
      }

      id = R.id.ggEditCardDiscussion;
      TextView ggEditCardDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (ggEditCardDiscussion == null) {
        break missingId;
      }

      id = R.id.ggEditCardTitle;
      TextView ggEditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggEditCardTitle == null) {
        break missingId;
      }

      id = R.id.ggEditNextWeekDate;
      TextView ggEditNextWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (ggEditNextWeekDate == null) {
        break missingId;
      }

      id = R.id.ggEditNextWeekDateSub;
      TextView ggEditNextWeekDateSub = ViewBindings.findChildViewById(rootView, id);
      if (ggEditNextWeekDateSub == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTextBox;
      FrameLayout infoTextBox = ViewBindings.findChildViewById(rootView, id);
      if (infoTextBox == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a NestedScrollView still passes
      // all nine lookups and then fails here with ClassCastException.
      return new FragmentHera2gGgEditDiscountDetailBinding((NestedScrollView) rootView,
          dayDropdownFilter, ggEditCardDiscussion, ggEditCardTitle, ggEditNextWeekDate,
          ggEditNextWeekDateSub, infoIcon, infoText, infoTextBox, saveButton);
    }
    // Converts the failing id to its full resource name, so the exception message can be matched
    // against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
