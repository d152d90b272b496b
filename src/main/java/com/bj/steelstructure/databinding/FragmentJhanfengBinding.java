/*
 * Gives typed access to the views of the fragment_jhanfeng layout, mostly input steppers,
 * switches, radio groups and their buttons, a keyboard view, and a result view. Inflating goes
 * through bind, which checks each required ID in a fixed order. It throws a NullPointerException
 * naming the first one absent, and builds an instance only when all are found. The instance stores
 * each view in a public final field and returns the bound root from getRoot. The same root is also
 * kept in rootLayout.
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

import com.bj.steelstructure.MenuDownView;
import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.ResultView;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;
import com.bj.steelstructure.TuliView;

/**
 * All view fields are assigned once by the private constructor. Because bind checks every ID
 * first, none of them is ever null on a returned instance.
 */
public final class FragmentJhanfengBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; the same object as rootLayout and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView N;

  @NonNull
  public final StepperView alpha;

  @NonNull
  public final StepperView b12;

  /**
   * Typed as plain View, so any view class the layout uses for this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bianView;

  @NonNull
  public final RadioGroup calcuRadioGroup;

  @NonNull
  public final SwitchView dongliSwitch;

  @NonNull
  public final StepperView gama0;

  @NonNull
  public final MenuDownView gangGrade;

  @NonNull
  public final SwitchView gaokongSwitch;

  @NonNull
  public final RadioGroup hantiaoRadioGroup;

  @NonNull
  public final StepperView hf;

  @NonNull
  public final StepperView l;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radioCe;

  @NonNull
  public final RadioButton radioChangdu;

  @NonNull
  public final RadioButton radioLi;

  @NonNull
  public final RadioButton radioQiangdu;

  @NonNull
  public final RadioButton radioXiejiao;

  @NonNull
  public final RadioButton radioZheng;

  @NonNull
  public final RadioButton radioZhijiao;

  @NonNull
  public final ResultView resultView;

  /**
   * Filled from the root itself rather than by ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TuliView tuliView;

  @NonNull
  public final RadioGroup zcRadioGroup;

  @NonNull
  public final RadioGroup zxRadioGroup;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   * Many parameters share a type (StepperView, RadioGroup, RadioButton), so the argument order in
   * bind must match this list exactly; a swap compiles but binds the wrong view to a field.
   */
  private FragmentJhanfengBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView N,
      @NonNull StepperView alpha, @NonNull StepperView b12, @NonNull View bianView,
      @NonNull RadioGroup calcuRadioGroup, @NonNull SwitchView dongliSwitch,
      @NonNull StepperView gama0, @NonNull MenuDownView gangGrade,
      @NonNull SwitchView gaokongSwitch, @NonNull RadioGroup hantiaoRadioGroup,
      @NonNull StepperView hf, @NonNull StepperView l, @NonNull MyKeyboardView mkeyboard,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radioCe,
      @NonNull RadioButton radioChangdu, @NonNull RadioButton radioLi,
      @NonNull RadioButton radioQiangdu, @NonNull RadioButton radioXiejiao,
      @NonNull RadioButton radioZheng, @NonNull RadioButton radioZhijiao,
      @NonNull ResultView resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull TuliView tuliView,
      @NonNull RadioGroup zcRadioGroup, @NonNull RadioGroup zxRadioGroup) {
    this.rootView = rootView;
    this.N = N;
    this.alpha = alpha;
    this.b12 = b12;
    this.bianView = bianView;
    this.calcuRadioGroup = calcuRadioGroup;
    this.dongliSwitch = dongliSwitch;
    this.gama0 = gama0;
    this.gangGrade = gangGrade;
    this.gaokongSwitch = gaokongSwitch;
    this.hantiaoRadioGroup = hantiaoRadioGroup;
    this.hf = hf;
    this.l = l;
    this.mkeyboard = mkeyboard;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioCe = radioCe;
    this.radioChangdu = radioChangdu;
    this.radioLi = radioLi;
    this.radioQiangdu = radioQiangdu;
    this.radioXiejiao = radioXiejiao;
    this.radioZheng = radioZheng;
    this.radioZhijiao = radioZhijiao;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tuliView = tuliView;
    this.zcRadioGroup = zcRadioGroup;
    this.zxRadioGroup = zxRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentJhanfengBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters from the XML
    // are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJhanfengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout's own root, which bind
    // expects, rather than the parent that attaching would return. A non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_jhanfeng, parent, false);
    // Attaching is done here instead, so passing true requires a non-null parent because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before bind, so a missing required view throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentJhanfengBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its ID.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id holding exactly the ID
    // that failed, and only that one is reported. For example, if everything up to hf is found but
    // l is missing, the error names R.id.l, and mkeyboard and the later views are never looked up.
    missingId: {
      id = R.id.N;
      // The generic lookup casts to the declared type on assignment, so a view with this ID but
      // another class fails with a ClassCastException rather than the missing-view error.
      StepperView N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = R.id.alpha;
      StepperView alpha = ViewBindings.findChildViewById(rootView, id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.b12;
      StepperView b12 = ViewBindings.findChildViewById(rootView, id);
      if (b12 == null) {
        break missingId;
      }

      id = R.id.bianView;
      View bianView = ViewBindings.findChildViewById(rootView, id);
      if (bianView == null) {
        break missingId;
      }

      id = R.id.calcuRadioGroup;
      RadioGroup calcuRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calcuRadioGroup == null) {
        break missingId;
      }

      id = R.id.dongliSwitch;
      SwitchView dongliSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dongliSwitch == null) {
        break missingId;
      }

      id = R.id.gama0;
      StepperView gama0 = ViewBindings.findChildViewById(rootView, id);
      if (gama0 == null) {
        break missingId;
      }

      id = R.id.gangGrade;
      MenuDownView gangGrade = ViewBindings.findChildViewById(rootView, id);
      if (gangGrade == null) {
        break missingId;
      }

      id = R.id.gaokongSwitch;
      SwitchView gaokongSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gaokongSwitch == null) {
        break missingId;
      }

      id = R.id.hantiaoRadioGroup;
      RadioGroup hantiaoRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (hantiaoRadioGroup == null) {
        break missingId;
      }

      id = R.id.hf;
      StepperView hf = ViewBindings.findChildViewById(rootView, id);
      if (hf == null) {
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

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioCe;
      RadioButton radioCe = ViewBindings.findChildViewById(rootView, id);
      if (radioCe == null) {
        break missingId;
      }

      id = R.id.radioChangdu;
      RadioButton radioChangdu = ViewBindings.findChildViewById(rootView, id);
      if (radioChangdu == null) {
        break missingId;
      }

      id = R.id.radioLi;
      RadioButton radioLi = ViewBindings.findChildViewById(rootView, id);
      if (radioLi == null) {
        break missingId;
      }

      id = R.id.radioQiangdu;
      RadioButton radioQiangdu = ViewBindings.findChildViewById(rootView, id);
      if (radioQiangdu == null) {
        break missingId;
      }

      id = R.id.radioXiejiao;
      RadioButton radioXiejiao = ViewBindings.findChildViewById(rootView, id);
      if (radioXiejiao == null) {
        break missingId;
      }

      id = R.id.radioZheng;
      RadioButton radioZheng = ViewBindings.findChildViewById(rootView, id);
      if (radioZheng == null) {
        break missingId;
      }

      id = R.id.radioZhijiao;
      RadioButton radioZhijiao = ViewBindings.findChildViewById(rootView, id);
      if (radioZhijiao == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // No lookup for this one: the root is cast directly. A root that is not a ConstraintLayout
      // throws a ClassCastException here, before scrollView, tuliView, zcRadioGroup and
      // zxRadioGroup are checked. In that case a missing view among those four would not be the
      // error reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tuliView;
      TuliView tuliView = ViewBindings.findChildViewById(rootView, id);
      if (tuliView == null) {
        break missingId;
      }

      id = R.id.zcRadioGroup;
      RadioGroup zcRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (zcRadioGroup == null) {
        break missingId;
      }

      id = R.id.zxRadioGroup;
      RadioGroup zxRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (zxRadioGroup == null) {
        break missingId;
      }

      // Reached only if none of the lookups broke out; rootView and rootLayout passed here are the
      // same object.
      return new FragmentJhanfengBinding((ConstraintLayout) rootView, N, alpha, b12, bianView,
          calcuRadioGroup, dongliSwitch, gama0, gangGrade, gaokongSwitch, hantiaoRadioGroup, hf, l,
          mkeyboard, radio0, radio1, radioCe, radioChangdu, radioLi, radioQiangdu, radioXiejiao,
          radioZheng, radioZhijiao, resultView, rootLayout, scrollView, tuliView, zcRadioGroup,
          zxRadioGroup);
    }
    // Converts the failed numeric ID into its package:type/entry resource name, so the message
    // shows which view is missing; a missing R.id.tuliView gives a name ending in id/tuliView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
