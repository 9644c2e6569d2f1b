/*
 * Holds typed references to the sixteen child views of the water-leakage bottom sheet, whose root
 * is a ScrollView: buttons, an image button, text views, image views, two ConstraintLayout
 * containers, a MaterialCardView and a plain View. inflate builds the layout and hands its root to
 * bind, and bind can also be used on an existing view. bind looks up each id in a fixed order and
 * stops at the first one it cannot find. It then throws a NullPointerException whose message
 * carries that id's resource name, so a binding that is returned never holds a null field.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;

public final class BottomsheetWaterLeakageBinding implements ViewBinding {

  /**
   * The ScrollView the layout was inflated into, which getRoot returns. bind casts the passed root
   * to this type, so binding a view of another class throws ClassCastException.
   */
  private final ScrollView rootView;

  public final Button btnActionFirst;

  public final Button btnActionSecond;

  public final ConstraintLayout firstNumber;

  public final TextView firstPhoneNumber;

  public final TextView firstPhoneTitle;

  public final ImageView fisrstPhoneIcon;

  public final ImageView imageView17;

  public final ImageButton imageViewHandleBar;

  public final MaterialCardView phoneNumbersCard;

  public final View phonesSeparator;

  public final ConstraintLayout secondNumber;

  public final ImageView secondPhoneIcon;

  public final TextView secondPhoneNumber;

  public final TextView secondPhoneTitle;

  public final TextView tvIdricaFunzione;

  public final TextView tvTitoloIdrico;

  /**
   * Private, because instances are only created by bind after every lookup has succeeded; as a
   * result all sixteen public fields are non-null.
   */
  private BottomsheetWaterLeakageBinding(ScrollView rootView, Button btnActionFirst,
      Button btnActionSecond, ConstraintLayout firstNumber, TextView firstPhoneNumber,
      TextView firstPhoneTitle, ImageView fisrstPhoneIcon, ImageView imageView17,
      ImageButton imageViewHandleBar, MaterialCardView phoneNumbersCard, View phonesSeparator,
      ConstraintLayout secondNumber, ImageView secondPhoneIcon, TextView secondPhoneNumber,
      TextView secondPhoneTitle, TextView tvIdricaFunzione, TextView tvTitoloIdrico) {
    this.rootView = rootView;
    this.btnActionFirst = btnActionFirst;
    this.btnActionSecond = btnActionSecond;
    this.firstNumber = firstNumber;
    this.firstPhoneNumber = firstPhoneNumber;
    this.firstPhoneTitle = firstPhoneTitle;
    this.fisrstPhoneIcon = fisrstPhoneIcon;
    this.imageView17 = imageView17;
    this.imageViewHandleBar = imageViewHandleBar;
    this.phoneNumbersCard = phoneNumbersCard;
    this.phonesSeparator = phonesSeparator;
    this.secondNumber = secondNumber;
    this.secondPhoneIcon = secondPhoneIcon;
    this.secondPhoneNumber = secondPhoneNumber;
    this.secondPhoneTitle = secondPhoneTitle;
    this.tvIdricaFunzione = tvIdricaFunzione;
    this.tvTitoloIdrico = tvTitoloIdrico;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static BottomsheetWaterLeakageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetWaterLeakageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout parameters, so the returned view is the layout root.
    // Attaching is done separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_water_leakage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomsheetWaterLeakageBinding bind(View rootView) {
    // id is set before each lookup, so when a lookup fails and the labeled block is left, id still
    // names the missing view.
    int id;
    missingId: {
      // Lookups run in this order. For example, if btnActionFirst and btnActionSecond are found
      // but firstNumber is not, the block is left with id equal to R.id.firstNumber, and no later
      // lookup is tried.
      id = R.id.btnActionFirst;
      Button btnActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnActionFirst == null) {
        break missingId;
      }

      id = R.id.btnActionSecond;
      Button btnActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecond == null) {
        break missingId;
      }

      id = R.id.firstNumber;
      ConstraintLayout firstNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstNumber == null) {
        break missingId;
      }

      id = R.id.firstPhoneNumber;
      TextView firstPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoneNumber == null) {
        break missingId;
      }

      id = R.id.firstPhoneTitle;
      TextView firstPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoneTitle == null) {
        break missingId;
      }

      id = R.id.fisrstPhoneIcon;
      ImageView fisrstPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (fisrstPhoneIcon == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageButton imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.phoneNumbersCard;
      MaterialCardView phoneNumbersCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbersCard == null) {
        break missingId;
      }

      id = R.id.phonesSeparator;
      View phonesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (phonesSeparator == null) {
        break missingId;
      }

      id = R.id.secondNumber;
      ConstraintLayout secondNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondNumber == null) {
        break missingId;
      }

      id = R.id.secondPhoneIcon;
      ImageView secondPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneIcon == null) {
        break missingId;
      }

      id = R.id.secondPhoneNumber;
      TextView secondPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneNumber == null) {
        break missingId;
      }

      id = R.id.secondPhoneTitle;
      TextView secondPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneTitle == null) {
        break missingId;
      }

      // The id is tv_idrica_funzione while the field is tvIdricaFunzione. It is the id, not the
      // field name, that must match the layout.
      id = R.id.tv_idrica_funzione;
      TextView tvIdricaFunzione = ViewBindings.findChildViewById(rootView, id);
      if (tvIdricaFunzione == null) {
        break missingId;
      }

      id = R.id.tv_titolo_idrico;
      TextView tvTitoloIdrico = ViewBindings.findChildViewById(rootView, id);
      if (tvTitoloIdrico == null) {
        break missingId;
      }

      return new BottomsheetWaterLeakageBinding((ScrollView) rootView, btnActionFirst,
          btnActionSecond, firstNumber, firstPhoneNumber, firstPhoneTitle, fisrstPhoneIcon,
          imageView17, imageViewHandleBar, phoneNumbersCard, phonesSeparator, secondNumber,
          secondPhoneIcon, secondPhoneNumber, secondPhoneTitle, tvIdricaFunzione, tvTitoloIdrico);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message reads "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
