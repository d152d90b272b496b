/*
 * Binds the views of the fragment_zheshuan layout to typed, non-null fields. inflate creates the
 * view tree from that layout and hands its root to bind. bind finds sixteen children by id in a
 * fixed order and uses the root itself as rootLayout. It either builds the binding or throws a
 * NullPointerException that names the first missing id. The binding object only holds references;
 * callers read the public fields and show getRoot.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.InputSelectView;
import com.bj.steelstructure.MenuDownView;
import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.ResultView;
import com.bj.steelstructure.SteelSelectView;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;

public final class FragmentZheshuanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView F;

  /**
   * IR is the only InputSelectView in this layout, so its lookup fails if a view with that id has
   * another class.
   */
  @NonNull
  public final InputSelectView IR;

  @NonNull
  public final StepperView M;

  @NonNull
  public final StepperView V;

  @NonNull
  public final View divider2;

  @NonNull
  public final StepperView gama0;

  @NonNull
  public final MenuDownView gangGrade;

  @NonNull
  public final StepperView jingXishu;

  @NonNull
  public final SwitchView jishuanJubu;

  @NonNull
  public final SwitchView jishuanZheshuan;

  @NonNull
  public final SwitchView layingli;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SteelSelectView steelSelectView;

  @NonNull
  public final SwitchView zhongji;

  /**
   * Private, so instances exist only after bind has confirmed all sixteen lookups; the references
   * are stored without further checks.
   */
  private FragmentZheshuanBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView F,
      @NonNull InputSelectView IR, @NonNull StepperView M, @NonNull StepperView V,
      @NonNull View divider2, @NonNull StepperView gama0, @NonNull MenuDownView gangGrade,
      @NonNull StepperView jingXishu, @NonNull SwitchView jishuanJubu,
      @NonNull SwitchView jishuanZheshuan, @NonNull SwitchView layingli,
      @NonNull MyKeyboardView mkeyboard, @NonNull ResultView resultView,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull SteelSelectView steelSelectView, @NonNull SwitchView zhongji) {
    this.rootView = rootView;
    this.F = F;
    this.IR = IR;
    this.M = M;
    this.V = V;
    this.divider2 = divider2;
    this.gama0 = gama0;
    this.gangGrade = gangGrade;
    this.jingXishu = jingXishu;
    this.jishuanJubu = jishuanJubu;
    this.jishuanZheshuan = jishuanZheshuan;
    this.layingli = layingli;
    this.mkeyboard = mkeyboard;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.steelSelectView = steelSelectView;
    this.zhongji = zhongji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZheshuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params and
    // must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZheshuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and the
    // addView below does the attaching. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_zheshuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZheshuanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each search, the break carries the failing id out. For
    // example, with F present but IR absent, id is R.id.IR when the block exits, and M onward are
    // not searched.
    missingId: {
      id = R.id.F;
      // The generic findChildViewById result is cast by this typed assignment, so a view with id F
      // that is not a StepperView throws ClassCastException instead of the missing-view error.
      StepperView F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = R.id.IR;
      InputSelectView IR = ViewBindings.findChildViewById(rootView, id);
      if (IR == null) {
        break missingId;
      }

      id = R.id.M;
      StepperView M = ViewBindings.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }

      id = R.id.V;
      StepperView V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      id = R.id.jingXishu;
      StepperView jingXishu = ViewBindings.findChildViewById(rootView, id);
      if (jingXishu == null) {
        break missingId;
      }

      id = R.id.jishuanJubu;
      SwitchView jishuanJubu = ViewBindings.findChildViewById(rootView, id);
      if (jishuanJubu == null) {
        break missingId;
      }

      id = R.id.jishuanZheshuan;
      SwitchView jishuanZheshuan = ViewBindings.findChildViewById(rootView, id);
      if (jishuanZheshuan == null) {
        break missingId;
      }

      id = R.id.layingli;
      SwitchView layingli = ViewBindings.findChildViewById(rootView, id);
      if (layingli == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast and reused, so rootView and rootLayout are one
      // object, and a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.zhongji;
      SwitchView zhongji = ViewBindings.findChildViewById(rootView, id);
      if (zhongji == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded, so every field is non-null.
      return new FragmentZheshuanBinding((ConstraintLayout) rootView, F, IR, M, V, divider2, gama0,
          gangGrade, jingXishu, jishuanJubu, jishuanZheshuan, layingli, mkeyboard, resultView,
          rootLayout, scrollView, steelSelectView, zhongji);
    }
    // getResourceName turns id into its package:type/entry name, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
