/*
 * Wraps the view tree inflated from the fragment_zhizuo layout and holds direct references to its
 * input and display widgets: four StepperView inputs, two RadioGroups with seven RadioButtons, a
 * custom keyboard, a ResultView2, a TuliView and a ScrollView. Callers obtain an instance through
 * either inflate overload or through bind; inflate only creates the view tree and then hands it to
 * bind. bind looks up every child by ID and fails fast with the resource name of the first one it
 * cannot find, so a returned instance always has every field set.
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
import com.bj.steelstructure.ResultView2;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.TuliView;

/**
 * Immutable holder: every field is final and is set once in the private constructor, so the
 * references stay tied to the single view tree passed to bind.
 */
public final class FragmentZhizuoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootLayout field, because bind passes
   * the one root view into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView d;

  @NonNull
  public final RadioGroup gangGradeRadioGroup;

  @NonNull
  public final StepperView l;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final StepperView n;

  @NonNull
  public final StepperView r;

  @NonNull
  public final RadioButton radio235;

  @NonNull
  public final RadioButton radio345;

  @NonNull
  public final RadioButton radio390;

  @NonNull
  public final RadioButton radio420;

  @NonNull
  public final RadioButton radiogun;

  @NonNull
  public final RadioButton radiohu;

  @NonNull
  public final RadioButton radiojiao;

  @NonNull
  public final ResultView2 resultView;

  /**
   * Same object as rootView, exposed publicly so callers can reach the root without going through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup styleRadioGroup;

  @NonNull
  public final TuliView tuliView;

  /**
   * Private, so bind is the only way to build an instance, which guarantees every argument has
   * already passed bind's null checks.
   */
  private FragmentZhizuoBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView d,
      @NonNull RadioGroup gangGradeRadioGroup, @NonNull StepperView l,
      @NonNull MyKeyboardView mkeyboard, @NonNull StepperView n, @NonNull StepperView r,
      @NonNull RadioButton radio235, @NonNull RadioButton radio345, @NonNull RadioButton radio390,
      @NonNull RadioButton radio420, @NonNull RadioButton radiogun, @NonNull RadioButton radiohu,
      @NonNull RadioButton radiojiao, @NonNull ResultView2 resultView,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull RadioGroup styleRadioGroup, @NonNull TuliView tuliView) {
    this.rootView = rootView;
    this.d = d;
    this.gangGradeRadioGroup = gangGradeRadioGroup;
    this.l = l;
    this.mkeyboard = mkeyboard;
    this.n = n;
    this.r = r;
    this.radio235 = radio235;
    this.radio345 = radio345;
    this.radio390 = radio390;
    this.radio420 = radio420;
    this.radiogun = radiogun;
    this.radiohu = radiohu;
    this.radiojiao = radiojiao;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.styleRadioGroup = styleRadioGroup;
    this.tuliView = tuliView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static FragmentZhizuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhizuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachment is always false here; attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.fragment_zhizuo, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhizuoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, skipping the
    // constructor call, so no partially filled binding is ever created.
    missingId: {
      id = R.id.d;
      StepperView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.gangGradeRadioGroup;
      RadioGroup gangGradeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gangGradeRadioGroup == null) {
        break missingId;
      }

      id = R.id.l;
      StepperView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.n;
      StepperView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.r;
      StepperView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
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

      id = R.id.radio390;
      RadioButton radio390 = ViewBindings.findChildViewById(rootView, id);
      if (radio390 == null) {
        break missingId;
      }

      id = R.id.radio420;
      RadioButton radio420 = ViewBindings.findChildViewById(rootView, id);
      if (radio420 == null) {
        break missingId;
      }

      id = R.id.radiogun;
      RadioButton radiogun = ViewBindings.findChildViewById(rootView, id);
      if (radiogun == null) {
        break missingId;
      }

      id = R.id.radiohu;
      RadioButton radiohu = ViewBindings.findChildViewById(rootView, id);
      if (radiohu == null) {
        break missingId;
      }

      id = R.id.radiojiao;
      RadioButton radiojiao = ViewBindings.findChildViewById(rootView, id);
      if (radiojiao == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView2 resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException rather than through the missing-ID path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.styleRadioGroup;
      RadioGroup styleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleRadioGroup == null) {
        break missingId;
      }

      id = R.id.tuliView;
      TuliView tuliView = ViewBindings.findChildViewById(rootView, id);
      if (tuliView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned non-null views.
      return new FragmentZhizuoBinding((ConstraintLayout) rootView, d, gangGradeRadioGroup, l,
          mkeyboard, n, r, radio235, radio345, radio390, radio420, radiogun, radiohu, radiojiao,
          resultView, rootLayout, scrollView, styleRadioGroup, tuliView);
    }
    // Converts the numeric ID left in id into its full resource name, so the message names the
    // first absent view in lookup order. For example, if the layout lacks tuliView, the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
