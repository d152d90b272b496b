/*
 * Connects the views of the fragment_puban layout to public, typed fields. Inflation runs through
 * LayoutInflater, and the resulting root goes to bind. bind searches under that root for each
 * required id, in a fixed order, and builds the binding through the private constructor only when
 * every search succeeds. The root doubles as both rootView and rootLayout. A missing view ends
 * binding with an exception that names the first absent id.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.ResultView;
import com.bj.steelstructure.SteelSelectView;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;
import com.bj.steelstructure.TuliView;

public final class FragmentPubanBinding implements ViewBinding {
  /**
   * The view given to bind; rootLayout is the same object, and getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is guaranteed non-null, since a binding exists only after all of its
   * lookups found a view.
   */
  @NonNull
  public final StepperView a;

  @NonNull
  public final StepperView b;

  @NonNull
  public final RadioGroup gangGradeRadioGroup;

  @NonNull
  public final RadioGroup gangleiRadioGroup;

  @NonNull
  public final StepperView h;

  @NonNull
  public final RadioGroup leiRadioGroup;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final StepperView q;

  @NonNull
  public final StepperView qk;

  @NonNull
  public final RadioButton radio235;

  @NonNull
  public final RadioButton radio345;

  @NonNull
  public final RadioButton radioban;

  @NonNull
  public final RadioButton radiobian;

  @NonNull
  public final RadioButton radiojian;

  @NonNull
  public final RadioButton radiojiao;

  @NonNull
  public final RadioButton radiolei;

  @NonNull
  public final RadioButton radiowu;

  @NonNull
  public final ResultView resultView;

  /**
   * Taken from the root by a cast, not by an id search, so it is the same ConstraintLayout as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchView sanSwitch;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SteelSelectView steelSelectView;

  @NonNull
  public final RadioGroup styleRadioGroup;

  @NonNull
  public final StepperView t;

  @NonNull
  public final StepperView t1;

  @NonNull
  public final TuliView tuliView;

  /**
   * Only bind calls this; it copies the references without validating them.
   */
  private FragmentPubanBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView a,
      @NonNull StepperView b, @NonNull RadioGroup gangGradeRadioGroup,
      @NonNull RadioGroup gangleiRadioGroup, @NonNull StepperView h,
      @NonNull RadioGroup leiRadioGroup, @NonNull MyKeyboardView mkeyboard, @NonNull StepperView q,
      @NonNull StepperView qk, @NonNull RadioButton radio235, @NonNull RadioButton radio345,
      @NonNull RadioButton radioban, @NonNull RadioButton radiobian, @NonNull RadioButton radiojian,
      @NonNull RadioButton radiojiao, @NonNull RadioButton radiolei, @NonNull RadioButton radiowu,
      @NonNull ResultView resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull SwitchView sanSwitch, @NonNull ScrollView scrollView,
      @NonNull SteelSelectView steelSelectView, @NonNull RadioGroup styleRadioGroup,
      @NonNull StepperView t, @NonNull StepperView t1, @NonNull TuliView tuliView) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.gangGradeRadioGroup = gangGradeRadioGroup;
    this.gangleiRadioGroup = gangleiRadioGroup;
    this.h = h;
    this.leiRadioGroup = leiRadioGroup;
    this.mkeyboard = mkeyboard;
    this.q = q;
    this.qk = qk;
    this.radio235 = radio235;
    this.radio345 = radio345;
    this.radioban = radioban;
    this.radiobian = radiobian;
    this.radiojian = radiojian;
    this.radiojiao = radiojiao;
    this.radiolei = radiolei;
    this.radiowu = radiowu;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.sanSwitch = sanSwitch;
    this.scrollView = scrollView;
    this.steelSelectView = steelSelectView;
    this.styleRadioGroup = styleRadioGroup;
    this.t = t;
    this.t1 = t1;
    this.tuliView = tuliView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPubanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPubanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; true would make
    // LayoutInflater return parent, which bind would then wrongly cast and search.
    View root = inflater.inflate(R.layout.fragment_puban, parent, false);
    // Adding happens before bind, so a bind failure leaves the new view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPubanBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it holds the id whose view was missing.
    int id;
    // Single exit for failures: any null result breaks past the block, and the success path
    // returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.a;
      // Searches the root's descendants for the id and yields null if none matches; a match of the
      // wrong class fails with ClassCastException at this assignment, not through the missing-id
      // path.
      StepperView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      StepperView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.gangGradeRadioGroup;
      RadioGroup gangGradeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gangGradeRadioGroup == null) {
        break missingId;
      }

      id = R.id.gangleiRadioGroup;
      RadioGroup gangleiRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gangleiRadioGroup == null) {
        break missingId;
      }

      id = R.id.h;
      StepperView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.leiRadioGroup;
      RadioGroup leiRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (leiRadioGroup == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.q;
      StepperView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.qk;
      StepperView qk = ViewBindings.findChildViewById(rootView, id);
      if (qk == null) {
        break missingId;
      }

      id = R.id.radio235;
      RadioButton radio235 = ViewBindings.findChildViewById(rootView, id);
      if (radio235 == null) {
        break missingId;
      }

      id = R.id.radio345;
      RadioButton radio345 = ViewBindings.findChildViewById(rootView, id);
      if (radio345 == null) {
        break missingId;
      }

      id = R.id.radioban;
      RadioButton radioban = ViewBindings.findChildViewById(rootView, id);
      if (radioban == null) {
        break missingId;
      }

      id = R.id.radiobian;
      RadioButton radiobian = ViewBindings.findChildViewById(rootView, id);
      if (radiobian == null) {
        break missingId;
      }

      id = R.id.radiojian;
      RadioButton radiojian = ViewBindings.findChildViewById(rootView, id);
      if (radiojian == null) {
        break missingId;
      }

      id = R.id.radiojiao;
      RadioButton radiojiao = ViewBindings.findChildViewById(rootView, id);
      if (radiojiao == null) {
        break missingId;
      }

      id = R.id.radiolei;
      RadioButton radiolei = ViewBindings.findChildViewById(rootView, id);
      if (radiolei == null) {
        break missingId;
      }

      id = R.id.radiowu;
      RadioButton radiowu = ViewBindings.findChildViewById(rootView, id);
      if (radiowu == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after resultView is
      // found but before sanSwitch through tuliView are searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sanSwitch;
      SwitchView sanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sanSwitch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.steelSelectView;
      SteelSelectView steelSelectView = ViewBindings.findChildViewById(rootView, id);
      if (steelSelectView == null) {
        break missingId;
      }

      id = R.id.styleRadioGroup;
      RadioGroup styleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleRadioGroup == null) {
        break missingId;
      }

      id = R.id.t;
      StepperView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.t1;
      StepperView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tuliView;
      TuliView tuliView = ViewBindings.findChildViewById(rootView, id);
      if (tuliView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root is passed once as rootView and again
      // as rootLayout.
      return new FragmentPubanBinding((ConstraintLayout) rootView, a, b, gangGradeRadioGroup,
          gangleiRadioGroup, h, leiRadioGroup, mkeyboard, q, qk, radio235, radio345, radioban,
          radiobian, radiojian, radiojiao, radiolei, radiowu, resultView, rootLayout, sanSwitch,
          scrollView, steelSelectView, styleRadioGroup, t, t1, tuliView);
    }
    // Example: if only qk were absent, a through q are found, id is set to R.id.qk, the check
    // breaks out, and this line turns that id into its full resource name. Later missing ids are
    // never reached or reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
