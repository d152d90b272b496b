/*
 * Binds the views of the fragment_liangzhu layout into typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every child by its ID and stops at the first one that is missing. Only when all are found
 * does it call the private constructor, so a built object holds a non-null reference in every
 * field. The root view is exposed twice, through getRoot and through rootLayout, which refer to
 * the same ConstraintLayout.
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
import com.bj.steelstructure.SteelSelectView;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;
import com.bj.steelstructure.TuliView;

public final class FragmentLiangzhuBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; bind stores this same object in rootLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView Mb1;

  @NonNull
  public final StepperView Mb2;

  @NonNull
  public final StepperView N;

  @NonNull
  public final SwitchView danceng;

  @NonNull
  public final StepperView gama0;

  @NonNull
  public final MenuDownView gangGradeLiang;

  @NonNull
  public final MenuDownView gangGradeZhu;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final SwitchView naf;

  @NonNull
  public final RadioButton radioyi;

  @NonNull
  public final RadioButton radioyu;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup sitRadioGroup;

  @NonNull
  public final SteelSelectView steelSelectViewLiang;

  @NonNull
  public final SteelSelectView steelSelectViewZhu;

  @NonNull
  public final TuliView tuliView;

  /**
   * Private, so the only way to build an instance is bind, which has already checked every
   * argument for null.
   */
  private FragmentLiangzhuBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView Mb1,
      @NonNull StepperView Mb2, @NonNull StepperView N, @NonNull SwitchView danceng,
      @NonNull StepperView gama0, @NonNull MenuDownView gangGradeLiang,
      @NonNull MenuDownView gangGradeZhu, @NonNull MyKeyboardView mkeyboard,
      @NonNull SwitchView naf, @NonNull RadioButton radioyi, @NonNull RadioButton radioyu,
      @NonNull ResultView resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull RadioGroup sitRadioGroup,
      @NonNull SteelSelectView steelSelectViewLiang, @NonNull SteelSelectView steelSelectViewZhu,
      @NonNull TuliView tuliView) {
    this.rootView = rootView;
    this.Mb1 = Mb1;
    this.Mb2 = Mb2;
    this.N = N;
    this.danceng = danceng;
    this.gama0 = gama0;
    this.gangGradeLiang = gangGradeLiang;
    this.gangGradeZhu = gangGradeZhu;
    this.mkeyboard = mkeyboard;
    this.naf = naf;
    this.radioyi = radioyi;
    this.radioyu = radioyu;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.sitRadioGroup = sitRadioGroup;
    this.steelSelectViewLiang = steelSelectViewLiang;
    this.steelSelectViewZhu = steelSelectViewZhu;
    this.tuliView = tuliView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiangzhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiangzhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps it from attaching; attaching is done below instead.
    View root = inflater.inflate(R.layout.fragment_liangzhu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent, because the
      // call is made on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiangzhuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup assigns id before searching, so after a break id still names the view that was
    // not found; if several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.Mb1;
      StepperView Mb1 = ViewBindings.findChildViewById(rootView, id);
      if (Mb1 == null) {
        break missingId;
      }

      id = R.id.Mb2;
      StepperView Mb2 = ViewBindings.findChildViewById(rootView, id);
      if (Mb2 == null) {
        break missingId;
      }

      id = R.id.N;
      StepperView N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = R.id.danceng;
      SwitchView danceng = ViewBindings.findChildViewById(rootView, id);
      if (danceng == null) {
        break missingId;
      }

      id = R.id.gama0;
      StepperView gama0 = ViewBindings.findChildViewById(rootView, id);
      if (gama0 == null) {
        break missingId;
      }

      id = R.id.gangGradeLiang;
      MenuDownView gangGradeLiang = ViewBindings.findChildViewById(rootView, id);
      if (gangGradeLiang == null) {
        break missingId;
      }

      id = R.id.gangGradeZhu;
      MenuDownView gangGradeZhu = ViewBindings.findChildViewById(rootView, id);
      if (gangGradeZhu == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.naf;
      SwitchView naf = ViewBindings.findChildViewById(rootView, id);
      if (naf == null) {
        break missingId;
      }

      id = R.id.radioyi;
      RadioButton radioyi = ViewBindings.findChildViewById(rootView, id);
      if (radioyi == null) {
        break missingId;
      }

      id = R.id.radioyu;
      RadioButton radioyu = ViewBindings.findChildViewById(rootView, id);
      if (radioyu == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be the missing view and
      // id is not updated for it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sitRadioGroup;
      RadioGroup sitRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sitRadioGroup == null) {
        break missingId;
      }

      id = R.id.steelSelectViewLiang;
      SteelSelectView steelSelectViewLiang = ViewBindings.findChildViewById(rootView, id);
      if (steelSelectViewLiang == null) {
        break missingId;
      }

      id = R.id.steelSelectViewZhu;
      SteelSelectView steelSelectViewZhu = ViewBindings.findChildViewById(rootView, id);
      if (steelSelectViewZhu == null) {
        break missingId;
      }

      id = R.id.tuliView;
      TuliView tuliView = ViewBindings.findChildViewById(rootView, id);
      if (tuliView == null) {
        break missingId;
      }

      return new FragmentLiangzhuBinding((ConstraintLayout) rootView, Mb1, Mb2, N, danceng, gama0,
          gangGradeLiang, gangGradeZhu, mkeyboard, naf, radioyi, radioyu, resultView, rootLayout,
          scrollView, sitRadioGroup, steelSelectViewLiang, steelSelectViewZhu, tuliView);
    }
    // Reached only after a break; turns the numeric ID into its full resource name, in the
    // package:type/entry form that Resources returns, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a complete binding or an exception
    // naming the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
