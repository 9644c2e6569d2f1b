/*
 * Binds the fragment_calcola_risparmio layout, a ConstraintLayout root, to typed fields, and wraps
 * one child, risultato_fragment, in a nested FragmentCalcolaRisultatoragmentBinding. Inflating or
 * passing a root to bind resolves the ids in order. The nested child goes through that binding's
 * own bind, which checks its own ids and casts it to a NestedScrollView. Any missing id at either
 * level ends in a NullPointerException naming that id, and on success the private constructor
 * stores every result.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.eldato.app.R;

public final class FragmentCalcolaRisparmioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCalcolo;

  @NonNull
  public final TextInputEditText calcoloAcquaInput;

  @NonNull
  public final ConstraintLayout containerCalcolo;

  /**
   * Holds a whole nested binding rather than a view; its getRoot is the view found under
   * risultato_fragment.
   */
  @NonNull
  public final FragmentCalcolaRisultatoragmentBinding risultatoFragment;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with a fully checked nested binding, so each field is non-null.
   */
  private FragmentCalcolaRisparmioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalcolo, @NonNull TextInputEditText calcoloAcquaInput,
      @NonNull ConstraintLayout containerCalcolo,
      @NonNull FragmentCalcolaRisultatoragmentBinding risultatoFragment,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCalcolo = btnCalcolo;
    this.calcoloAcquaInput = calcoloAcquaInput;
    this.containerCalcolo = containerCalcolo;
    this.risultatoFragment = risultatoFragment;
    this.textInputLayout = textInputLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalcolaRisparmioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalcolaRisparmioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calcola_risparmio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalcolaRisparmioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, so a missing btn_calcolo is reported even if later ids are
    // missing too.
    missingId: {
      id = R.id.btn_calcolo;
      MaterialButton btnCalcolo = ViewBindings.findChildViewById(rootView, id);
      if (btnCalcolo == null) {
        break missingId;
      }

      id = R.id.calcolo_acqua_input;
      TextInputEditText calcoloAcquaInput = ViewBindings.findChildViewById(rootView, id);
      if (calcoloAcquaInput == null) {
        break missingId;
      }

      id = R.id.container_calcolo;
      ConstraintLayout containerCalcolo = ViewBindings.findChildViewById(rootView, id);
      if (containerCalcolo == null) {
        break missingId;
      }

      id = R.id.risultato_fragment;
      // Fetched as a plain View because only the nested binding gives it typed fields.
      View risultatoFragment = ViewBindings.findChildViewById(rootView, id);
      if (risultatoFragment == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing inner id, or
      // ClassCastException if this view is not a NestedScrollView. Either way the report below is
      // not reached, and the ids checked after this point are not looked up.
      FragmentCalcolaRisultatoragmentBinding binding_risultatoFragment = FragmentCalcolaRisultatoragmentBinding.bind(risultatoFragment);

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; container_calcolo is a separate
      // ConstraintLayout found beneath it.
      return new FragmentCalcolaRisparmioBinding((ConstraintLayout) rootView, btnCalcolo,
          calcoloAcquaInput, containerCalcolo, binding_risultatoFragment, textInputLayout,
          tvSubTitle, tvTitle);
    }
    // Reports only failures in this layout's own lookups, because failures inside the nested bind
    // throw before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
