/*
 * Binds a layout that holds four included boxes plus a handle image, a message and a title, under
 * a ConstraintLayout root. Each box is found as a plain View and then wrapped by its own nested
 * binding's bind, so the fields for the boxes hold bindings, not views. Three boxes share one
 * nested binding type and boxExceeded uses another. inflate builds the tree and calls bind, which
 * throws on the first view it cannot find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewBottomsheetConsumptionDetailEnvironmentTcpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * boxCurrentMonth, boxPreviousMonths and boxSuggestions all have this binding type, so any code
   * that fills one of them can fill the others.
   */
  @NonNull
  public final RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding boxCurrentMonth;

  /**
   * The only box bound through the single-bar binding type rather than the double one.
   */
  @NonNull
  public final RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding boxExceeded;

  @NonNull
  public final RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding boxPreviousMonths;

  @NonNull
  public final RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding boxSuggestions;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView textViewTitle;

  private ViewBottomsheetConsumptionDetailEnvironmentTcpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding boxCurrentMonth,
      @NonNull RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding boxExceeded,
      @NonNull RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding boxPreviousMonths,
      @NonNull RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding boxSuggestions,
      @NonNull ImageView handle, @NonNull TextView message, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.boxCurrentMonth = boxCurrentMonth;
    this.boxExceeded = boxExceeded;
    this.boxPreviousMonths = boxPreviousMonths;
    this.boxSuggestions = boxSuggestions;
    this.handle = handle;
    this.message = message;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetConsumptionDetailEnvironmentTcpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetConsumptionDetailEnvironmentTcpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned view as the new root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottomsheet_consumption_detail_environment_tcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetConsumptionDetailEnvironmentTcpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.boxCurrentMonth;
      // The box is first looked up as a plain View and checked for null here, so a missing box is
      // reported under this class's own id before the nested bind runs.
      View boxCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (boxCurrentMonth == null) {
        break missingId;
      }
      // The found box view goes to the nested binding's bind and the result becomes the field;
      // there is no try here, so anything that bind throws passes straight up to the caller.
      RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding binding_boxCurrentMonth = RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding.bind(boxCurrentMonth);

      id = R.id.boxExceeded;
      View boxExceeded = ViewBindings.findChildViewById(rootView, id);
      if (boxExceeded == null) {
        break missingId;
      }
      // boxExceeded goes through the single-bar binding's bind, unlike the other three boxes.
      RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding binding_boxExceeded = RecyclerviewItemConsumptionEnvironementTcpBarSingleBinding.bind(boxExceeded);

      id = R.id.boxPreviousMonths;
      View boxPreviousMonths = ViewBindings.findChildViewById(rootView, id);
      if (boxPreviousMonths == null) {
        break missingId;
      }
      RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding binding_boxPreviousMonths = RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding.bind(boxPreviousMonths);

      id = R.id.boxSuggestions;
      View boxSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (boxSuggestions == null) {
        break missingId;
      }
      RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding binding_boxSuggestions = RecyclerviewItemConsumptionEnvironementTcpBarDoubleBinding.bind(boxSuggestions);

      id = R.id.handle;
      // After the four boxes, the plain views are looked up directly with the generic result cast
      // at assignment, so a view of the wrong type under the id throws ClassCastException.
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All seven lookups and the four nested binds succeeded to get here; the constructor gets
      // the nested bindings, not the raw box views.
      return new ViewBottomsheetConsumptionDetailEnvironmentTcpBinding((ConstraintLayout) rootView,
          binding_boxCurrentMonth, binding_boxExceeded, binding_boxPreviousMonths,
          binding_boxSuggestions, handle, message, textViewTitle);
    }
    // Example: if boxCurrentMonth and boxExceeded are found but boxPreviousMonths is not, id holds
    // that box's id and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
