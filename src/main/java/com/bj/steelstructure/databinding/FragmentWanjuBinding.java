/*
 * Binds the views of the fragment_wanju layout to typed, non-null fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order, then either builds the binding or throws, naming the first id it could not find.
 * The constructor only stores references, so a binding exists only once all fourteen looked-up
 * views were found. getRoot returns the root ConstraintLayout, which is also exposed as
 * rootLayout.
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

import com.bj.steelstructure.MenuDownView;
import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.ResultView;
import com.bj.steelstructure.SteelSelectView;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;

public final class FragmentWanjuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView Mx;

  @NonNull
  public final StepperView My;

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
  public final SwitchView jishuanM;

  @NonNull
  public final SwitchView jishuanQ;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final SwitchView pilao;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SteelSelectView steelSelectView;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null;
   * the constructor stores each view as given, with no further checks.
   */
  private FragmentWanjuBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView Mx,
      @NonNull StepperView My, @NonNull StepperView V, @NonNull View divider2,
      @NonNull StepperView gama0, @NonNull MenuDownView gangGrade, @NonNull StepperView jingXishu,
      @NonNull SwitchView jishuanM, @NonNull SwitchView jishuanQ,
      @NonNull MyKeyboardView mkeyboard, @NonNull SwitchView pilao, @NonNull ResultView resultView,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull SteelSelectView steelSelectView) {
    this.rootView = rootView;
    this.Mx = Mx;
    this.My = My;
    this.V = V;
    this.divider2 = divider2;
    this.gama0 = gama0;
    this.gangGrade = gangGrade;
    this.jingXishu = jingXishu;
    this.jishuanM = jishuanM;
    this.jishuanQ = jishuanQ;
    this.mkeyboard = mkeyboard;
    this.pilao = pilao;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.steelSelectView = steelSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWanjuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent's layout params and is not
    // attached anywhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWanjuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout params;
    // attaching happens below with addView. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wanju, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWanjuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view not found. For
    // example, if Mx and My are found but V is not, the block exits with id equal to R.id.V and no
    // later view is searched.
    missingId: {
      id = R.id.Mx;
      StepperView Mx = ViewBindings.findChildViewById(rootView, id);
      if (Mx == null) {
        break missingId;
      }

      id = R.id.My;
      StepperView My = ViewBindings.findChildViewById(rootView, id);
      if (My == null) {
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

      id = R.id.jishuanM;
      SwitchView jishuanM = ViewBindings.findChildViewById(rootView, id);
      if (jishuanM == null) {
        break missingId;
      }

      id = R.id.jishuanQ;
      SwitchView jishuanQ = ViewBindings.findChildViewById(rootView, id);
      if (jishuanQ == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.pilao;
      SwitchView pilao = ViewBindings.findChildViewById(rootView, id);
      if (pilao == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // The root itself is not searched for by id; it is cast directly and reused as rootLayout,
      // so rootView and rootLayout refer to one object.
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

      // Reached only when every lookup succeeded, so every field of the new binding is non-null.
      return new FragmentWanjuBinding((ConstraintLayout) rootView, Mx, My, V, divider2, gama0,
          gangGrade, jingXishu, jishuanM, jishuanQ, mkeyboard, pilao, resultView, rootLayout,
          scrollView, steelSelectView);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // package and entry of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
