/*
 * Gives typed, final access to the views of the fragment_maoding layout, built either by inflating
 * that layout or by binding a root that is already inflated. Both inflate methods inflate the
 * layout and then call bind, which is the only path to the private constructor. bind searches the
 * root for each required ID in turn. It either returns a fully filled instance or throws with the
 * name of the first ID it could not find. The root ConstraintLayout is reachable both through
 * getRoot and through rootLayout, which hold the same object.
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

import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.ResultView;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;

public final class FragmentMaodingBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, the same instance that bind also hands over as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchView chenSwitch;

  @NonNull
  public final StepperView d0;

  @NonNull
  public final RadioGroup gangRadioGroup;

  @NonNull
  public final TextView gangTip;

  /**
   * Typed as plain View, so bind only requires that some view carries this ID, whatever its class;
   * for the typed fields, a view of another class under the same ID fails at assignment with
   * ClassCastException.
   */
  @NonNull
  public final View holeStyleDivider;

  @NonNull
  public final RadioGroup holeStyleRadioGroup;

  @NonNull
  public final RadioGroup lajianRadioGroup;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final StepperView n;

  @NonNull
  public final View njianDivider;

  @NonNull
  public final RadioGroup njianRadioGroup;

  /**
   * The radio buttons are found by searching the whole root, not inside a particular RadioGroup,
   * so this binding does not record which group holds which button.
   */
  @NonNull
  public final RadioButton radio1j;

  @NonNull
  public final RadioButton radio235;

  @NonNull
  public final RadioButton radio2j;

  @NonNull
  public final RadioButton radio345;

  @NonNull
  public final RadioButton radio390;

  @NonNull
  public final RadioButton radio4j;

  @NonNull
  public final RadioButton radioJ;

  @NonNull
  public final RadioButton radioL;

  @NonNull
  public final RadioButton radiohole1;

  @NonNull
  public final RadioButton radiohole2;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchView shiSwitch;

  @NonNull
  public final StepperView t;

  /**
   * Private; every argument arrives from bind after its null check, so no field of a built
   * instance is ever null.
   */
  private FragmentMaodingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchView chenSwitch, @NonNull StepperView d0, @NonNull RadioGroup gangRadioGroup,
      @NonNull TextView gangTip, @NonNull View holeStyleDivider,
      @NonNull RadioGroup holeStyleRadioGroup, @NonNull RadioGroup lajianRadioGroup,
      @NonNull MyKeyboardView mkeyboard, @NonNull StepperView n, @NonNull View njianDivider,
      @NonNull RadioGroup njianRadioGroup, @NonNull RadioButton radio1j,
      @NonNull RadioButton radio235, @NonNull RadioButton radio2j, @NonNull RadioButton radio345,
      @NonNull RadioButton radio390, @NonNull RadioButton radio4j, @NonNull RadioButton radioJ,
      @NonNull RadioButton radioL, @NonNull RadioButton radiohole1, @NonNull RadioButton radiohole2,
      @NonNull ResultView resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull SwitchView shiSwitch, @NonNull StepperView t) {
    this.rootView = rootView;
    this.chenSwitch = chenSwitch;
    this.d0 = d0;
    this.gangRadioGroup = gangRadioGroup;
    this.gangTip = gangTip;
    this.holeStyleDivider = holeStyleDivider;
    this.holeStyleRadioGroup = holeStyleRadioGroup;
    this.lajianRadioGroup = lajianRadioGroup;
    this.mkeyboard = mkeyboard;
    this.n = n;
    this.njianDivider = njianDivider;
    this.njianRadioGroup = njianRadioGroup;
    this.radio1j = radio1j;
    this.radio235 = radio235;
    this.radio2j = radio2j;
    this.radio345 = radio345;
    this.radio390 = radio390;
    this.radio4j = radio4j;
    this.radioJ = radioJ;
    this.radioL = radioL;
    this.radiohole1 = radiohole1;
    this.radiohole2 = radiohole2;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.shiSwitch = shiSwitch;
    this.t = t;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaodingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params match it; false prevents the inflater from
    // attaching, and the attach happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_maoding, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly; the root is attached before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaodingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is set before every search, so a break leaves it holding the ID that failed; with two
    // views absent, say n and t, only n is reported, because it is checked first.
    missingId: {
      id = R.id.chenSwitch;
      SwitchView chenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chenSwitch == null) {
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

      id = R.id.holeStyleDivider;
      View holeStyleDivider = ViewBindings.findChildViewById(rootView, id);
      if (holeStyleDivider == null) {
        break missingId;
      }

      id = R.id.holeStyleRadioGroup;
      RadioGroup holeStyleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (holeStyleRadioGroup == null) {
        break missingId;
      }

      id = R.id.lajianRadioGroup;
      RadioGroup lajianRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lajianRadioGroup == null) {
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

      id = R.id.njianDivider;
      View njianDivider = ViewBindings.findChildViewById(rootView, id);
      if (njianDivider == null) {
        break missingId;
      }

      id = R.id.njianRadioGroup;
      RadioGroup njianRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (njianRadioGroup == null) {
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

      id = R.id.radio4j;
      RadioButton radio4j = ViewBindings.findChildViewById(rootView, id);
      if (radio4j == null) {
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

      id = R.id.radiohole1;
      RadioButton radiohole1 = ViewBindings.findChildViewById(rootView, id);
      if (radiohole1 == null) {
        break missingId;
      }

      id = R.id.radiohole2;
      RadioButton radiohole2 = ViewBindings.findChildViewById(rootView, id);
      if (radiohole2 == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Not searched for, because it is the root itself; it cannot trigger a break and does not
      // change id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shiSwitch;
      SwitchView shiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shiSwitch == null) {
        break missingId;
      }

      id = R.id.t;
      StepperView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast root and rootLayout are the same
      // object passed in two positions.
      return new FragmentMaodingBinding((ConstraintLayout) rootView, chenSwitch, d0, gangRadioGroup,
          gangTip, holeStyleDivider, holeStyleRadioGroup, lajianRadioGroup, mkeyboard, n,
          njianDivider, njianRadioGroup, radio1j, radio235, radio2j, radio345, radio390, radio4j,
          radioJ, radioL, radiohole1, radiohole2, resultView, rootLayout, scrollView, shiSwitch, t);
    }
    // Converts the failing numeric ID into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial or null binding, so callers never see a half-filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
