/*
 * Gives typed access to the views of the fragment_gaoluo layout so callers need not look each one
 * up. Either inflate method inflates that layout, adds it to a parent if asked, and passes the
 * root to bind. bind looks up each required child by ID and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. The private constructor runs only after every
 * lookup has succeeded, so a returned instance never holds a null field. getRoot returns the root
 * that was bound, which is also exposed as rootLayout.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.MenuDownView;
import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.ResultView;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;

/**
 * Every view field is public and final and is assigned once in the constructor. An instance
 * therefore points into a single view hierarchy for its whole life, and a different hierarchy
 * needs a new instance from bind.
 */
public final class FragmentGaoluoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView d;

  @NonNull
  public final StepperView d0;

  @NonNull
  public final RadioGroup gangRadioGroup;

  @NonNull
  public final TextView gangTip;

  @NonNull
  public final MenuDownView k;

  @NonNull
  public final StepperView l1;

  @NonNull
  public final SwitchView l1Switch;

  @NonNull
  public final RadioGroup lajianRadioGroup;

  @NonNull
  public final RadioGroup levelRadioGroup;

  @NonNull
  public final MenuDownView mianChuli;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final StepperView n;

  @NonNull
  public final RadioGroup njianRadioGroup;

  @NonNull
  public final RadioButton radio109;

  @NonNull
  public final RadioButton radio1j;

  @NonNull
  public final RadioButton radio235;

  @NonNull
  public final RadioButton radio2j;

  @NonNull
  public final RadioButton radio345390;

  @NonNull
  public final RadioButton radio4j;

  @NonNull
  public final RadioButton radio88;

  @NonNull
  public final RadioButton radioJ;

  @NonNull
  public final RadioButton radioL;

  @NonNull
  public final ResultView resultView;

  /**
   * Not found by ID: bind fills it with the root itself cast to ConstraintLayout, so it and
   * getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so bind, after checking every ID, is the only way to build an instance. The parameter
   * order must match the argument order in bind: many parameters share a type, so a swap would
   * still compile but wire the wrong view to a field.
   */
  private FragmentGaoluoBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView d,
      @NonNull StepperView d0, @NonNull RadioGroup gangRadioGroup, @NonNull TextView gangTip,
      @NonNull MenuDownView k, @NonNull StepperView l1, @NonNull SwitchView l1Switch,
      @NonNull RadioGroup lajianRadioGroup, @NonNull RadioGroup levelRadioGroup,
      @NonNull MenuDownView mianChuli, @NonNull MyKeyboardView mkeyboard, @NonNull StepperView n,
      @NonNull RadioGroup njianRadioGroup, @NonNull RadioButton radio109,
      @NonNull RadioButton radio1j, @NonNull RadioButton radio235, @NonNull RadioButton radio2j,
      @NonNull RadioButton radio345390, @NonNull RadioButton radio4j, @NonNull RadioButton radio88,
      @NonNull RadioButton radioJ, @NonNull RadioButton radioL, @NonNull ResultView resultView,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.d = d;
    this.d0 = d0;
    this.gangRadioGroup = gangRadioGroup;
    this.gangTip = gangTip;
    this.k = k;
    this.l1 = l1;
    this.l1Switch = l1Switch;
    this.lajianRadioGroup = lajianRadioGroup;
    this.levelRadioGroup = levelRadioGroup;
    this.mianChuli = mianChuli;
    this.mkeyboard = mkeyboard;
    this.n = n;
    this.njianRadioGroup = njianRadioGroup;
    this.radio109 = radio109;
    this.radio1j = radio1j;
    this.radio235 = radio235;
    this.radio2j = radio2j;
    this.radio345390 = radio345390;
    this.radio4j = radio4j;
    this.radio88 = radio88;
    this.radioJ = radioJ;
    this.radioL = radioL;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root passed to bind, not a newly inflated one.
    return rootView;
  }

  @NonNull
  public static FragmentGaoluoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no layout parameters from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaoluoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent, which is what bind needs. A non-null parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_gaoluo, parent, false);
    // Attaching is done by hand here, so a true flag requires a non-null parent because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing the root has already been attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentGaoluoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id is set before
    // each lookup, so after the jump it still holds the ID that was not found. For example, if d
    // and d0 are found but gangRadioGroup is not, the error names R.id.gangRadioGroup and the
    // later lookups are never tried.
    missingId: {
      id = R.id.d;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view with this ID but a different class fails with a ClassCastException, not
      // the missing-view error.
      StepperView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.d0;
      StepperView d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      id = R.id.gangRadioGroup;
      RadioGroup gangRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gangRadioGroup == null) {
        break missingId;
      }

      id = R.id.gangTip;
      TextView gangTip = ViewBindings.findChildViewById(rootView, id);
      if (gangTip == null) {
        break missingId;
      }

      id = R.id.k;
      MenuDownView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l1;
      StepperView l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l1Switch;
      SwitchView l1Switch = ViewBindings.findChildViewById(rootView, id);
      if (l1Switch == null) {
        break missingId;
      }

      id = R.id.lajianRadioGroup;
      RadioGroup lajianRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lajianRadioGroup == null) {
        break missingId;
      }

      id = R.id.levelRadioGroup;
      RadioGroup levelRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (levelRadioGroup == null) {
        break missingId;
      }

      id = R.id.mianChuli;
      MenuDownView mianChuli = ViewBindings.findChildViewById(rootView, id);
      if (mianChuli == null) {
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

      id = R.id.njianRadioGroup;
      RadioGroup njianRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (njianRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio109;
      RadioButton radio109 = ViewBindings.findChildViewById(rootView, id);
      if (radio109 == null) {
        break missingId;
      }

      id = R.id.radio1j;
      RadioButton radio1j = ViewBindings.findChildViewById(rootView, id);
      if (radio1j == null) {
        break missingId;
      }

      id = R.id.radio235;
      RadioButton radio235 = ViewBindings.findChildViewById(rootView, id);
      if (radio235 == null) {
        break missingId;
      }

      id = R.id.radio2j;
      RadioButton radio2j = ViewBindings.findChildViewById(rootView, id);
      if (radio2j == null) {
        break missingId;
      }

      id = R.id.radio345390;
      RadioButton radio345390 = ViewBindings.findChildViewById(rootView, id);
      if (radio345390 == null) {
        break missingId;
      }

      id = R.id.radio4j;
      RadioButton radio4j = ViewBindings.findChildViewById(rootView, id);
      if (radio4j == null) {
        break missingId;
      }

      id = R.id.radio88;
      RadioButton radio88 = ViewBindings.findChildViewById(rootView, id);
      if (radio88 == null) {
        break missingId;
      }

      id = R.id.radioJ;
      RadioButton radioJ = ViewBindings.findChildViewById(rootView, id);
      if (radioJ == null) {
        break missingId;
      }

      id = R.id.radioL;
      RadioButton radioL = ViewBindings.findChildViewById(rootView, id);
      if (radioL == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup. If the inflated root is not a ConstraintLayout,
      // this cast throws a ClassCastException. Because it runs before the scrollView lookup, that
      // error would be reported ahead of a missing scrollView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null.
      return new FragmentGaoluoBinding((ConstraintLayout) rootView, d, d0, gangRadioGroup, gangTip,
          k, l1, l1Switch, lajianRadioGroup, levelRadioGroup, mianChuli, mkeyboard, n,
          njianRadioGroup, radio109, radio1j, radio235, radio2j, radio345390, radio4j, radio88,
          radioJ, radioL, resultView, rootLayout, scrollView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view; a missing R.id.scrollView gives a name ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
