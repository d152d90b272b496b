/*
 * Collects the controls of the fragment_djhanfeng layout into final typed fields, so callers work
 * with views directly rather than searching by id. Either inflate overload builds the tree from
 * the layout resource and hands its root to bind. bind resolves each required child id one after
 * another and passes the results to the private constructor. Any absent id ends bind with an
 * exception, so a caller gets every reference or none. The binding is immutable and shares nothing
 * beyond the view tree rooted at getRoot.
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
import com.bj.steelstructure.TuliView;

/**
 * Objects of this class are created only inside bind, so holding an instance implies the layout
 * contained every required id.
 */
public final class FragmentDjhanfengBinding implements ViewBinding {
  /**
   * Private root reference behind getRoot; bind stores the same cast object in rootLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView M;

  @NonNull
  public final StepperView N;

  @NonNull
  public final StepperView V;

  @NonNull
  public final SwitchView banSwitch;

  @NonNull
  public final RadioGroup calcuRadioGroup;

  @NonNull
  public final StepperView gama0;

  @NonNull
  public final MenuDownView gangGrade;

  @NonNull
  public final SwitchView gaokongSwitch;

  @NonNull
  public final RadioGroup gradeRadioGroup;

  @NonNull
  public final StepperView he;

  @NonNull
  public final RadioGroup layaRadioGroup;

  @NonNull
  public final StepperView lw;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radioChangdu;

  @NonNull
  public final RadioButton radioLi;

  @NonNull
  public final RadioButton radioQiangdu;

  @NonNull
  public final RadioButton radiola;

  @NonNull
  public final RadioButton radiowj;

  @NonNull
  public final RadioButton radioya;

  @NonNull
  public final ResultView resultView;

  /**
   * Same view as the private root, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StepperView seita;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TuliView tuliView;

  /**
   * Only assigns fields. Many parameters share the StepperView and RadioButton types, so the order
   * here and in the call at the end of bind must stay aligned or views would silently land in the
   * wrong fields.
   */
  private FragmentDjhanfengBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView M,
      @NonNull StepperView N, @NonNull StepperView V, @NonNull SwitchView banSwitch,
      @NonNull RadioGroup calcuRadioGroup, @NonNull StepperView gama0,
      @NonNull MenuDownView gangGrade, @NonNull SwitchView gaokongSwitch,
      @NonNull RadioGroup gradeRadioGroup, @NonNull StepperView he,
      @NonNull RadioGroup layaRadioGroup, @NonNull StepperView lw, @NonNull MyKeyboardView mkeyboard,
      @NonNull RadioButton radio12, @NonNull RadioButton radio3, @NonNull RadioButton radioChangdu,
      @NonNull RadioButton radioLi, @NonNull RadioButton radioQiangdu, @NonNull RadioButton radiola,
      @NonNull RadioButton radiowj, @NonNull RadioButton radioya, @NonNull ResultView resultView,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull StepperView seita, @NonNull TextView textView6, @NonNull TuliView tuliView) {
    this.rootView = rootView;
    this.M = M;
    this.N = N;
    this.V = V;
    this.banSwitch = banSwitch;
    this.calcuRadioGroup = calcuRadioGroup;
    this.gama0 = gama0;
    this.gangGrade = gangGrade;
    this.gaokongSwitch = gaokongSwitch;
    this.gradeRadioGroup = gradeRadioGroup;
    this.he = he;
    this.layaRadioGroup = layaRadioGroup;
    this.lw = lw;
    this.mkeyboard = mkeyboard;
    this.radio12 = radio12;
    this.radio3 = radio3;
    this.radioChangdu = radioChangdu;
    this.radioLi = radioLi;
    this.radioQiangdu = radioQiangdu;
    this.radiola = radiola;
    this.radiowj = radiowj;
    this.radioya = radioya;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.seita = seita;
    this.textView6 = textView6;
    this.tuliView = tuliView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the caller the top of the tree, for example for a fragment to return as its content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentDjhanfengBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the result is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjhanfengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when present, only shapes the root's
    // layout parameters; adding the view is a separate step below.
    View root = inflater.inflate(R.layout.fragment_djhanfeng, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException,
      // since inflate never checks the pair.
      parent.addView(root);
    }
    // Returns whatever bind produces, so the exception for a missing id also propagates out of
    // inflate.
    return bind(root);
  }

  @NonNull
  public static FragmentDjhanfengBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    // Breaking out of this block skips the return and lands on the error path with id still
    // holding the last id searched. For instance, if M, N and V are all present but banSwitch is
    // absent, id equals R.id.banSwitch when the block ends.
    missingId: {
      // Assigning id before each search is what lets the shared error path report the right view;
      // reordering the assignment after the search would name the previous id instead.
      id = R.id.M;
      StepperView M = ViewBindings.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }

      id = R.id.N;
      StepperView N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = R.id.V;
      StepperView V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = R.id.banSwitch;
      SwitchView banSwitch = ViewBindings.findChildViewById(rootView, id);
      if (banSwitch == null) {
        break missingId;
      }

      id = R.id.calcuRadioGroup;
      RadioGroup calcuRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calcuRadioGroup == null) {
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

      id = R.id.gradeRadioGroup;
      RadioGroup gradeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gradeRadioGroup == null) {
        break missingId;
      }

      id = R.id.he;
      StepperView he = ViewBindings.findChildViewById(rootView, id);
      if (he == null) {
        break missingId;
      }

      id = R.id.layaRadioGroup;
      RadioGroup layaRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (layaRadioGroup == null) {
        break missingId;
      }

      id = R.id.lw;
      StepperView lw = ViewBindings.findChildViewById(rootView, id);
      if (lw == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.radio12;
      RadioButton radio12 = ViewBindings.findChildViewById(rootView, id);
      if (radio12 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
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

      id = R.id.radiola;
      RadioButton radiola = ViewBindings.findChildViewById(rootView, id);
      if (radiola == null) {
        break missingId;
      }

      id = R.id.radiowj;
      RadioButton radiowj = ViewBindings.findChildViewById(rootView, id);
      if (radiowj == null) {
        break missingId;
      }

      id = R.id.radioya;
      RadioButton radioya = ViewBindings.findChildViewById(rootView, id);
      if (radioya == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // If the root is some other view type, this cast throws ClassCastException, but only after
      // every earlier lookup succeeded; an earlier missing id is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seita;
      StepperView seita = ViewBindings.findChildViewById(rootView, id);
      if (seita == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tuliView;
      TuliView tuliView = ViewBindings.findChildViewById(rootView, id);
      if (tuliView == null) {
        break missingId;
      }

      // Only runs once all lookups returned non-null, matching the non-null annotations on every
      // field.
      return new FragmentDjhanfengBinding((ConstraintLayout) rootView, M, N, V, banSwitch,
          calcuRadioGroup, gama0, gangGrade, gaokongSwitch, gradeRadioGroup, he, layaRadioGroup, lw,
          mkeyboard, radio12, radio3, radioChangdu, radioLi, radioQiangdu, radiola, radiowj, radioya,
          resultView, rootLayout, scrollView, seita, textView6, tuliView);
    }
    // Resolves the failing numeric id to its resource name so the exception text is readable
    // without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails hard instead of returning null, so callers never need to check the binding or its
    // fields for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
