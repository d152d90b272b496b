/*
 * Binds the views of the fragment_bvst layout into one object of typed, final references, so
 * callers reach each control through a field instead of repeated id lookups. The inflate methods
 * build the view tree from the layout resource and pass its root to bind. bind looks up each
 * required child by id in a fixed order and either returns a fully populated binding or throws on
 * the first id it cannot find. Once built, the binding holds nothing beyond these references, and
 * all of them point into the single tree returned by getRoot.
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
import com.bj.steelstructure.ResultView2;
import com.bj.steelstructure.StepperView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; that path makes sure every field below was found in the tree.
 */
public final class FragmentBvstBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object as
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView b;

  @NonNull
  public final MenuDownView btGrade;

  @NonNull
  public final MenuDownView gangGrade;

  @NonNull
  public final StepperView max;

  @NonNull
  public final StepperView min;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final RadioButton radioL;

  @NonNull
  public final RadioButton radioYiyuan;

  @NonNull
  public final RadioButton radioZ;

  @NonNull
  public final RadioButton radiobiban;

  @NonNull
  public final RadioButton radiofuban;

  @NonNull
  public final RadioButton radiog;

  @NonNull
  public final RadioButton radioh;

  @NonNull
  public final RadioButton radiojinghou;

  @NonNull
  public final RadioButton radiox;

  @NonNull
  public final RadioButton radioyg;

  @NonNull
  public final ResultView2 resultView;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout, so this field and getRoot
   * return one and the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup sectionRadioGroup;

  @NonNull
  public final RadioGroup sitRadioGroup;

  @NonNull
  public final RadioGroup styleRadioGroup;

  @NonNull
  public final StepperView t;

  @NonNull
  public final TextView tip;

  /**
   * Stores the references exactly as bind found them, with no checks of its own. The argument
   * order must match the call at the end of bind: several parameters share a type, so a swapped
   * pair would still compile.
   */
  private FragmentBvstBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView b,
      @NonNull MenuDownView btGrade, @NonNull MenuDownView gangGrade, @NonNull StepperView max,
      @NonNull StepperView min, @NonNull MyKeyboardView mkeyboard, @NonNull RadioButton radioL,
      @NonNull RadioButton radioYiyuan, @NonNull RadioButton radioZ, @NonNull RadioButton radiobiban,
      @NonNull RadioButton radiofuban, @NonNull RadioButton radiog, @NonNull RadioButton radioh,
      @NonNull RadioButton radiojinghou, @NonNull RadioButton radiox, @NonNull RadioButton radioyg,
      @NonNull ResultView2 resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull RadioGroup sectionRadioGroup,
      @NonNull RadioGroup sitRadioGroup, @NonNull RadioGroup styleRadioGroup, @NonNull StepperView t,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.b = b;
    this.btGrade = btGrade;
    this.gangGrade = gangGrade;
    this.max = max;
    this.min = min;
    this.mkeyboard = mkeyboard;
    this.radioL = radioL;
    this.radioYiyuan = radioYiyuan;
    this.radioZ = radioZ;
    this.radiobiban = radiobiban;
    this.radiofuban = radiofuban;
    this.radiog = radiog;
    this.radioh = radioh;
    this.radiojinghou = radiojinghou;
    this.radiox = radiox;
    this.radioyg = radioyg;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.sectionRadioGroup = sectionRadioGroup;
    this.sitRadioGroup = sitRadioGroup;
    this.styleRadioGroup = styleRadioGroup;
    this.t = t;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBvstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned tree is detached and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBvstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout parameters for the root, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_bvst, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; otherwise this call throws a
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view can be reported while the root already sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBvstBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    // The labeled block is the single exit for failures. Each lookup stores its id in id before
    // searching, so when a break leaves the block, id names exactly the view that was absent. For
    // example, if b is found but btGrade is not, the block ends with id equal to R.id.btGrade and
    // the error names that entry.
    missingId: {
      id = R.id.b;
      StepperView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.btGrade;
      MenuDownView btGrade = ViewBindings.findChildViewById(rootView, id);
      if (btGrade == null) {
        break missingId;
      }

      id = R.id.gangGrade;
      MenuDownView gangGrade = ViewBindings.findChildViewById(rootView, id);
      if (gangGrade == null) {
        break missingId;
      }

      id = R.id.max;
      StepperView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      StepperView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.radioL;
      RadioButton radioL = ViewBindings.findChildViewById(rootView, id);
      if (radioL == null) {
        break missingId;
      }

      id = R.id.radioYiyuan;
      RadioButton radioYiyuan = ViewBindings.findChildViewById(rootView, id);
      if (radioYiyuan == null) {
        break missingId;
      }

      id = R.id.radioZ;
      RadioButton radioZ = ViewBindings.findChildViewById(rootView, id);
      if (radioZ == null) {
        break missingId;
      }

      id = R.id.radiobiban;
      RadioButton radiobiban = ViewBindings.findChildViewById(rootView, id);
      if (radiobiban == null) {
        break missingId;
      }

      id = R.id.radiofuban;
      RadioButton radiofuban = ViewBindings.findChildViewById(rootView, id);
      if (radiofuban == null) {
        break missingId;
      }

      id = R.id.radiog;
      RadioButton radiog = ViewBindings.findChildViewById(rootView, id);
      if (radiog == null) {
        break missingId;
      }

      id = R.id.radioh;
      RadioButton radioh = ViewBindings.findChildViewById(rootView, id);
      if (radioh == null) {
        break missingId;
      }

      id = R.id.radiojinghou;
      RadioButton radiojinghou = ViewBindings.findChildViewById(rootView, id);
      if (radiojinghou == null) {
        break missingId;
      }

      id = R.id.radiox;
      RadioButton radiox = ViewBindings.findChildViewById(rootView, id);
      if (radiox == null) {
        break missingId;
      }

      id = R.id.radioyg;
      RadioButton radioyg = ViewBindings.findChildViewById(rootView, id);
      if (radioyg == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView2 resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Sits between lookups to follow field order. If the root is not a ConstraintLayout this
      // cast throws ClassCastException, but only once every earlier lookup has succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionRadioGroup;
      RadioGroup sectionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionRadioGroup == null) {
        break missingId;
      }

      id = R.id.sitRadioGroup;
      RadioGroup sitRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sitRadioGroup == null) {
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

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so no field of the binding is ever null.
      return new FragmentBvstBinding((ConstraintLayout) rootView, b, btGrade, gangGrade, max, min,
          mkeyboard, radioL, radioYiyuan, radioZ, radiobiban, radiofuban, radiog, radioh,
          radiojinghou, radiox, radioyg, resultView, rootLayout, scrollView, sectionRadioGroup,
          sitRadioGroup, styleRadioGroup, t, tip);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view counts as a broken layout, not an optional control, so bind fails at once
    // instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
