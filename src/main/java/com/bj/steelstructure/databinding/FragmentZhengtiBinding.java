/*
 * Binds the views of the fragment_zhengti layout to typed, non-null fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind searches the root's children for
 * twenty-one ids in a fixed order and uses the root itself as rootLayout. It either builds the
 * binding or throws, naming the first id it failed to find. Callers reach the views through the
 * public fields and attach or return getRoot as the screen's content.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.bj.steelstructure.SteelSelectView;
import com.bj.steelstructure.StepperView;

public final class FragmentZhengtiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView Mx;

  @NonNull
  public final StepperView My;

  /**
   * Both RadioGroup fields are found by their own ids, independently of the four RadioButton
   * fields, which bind looks up by id anywhere below the root.
   */
  @NonNull
  public final RadioGroup beamRadioGroup;

  @NonNull
  public final RadioGroup calcuRadioGroup;

  @NonNull
  public final View divider2;

  @NonNull
  public final StepperView gama0;

  @NonNull
  public final MenuDownView gangGrade;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final StepperView l1;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final RadioButton radioJian;

  @NonNull
  public final RadioButton radioLi;

  @NonNull
  public final RadioButton radioXuan;

  @NonNull
  public final RadioButton radioYingli;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sitImage;

  @NonNull
  public final TextView sitText;

  @NonNull
  public final LinearLayout sitView;

  @NonNull
  public final SteelSelectView steelSelectView;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so a binding is created only by bind after all twenty-one lookups succeeded; it just
   * stores the references, in the same order as the parameters.
   */
  private FragmentZhengtiBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView Mx,
      @NonNull StepperView My, @NonNull RadioGroup beamRadioGroup,
      @NonNull RadioGroup calcuRadioGroup, @NonNull View divider2, @NonNull StepperView gama0,
      @NonNull MenuDownView gangGrade, @NonNull ImageView imageView4, @NonNull StepperView l1,
      @NonNull MyKeyboardView mkeyboard, @NonNull RadioButton radioJian,
      @NonNull RadioButton radioLi, @NonNull RadioButton radioXuan,
      @NonNull RadioButton radioYingli, @NonNull ResultView resultView,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull ImageView sitImage, @NonNull TextView sitText, @NonNull LinearLayout sitView,
      @NonNull SteelSelectView steelSelectView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.Mx = Mx;
    this.My = My;
    this.beamRadioGroup = beamRadioGroup;
    this.calcuRadioGroup = calcuRadioGroup;
    this.divider2 = divider2;
    this.gama0 = gama0;
    this.gangGrade = gangGrade;
    this.imageView4 = imageView4;
    this.l1 = l1;
    this.mkeyboard = mkeyboard;
    this.radioJian = radioJian;
    this.radioLi = radioLi;
    this.radioXuan = radioXuan;
    this.radioYingli = radioYingli;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.sitImage = sitImage;
    this.sitText = sitText;
    this.sitView = sitView;
    this.steelSelectView = steelSelectView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhengtiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a parent's layout params and stays
    // unattached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhengtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params; attachment,
    // if requested, is done by the addView below. attachToParent set to true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_zhengti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhengtiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. For example, if both radioLi and textView3
    // are absent, the block breaks at radioLi with id equal to R.id.radioLi, and textView3 is
    // never searched.
    missingId: {
      id = R.id.Mx;
      // findChildViewById is generic, so assigning to a typed local casts the result; a view with
      // this id but of another class throws ClassCastException here rather than the missing-view
      // error.
      StepperView Mx = ViewBindings.findChildViewById(rootView, id);
      if (Mx == null) {
        break missingId;
      }

      id = R.id.My;
      StepperView My = ViewBindings.findChildViewById(rootView, id);
      if (My == null) {
        break missingId;
      }

      id = R.id.beamRadioGroup;
      RadioGroup beamRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (beamRadioGroup == null) {
        break missingId;
      }

      id = R.id.calcuRadioGroup;
      RadioGroup calcuRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calcuRadioGroup == null) {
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.l1;
      StepperView l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      // The four RadioButton lookups run one after another; only the first absent button is
      // reported.
      id = R.id.radioJian;
      RadioButton radioJian = ViewBindings.findChildViewById(rootView, id);
      if (radioJian == null) {
        break missingId;
      }

      id = R.id.radioLi;
      RadioButton radioLi = ViewBindings.findChildViewById(rootView, id);
      if (radioLi == null) {
        break missingId;
      }

      id = R.id.radioXuan;
      RadioButton radioXuan = ViewBindings.findChildViewById(rootView, id);
      if (radioXuan == null) {
        break missingId;
      }

      id = R.id.radioYingli;
      RadioButton radioYingli = ViewBindings.findChildViewById(rootView, id);
      if (radioYingli == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for by id; a root that is not a
      // ConstraintLayout would throw ClassCastException at this cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sitImage;
      ImageView sitImage = ViewBindings.findChildViewById(rootView, id);
      if (sitImage == null) {
        break missingId;
      }

      id = R.id.sitText;
      TextView sitText = ViewBindings.findChildViewById(rootView, id);
      if (sitText == null) {
        break missingId;
      }

      id = R.id.sitView;
      LinearLayout sitView = ViewBindings.findChildViewById(rootView, id);
      if (sitView == null) {
        break missingId;
      }

      id = R.id.steelSelectView;
      SteelSelectView steelSelectView = ViewBindings.findChildViewById(rootView, id);
      if (steelSelectView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null.
      return new FragmentZhengtiBinding((ConstraintLayout) rootView, Mx, My, beamRadioGroup,
          calcuRadioGroup, divider2, gama0, gangGrade, imageView4, l1, mkeyboard, radioJian,
          radioLi, radioXuan, radioYingli, resultView, rootLayout, scrollView, sitImage, sitText,
          sitView, steelSelectView, textView3);
    }
    // getResourceName yields the package:type/entry form of id, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
