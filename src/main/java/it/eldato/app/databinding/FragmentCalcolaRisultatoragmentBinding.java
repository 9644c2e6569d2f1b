/*
 * Binds the fifteen required views of the fragment_calcola_risultatoragment layout, whose root is
 * a NestedScrollView, to public typed fields. Besides the inflate overloads,
 * FragmentCalcolaRisparmioBinding.bind calls bind here on its risultato_fragment child, so this
 * binding also runs nested inside that one. bind looks up the ids in a fixed order, and the
 * private constructor runs only after all of them are found. The first missing id ends the search
 * with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.eldato.app.R;

public final class FragmentCalcolaRisultatoragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; when this binding is nested, it is the view the outer binding
   * found under risultato_fragment.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgGoccia;

  @NonNull
  public final LinearLayout layoutContainerPlastica;

  @NonNull
  public final LinearLayout layoutContainerRisparmio;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView savingsEuro;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvF1;

  @NonNull
  public final TextView tvF2;

  @NonNull
  public final TextView tvTBtPlatstica;

  @NonNull
  public final TextView tvTRisparmio;

  /**
   * Declared as plain View, so a view of any class under the id view satisfies this field.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind with all fifteen views found, so no public field is ever null.
   */
  private FragmentCalcolaRisultatoragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button button3, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imgGoccia, @NonNull LinearLayout layoutContainerPlastica,
      @NonNull LinearLayout layoutContainerRisparmio, @NonNull MaterialCardView materialCardView2,
      @NonNull TextView savingsEuro, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvF1, @NonNull TextView tvF2, @NonNull TextView tvTBtPlatstica,
      @NonNull TextView tvTRisparmio, @NonNull View view) {
    this.rootView = rootView;
    this.button3 = button3;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imgGoccia = imgGoccia;
    this.layoutContainerPlastica = layoutContainerPlastica;
    this.layoutContainerRisparmio = layoutContainerRisparmio;
    this.materialCardView2 = materialCardView2;
    this.savingsEuro = savingsEuro;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvF1 = tvF1;
    this.tvF2 = tvF2;
    this.tvTBtPlatstica = tvTBtPlatstica;
    this.tvTRisparmio = tvTRisparmio;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalcolaRisultatoragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalcolaRisultatoragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_calcola_risultatoragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, the same entry point the outer calculation binding
    // uses.
    return bind(root);
  }

  @NonNull
  public static FragmentCalcolaRisultatoragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Fifteen lookups run in field order and stop at the first null. For example, if tv_f2 (the
    // twelfth) is missing, eleven succeed and id is left at R.id.tv_f2.
    missingId: {
      id = R.id.button3;
      // Each typed assignment casts the found view, so a view of the wrong class under this id
      // throws ClassCastException rather than breaking out.
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_goccia;
      ImageView imgGoccia = ViewBindings.findChildViewById(rootView, id);
      if (imgGoccia == null) {
        break missingId;
      }

      id = R.id.layoutContainerPlastica;
      LinearLayout layoutContainerPlastica = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerPlastica == null) {
        break missingId;
      }

      id = R.id.layoutContainerRisparmio;
      LinearLayout layoutContainerRisparmio = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerRisparmio == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      // MaterialCardView is the target type here, so the layout must use that class or a subclass
      // under this id.
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.savingsEuro;
      TextView savingsEuro = ViewBindings.findChildViewById(rootView, id);
      if (savingsEuro == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_f1;
      TextView tvF1 = ViewBindings.findChildViewById(rootView, id);
      if (tvF1 == null) {
        break missingId;
      }

      id = R.id.tv_f2;
      TextView tvF2 = ViewBindings.findChildViewById(rootView, id);
      if (tvF2 == null) {
        break missingId;
      }

      id = R.id.tvTBtPlatstica;
      TextView tvTBtPlatstica = ViewBindings.findChildViewById(rootView, id);
      if (tvTBtPlatstica == null) {
        break missingId;
      }

      id = R.id.tvTRisparmio;
      TextView tvTRisparmio = ViewBindings.findChildViewById(rootView, id);
      if (tvTRisparmio == null) {
        break missingId;
      }

      id = R.id.view;
      // No narrowing cast applies here, so only a missing id can stop the block at this step.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; when the outer binding calls this, the view under its
      // risultato_fragment id must meet the same rule.
      return new FragmentCalcolaRisultatoragmentBinding((NestedScrollView) rootView, button3,
          imageView2, imageView3, imgGoccia, layoutContainerPlastica, layoutContainerRisparmio,
          materialCardView2, savingsEuro, textView2, textView3, tvF1, tvF2, tvTBtPlatstica,
          tvTRisparmio, view);
    }
    // When called from FragmentCalcolaRisparmioBinding.bind, this exception passes straight
    // through that call, naming an inner id rather than one from the outer layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
