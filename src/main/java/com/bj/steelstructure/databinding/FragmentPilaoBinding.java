/*
 * Gives typed access to the views with ids that a screen needs from the fragment_pilao layout.
 * inflate builds the hierarchy with LayoutInflater and hands its root to bind. bind looks up each
 * required id below that root, casts the result to the field's type and passes every reference to
 * the private constructor. The fields are final and set once, so every binding refers to a single
 * hierarchy. If a required id is absent, bind stops at the first one in its lookup order and
 * throws instead of returning a partly filled binding.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class FragmentPilaoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy exactly as passed to bind; getRoot returns it, and rootLayout
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null after construction, because bind calls the constructor only
   * once every lookup has succeeded.
   */
  @NonNull
  public final MenuDownView af;

  @NonNull
  public final RadioGroup calZJRadioGroup;

  @NonNull
  public final StepperView d;

  @NonNull
  public final SwitchView dSwitch;

  @NonNull
  public final SwitchView diaoSwitch;

  @NonNull
  public final Button findButton;

  @NonNull
  public final RadioGroup hanjieSitRadioGroup;

  @NonNull
  public final StepperView maxYingli;

  @NonNull
  public final StepperView minYingli;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final StepperView n;

  @NonNull
  public final TextView n0Button;

  @NonNull
  public final TextView n1Button;

  @NonNull
  public final TextView n2Button;

  @NonNull
  public final TextView n3Button;

  @NonNull
  public final TextView n4Button;

  @NonNull
  public final LinearLayout nButtons;

  @NonNull
  public final RadioButton radioHanjie;

  @NonNull
  public final RadioButton radioJyingli;

  @NonNull
  public final RadioButton radioNohanjie;

  @NonNull
  public final RadioButton radioZyingli;

  @NonNull
  public final ResultView resultView;

  /**
   * Not found by id: bind casts the root view itself, so this and rootView are two references to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MenuDownView style;

  @NonNull
  public final StepperView t;

  @NonNull
  public final SwitchView tSwitch;

  /**
   * Private, so bind is the only way to build a binding; it stores the references as given and
   * checks nothing itself.
   */
  private FragmentPilaoBinding(@NonNull ConstraintLayout rootView, @NonNull MenuDownView af,
      @NonNull RadioGroup calZJRadioGroup, @NonNull StepperView d, @NonNull SwitchView dSwitch,
      @NonNull SwitchView diaoSwitch, @NonNull Button findButton,
      @NonNull RadioGroup hanjieSitRadioGroup, @NonNull StepperView maxYingli,
      @NonNull StepperView minYingli, @NonNull MyKeyboardView mkeyboard, @NonNull StepperView n,
      @NonNull TextView n0Button, @NonNull TextView n1Button, @NonNull TextView n2Button,
      @NonNull TextView n3Button, @NonNull TextView n4Button, @NonNull LinearLayout nButtons,
      @NonNull RadioButton radioHanjie, @NonNull RadioButton radioJyingli,
      @NonNull RadioButton radioNohanjie, @NonNull RadioButton radioZyingli,
      @NonNull ResultView resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull MenuDownView style, @NonNull StepperView t,
      @NonNull SwitchView tSwitch) {
    this.rootView = rootView;
    this.af = af;
    this.calZJRadioGroup = calZJRadioGroup;
    this.d = d;
    this.dSwitch = dSwitch;
    this.diaoSwitch = diaoSwitch;
    this.findButton = findButton;
    this.hanjieSitRadioGroup = hanjieSitRadioGroup;
    this.maxYingli = maxYingli;
    this.minYingli = minYingli;
    this.mkeyboard = mkeyboard;
    this.n = n;
    this.n0Button = n0Button;
    this.n1Button = n1Button;
    this.n2Button = n2Button;
    this.n3Button = n3Button;
    this.n4Button = n4Button;
    this.nButtons = nButtons;
    this.radioHanjie = radioHanjie;
    this.radioJyingli = radioJyingli;
    this.radioNohanjie = radioNohanjie;
    this.radioZyingli = radioZyingli;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.style = style;
    this.t = t;
    this.tSwitch = tSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPilaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPilaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; with true it
    // would return parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_pilao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the view stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPilaoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names exactly the view that was not found.
    int id;
    // Labeled block used as a single failure exit: a null lookup breaks to the code after the
    // block, while success returns from inside it.
    missingId: {
      id = R.id.af;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; a view with this id but an incompatible class throws ClassCastException here rather
      // than reaching the missing-id path.
      MenuDownView af = ViewBindings.findChildViewById(rootView, id);
      if (af == null) {
        break missingId;
      }

      id = R.id.calZJRadioGroup;
      RadioGroup calZJRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calZJRadioGroup == null) {
        break missingId;
      }

      id = R.id.d;
      StepperView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.dSwitch;
      SwitchView dSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dSwitch == null) {
        break missingId;
      }

      id = R.id.diaoSwitch;
      SwitchView diaoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (diaoSwitch == null) {
        break missingId;
      }

      id = R.id.findButton;
      Button findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      id = R.id.hanjieSitRadioGroup;
      RadioGroup hanjieSitRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (hanjieSitRadioGroup == null) {
        break missingId;
      }

      id = R.id.maxYingli;
      StepperView maxYingli = ViewBindings.findChildViewById(rootView, id);
      if (maxYingli == null) {
        break missingId;
      }

      id = R.id.minYingli;
      StepperView minYingli = ViewBindings.findChildViewById(rootView, id);
      if (minYingli == null) {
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

      id = R.id.n0Button;
      TextView n0Button = ViewBindings.findChildViewById(rootView, id);
      if (n0Button == null) {
        break missingId;
      }

      id = R.id.n1Button;
      TextView n1Button = ViewBindings.findChildViewById(rootView, id);
      if (n1Button == null) {
        break missingId;
      }

      id = R.id.n2Button;
      TextView n2Button = ViewBindings.findChildViewById(rootView, id);
      if (n2Button == null) {
        break missingId;
      }

      id = R.id.n3Button;
      TextView n3Button = ViewBindings.findChildViewById(rootView, id);
      if (n3Button == null) {
        break missingId;
      }

      id = R.id.n4Button;
      TextView n4Button = ViewBindings.findChildViewById(rootView, id);
      if (n4Button == null) {
        break missingId;
      }

      id = R.id.nButtons;
      LinearLayout nButtons = ViewBindings.findChildViewById(rootView, id);
      if (nButtons == null) {
        break missingId;
      }

      id = R.id.radioHanjie;
      RadioButton radioHanjie = ViewBindings.findChildViewById(rootView, id);
      if (radioHanjie == null) {
        break missingId;
      }

      id = R.id.radioJyingli;
      RadioButton radioJyingli = ViewBindings.findChildViewById(rootView, id);
      if (radioJyingli == null) {
        break missingId;
      }

      id = R.id.radioNohanjie;
      RadioButton radioNohanjie = ViewBindings.findChildViewById(rootView, id);
      if (radioNohanjie == null) {
        break missingId;
      }

      id = R.id.radioZyingli;
      RadioButton radioZyingli = ViewBindings.findChildViewById(rootView, id);
      if (radioZyingli == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // A root whose class is not ConstraintLayout throws ClassCastException here, before
      // scrollView, style, t and tSwitch are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.style;
      MenuDownView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.t;
      StepperView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tSwitch;
      SwitchView tSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tSwitch == null) {
        break missingId;
      }

      // Reached only after all 26 id lookups have returned views; the root is passed twice, as
      // rootView and as rootLayout.
      return new FragmentPilaoBinding((ConstraintLayout) rootView, af, calZJRadioGroup, d, dSwitch,
          diaoSwitch, findButton, hanjieSitRadioGroup, maxYingli, minYingli, mkeyboard, n, n0Button,
          n1Button, n2Button, n3Button, n4Button, nButtons, radioHanjie, radioJyingli,
          radioNohanjie, radioZyingli, resultView, rootLayout, scrollView, style, t, tSwitch);
    }
    // Example: if the layout had no view with id d, the lookups for af and calZJRadioGroup
    // succeed, id becomes R.id.d, the null check breaks out, and this line converts R.id.d to its
    // full resource name. Only the first missing id is reported, even when later ones are absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
