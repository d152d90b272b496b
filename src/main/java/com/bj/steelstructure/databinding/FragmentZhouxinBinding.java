/*
 * Wraps the view tree inflated from the fragment_zhouxin layout and keeps typed references to its
 * controls: five StepperView inputs, a MenuDownView, four RadioGroups with ten RadioButtons, a
 * plain View named bianView, a keyboard, a ResultView, a SteelSelectView and a ScrollView. Callers
 * create an instance with one of the two inflate methods, or with bind for a tree that has already
 * been inflated; both inflate paths end in bind. bind resolves each child by resource ID in a
 * fixed order and throws NullPointerException naming the first ID it cannot find. As a result, a
 * successfully returned binding has every field non-null and belongs to exactly one view tree.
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

/**
 * All references are final and assigned only by the private constructor, so a binding instance
 * never points at views from two different trees.
 */
public final class FragmentZhouxinBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the same cast root object here and into rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperView N;

  @NonNull
  public final RadioGroup bianRadioGroup;

  /**
   * Typed as plain View, so bind accepts any widget with this ID; callers that need a specific
   * subclass must cast it themselves.
   */
  @NonNull
  public final View bianView;

  @NonNull
  public final RadioGroup calcuRadioGroup;

  @NonNull
  public final StepperView gama0;

  /**
   * A MenuDownView, unlike the numeric StepperView fields around it; its API is defined outside
   * this class.
   */
  @NonNull
  public final MenuDownView gangGrade;

  @NonNull
  public final StepperView jingXishu;

  @NonNull
  public final StepperView l0;

  @NonNull
  public final RadioGroup layaRadioGroup;

  @NonNull
  public final RadioGroup lianjieRadioGroup;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final RadioButton radioDanbian;

  @NonNull
  public final RadioButton radioFuban;

  @NonNull
  public final RadioButton radioJian;

  @NonNull
  public final RadioButton radioLa;

  @NonNull
  public final RadioButton radioLi;

  @NonNull
  public final RadioButton radioYa;

  @NonNull
  public final RadioButton radioYan;

  @NonNull
  public final RadioButton radioYingli;

  @NonNull
  public final RadioButton radioYiyuan;

  @NonNull
  public final RadioButton radioZhilian;

  @NonNull
  public final ResultView resultView;

  /**
   * Identical reference to rootView, kept as a public field so callers can use the root directly.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SteelSelectView steelSelectView;

  /**
   * Private: only bind calls this, after confirming that every view argument is non-null.
   */
  private FragmentZhouxinBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView N,
      @NonNull RadioGroup bianRadioGroup, @NonNull View bianView,
      @NonNull RadioGroup calcuRadioGroup, @NonNull StepperView gama0,
      @NonNull MenuDownView gangGrade, @NonNull StepperView jingXishu, @NonNull StepperView l0,
      @NonNull RadioGroup layaRadioGroup, @NonNull RadioGroup lianjieRadioGroup,
      @NonNull MyKeyboardView mkeyboard, @NonNull RadioButton radioDanbian,
      @NonNull RadioButton radioFuban, @NonNull RadioButton radioJian,
      @NonNull RadioButton radioLa, @NonNull RadioButton radioLi, @NonNull RadioButton radioYa,
      @NonNull RadioButton radioYan, @NonNull RadioButton radioYingli,
      @NonNull RadioButton radioYiyuan, @NonNull RadioButton radioZhilian,
      @NonNull ResultView resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull SteelSelectView steelSelectView) {
    this.rootView = rootView;
    this.N = N;
    this.bianRadioGroup = bianRadioGroup;
    this.bianView = bianView;
    this.calcuRadioGroup = calcuRadioGroup;
    this.gama0 = gama0;
    this.gangGrade = gangGrade;
    this.jingXishu = jingXishu;
    this.l0 = l0;
    this.layaRadioGroup = layaRadioGroup;
    this.lianjieRadioGroup = lianjieRadioGroup;
    this.mkeyboard = mkeyboard;
    this.radioDanbian = radioDanbian;
    this.radioFuban = radioFuban;
    this.radioJian = radioJian;
    this.radioLa = radioLa;
    this.radioLi = radioLi;
    this.radioYa = radioYa;
    this.radioYan = radioYan;
    this.radioYingli = radioYingli;
    this.radioYiyuan = radioYiyuan;
    this.radioZhilian = radioZhilian;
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

  /**
   * One-argument form: inflates with no parent and no attachment, so the root has no
   * container-derived layout params.
   */
  @NonNull
  public static FragmentZhouxinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhouxinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent; the parent is still used to generate layout params for that root.
    View root = inflater.inflate(R.layout.fragment_zhouxin, parent, false);
    // Attachment is done by hand when requested, which requires a non-null parent in that case;
    // parent is not checked before addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads converge here, so the missing-view checks in bind run for every newly
    // inflated tree.
    return bind(root);
  }

  @NonNull
  public static FragmentZhouxinBinding bind(@NonNull View rootView) {
    // Updated just before each lookup so that the error path can report which view was absent.
    int id;
    // Each failed lookup jumps to the end of this labelled block; only a complete run reaches the
    // return statement inside it.
    missingId: {
      id = R.id.N;
      StepperView N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = R.id.bianRadioGroup;
      RadioGroup bianRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bianRadioGroup == null) {
        break missingId;
      }

      id = R.id.bianView;
      // Looked up as View, so this check only confirms that something carries the ID, not its
      // type.
      View bianView = ViewBindings.findChildViewById(rootView, id);
      if (bianView == null) {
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

      id = R.id.jingXishu;
      StepperView jingXishu = ViewBindings.findChildViewById(rootView, id);
      if (jingXishu == null) {
        break missingId;
      }

      id = R.id.l0;
      StepperView l0 = ViewBindings.findChildViewById(rootView, id);
      if (l0 == null) {
        break missingId;
      }

      id = R.id.layaRadioGroup;
      RadioGroup layaRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (layaRadioGroup == null) {
        break missingId;
      }

      id = R.id.lianjieRadioGroup;
      RadioGroup lianjieRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lianjieRadioGroup == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.radioDanbian;
      RadioButton radioDanbian = ViewBindings.findChildViewById(rootView, id);
      if (radioDanbian == null) {
        break missingId;
      }

      id = R.id.radioFuban;
      RadioButton radioFuban = ViewBindings.findChildViewById(rootView, id);
      if (radioFuban == null) {
        break missingId;
      }

      id = R.id.radioJian;
      RadioButton radioJian = ViewBindings.findChildViewById(rootView, id);
      if (radioJian == null) {
        break missingId;
      }

      id = R.id.radioLa;
      RadioButton radioLa = ViewBindings.findChildViewById(rootView, id);
      if (radioLa == null) {
        break missingId;
      }

      id = R.id.radioLi;
      RadioButton radioLi = ViewBindings.findChildViewById(rootView, id);
      if (radioLi == null) {
        break missingId;
      }

      id = R.id.radioYa;
      RadioButton radioYa = ViewBindings.findChildViewById(rootView, id);
      if (radioYa == null) {
        break missingId;
      }

      id = R.id.radioYan;
      RadioButton radioYan = ViewBindings.findChildViewById(rootView, id);
      if (radioYan == null) {
        break missingId;
      }

      id = R.id.radioYingli;
      RadioButton radioYingli = ViewBindings.findChildViewById(rootView, id);
      if (radioYingli == null) {
        break missingId;
      }

      id = R.id.radioYiyuan;
      RadioButton radioYiyuan = ViewBindings.findChildViewById(rootView, id);
      if (radioYiyuan == null) {
        break missingId;
      }

      id = R.id.radioZhilian;
      RadioButton radioZhilian = ViewBindings.findChildViewById(rootView, id);
      if (radioZhilian == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if the inflated root is not a ConstraintLayout,
      // this throws ClassCastException instead of the missing-view error below.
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

      // Only reached after every lookup has succeeded. The root is cast again for the rootView
      // slot, giving the same object that is stored in rootLayout.
      return new FragmentZhouxinBinding((ConstraintLayout) rootView, N, bianRadioGroup, bianView,
          calcuRadioGroup, gama0, gangGrade, jingXishu, l0, layaRadioGroup, lianjieRadioGroup,
          mkeyboard, radioDanbian, radioFuban, radioJian, radioLa, radioLi, radioYa, radioYan,
          radioYingli, radioYiyuan, radioZhilian, resultView, rootLayout, scrollView,
          steelSelectView);
    }
    // Translates the numeric ID into its resource name for the message. Because lookups stop at
    // the first null, only the earliest missing view in lookup order is reported; for example,
    // with both radioLa and steelSelectView absent, only radioLa is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Any failure surfaces as this unchecked exception, so callers that need to tolerate an
    // incomplete layout must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
