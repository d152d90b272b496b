/*
 * Binds the views of the fragment_zhuxishu layout to typed, final fields, so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind directly on a view tree they already
 * inflated. bind resolves every required id in a fixed order and constructs the binding only once
 * all of them are found. The first id that cannot be found aborts with a NullPointerException
 * naming that id. The resulting object holds references into the view tree and no other state.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.ResultView;
import com.bj.steelstructure.SteelSelectView;
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Instances come only from bind, because the constructor is private, so every public field of an
 * existing binding refers to a view that was actually found under the root.
 */
public final class FragmentZhuxishuBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot; the same object is also
   * exposed as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field has the same name as the R.id used to find it in bind, so renaming an
   * id in the layout means renaming the field, the constructor parameter and the lookup together.
   */
  @NonNull
  public final StepperView H;

  @NonNull
  public final RadioGroup ceyiRadioGroup;

  @NonNull
  public final RadioGroup dczRadioGroup;

  @NonNull
  public final MaterialSwitch dzSwitch;

  @NonNull
  public final TextView dzTextView;

  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final RadioButton radiodczG;

  @NonNull
  public final RadioButton radiodczJ;

  @NonNull
  public final RadioButton radiodczP;

  @NonNull
  public final RadioButton radiosl1G;

  @NonNull
  public final RadioButton radiosl1J;

  @NonNull
  public final RadioButton radiosl1q;

  @NonNull
  public final RadioButton radiosl2G;

  @NonNull
  public final RadioButton radiosl2J;

  @NonNull
  public final RadioButton radiosl2q;

  @NonNull
  public final RadioButton radiow;

  @NonNull
  public final RadioButton radioxl1G;

  @NonNull
  public final RadioButton radioxl1J;

  @NonNull
  public final RadioButton radioxl1q;

  @NonNull
  public final RadioButton radioxl2G;

  @NonNull
  public final RadioButton radioxl2J;

  @NonNull
  public final RadioButton radioxl2q;

  @NonNull
  public final RadioButton radioy;

  @NonNull
  public final RadioButton radiozdiG;

  @NonNull
  public final RadioButton radiozdiJ;

  @NonNull
  public final RadioButton radiozdingG;

  @NonNull
  public final RadioButton radiozdingJ;

  @NonNull
  public final ResultView resultView;

  /**
   * Unlike the other view fields this one is not searched for: bind casts the root itself, so
   * rootLayout and getRoot() are the same object in every binding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StepperView sl1;

  @NonNull
  public final StepperView sl1Nb;

  @NonNull
  public final SwitchView sl1NbSwitch;

  @NonNull
  public final RadioGroup sl1RadioGroup;

  @NonNull
  public final SteelSelectView sl1SelectView;

  @NonNull
  public final StepperView sl2;

  @NonNull
  public final LinearLayout sl2LinearLayout;

  @NonNull
  public final StepperView sl2Nb;

  @NonNull
  public final SwitchView sl2NbSwitch;

  @NonNull
  public final RadioGroup sl2RadioGroup;

  @NonNull
  public final SteelSelectView sl2SelectView;

  @NonNull
  public final SwitchView sl2Switch;

  @NonNull
  public final LinearLayout slLinearLayout;

  @NonNull
  public final StepperView xl1;

  @NonNull
  public final StepperView xl1Nb;

  @NonNull
  public final SwitchView xl1NbSwitch;

  @NonNull
  public final RadioGroup xl1RadioGroup;

  @NonNull
  public final SteelSelectView xl1SelectView;

  @NonNull
  public final StepperView xl2;

  @NonNull
  public final LinearLayout xl2LinearLayout;

  @NonNull
  public final StepperView xl2Nb;

  @NonNull
  public final SwitchView xl2NbSwitch;

  @NonNull
  public final RadioGroup xl2RadioGroup;

  @NonNull
  public final SteelSelectView xl2SelectView;

  @NonNull
  public final SwitchView xl2Switch;

  @NonNull
  public final LinearLayout xlLinearLayout;

  @NonNull
  public final RadioGroup zdiRadioGroup;

  @NonNull
  public final RadioGroup zdingRadioGroup;

  @NonNull
  public final SteelSelectView zuSelectView;

  /**
   * Only stores references and does no checks of its own; it relies on bind having rejected null
   * views before calling it. The parameter order must match the argument order at the single call
   * in bind, since many parameters share a type and swapping two of them would still compile.
   */
  private FragmentZhuxishuBinding(@NonNull ConstraintLayout rootView, @NonNull StepperView H,
      @NonNull RadioGroup ceyiRadioGroup, @NonNull RadioGroup dczRadioGroup,
      @NonNull MaterialSwitch dzSwitch, @NonNull TextView dzTextView,
      @NonNull MyKeyboardView mkeyboard, @NonNull RadioButton radiodczG,
      @NonNull RadioButton radiodczJ, @NonNull RadioButton radiodczP,
      @NonNull RadioButton radiosl1G, @NonNull RadioButton radiosl1J, @NonNull RadioButton radiosl1q,
      @NonNull RadioButton radiosl2G, @NonNull RadioButton radiosl2J, @NonNull RadioButton radiosl2q,
      @NonNull RadioButton radiow, @NonNull RadioButton radioxl1G, @NonNull RadioButton radioxl1J,
      @NonNull RadioButton radioxl1q, @NonNull RadioButton radioxl2G,
      @NonNull RadioButton radioxl2J, @NonNull RadioButton radioxl2q, @NonNull RadioButton radioy,
      @NonNull RadioButton radiozdiG, @NonNull RadioButton radiozdiJ,
      @NonNull RadioButton radiozdingG, @NonNull RadioButton radiozdingJ,
      @NonNull ResultView resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull StepperView sl1, @NonNull StepperView sl1Nb,
      @NonNull SwitchView sl1NbSwitch, @NonNull RadioGroup sl1RadioGroup,
      @NonNull SteelSelectView sl1SelectView, @NonNull StepperView sl2,
      @NonNull LinearLayout sl2LinearLayout, @NonNull StepperView sl2Nb,
      @NonNull SwitchView sl2NbSwitch, @NonNull RadioGroup sl2RadioGroup,
      @NonNull SteelSelectView sl2SelectView, @NonNull SwitchView sl2Switch,
      @NonNull LinearLayout slLinearLayout, @NonNull StepperView xl1, @NonNull StepperView xl1Nb,
      @NonNull SwitchView xl1NbSwitch, @NonNull RadioGroup xl1RadioGroup,
      @NonNull SteelSelectView xl1SelectView, @NonNull StepperView xl2,
      @NonNull LinearLayout xl2LinearLayout, @NonNull StepperView xl2Nb,
      @NonNull SwitchView xl2NbSwitch, @NonNull RadioGroup xl2RadioGroup,
      @NonNull SteelSelectView xl2SelectView, @NonNull SwitchView xl2Switch,
      @NonNull LinearLayout xlLinearLayout, @NonNull RadioGroup zdiRadioGroup,
      @NonNull RadioGroup zdingRadioGroup, @NonNull SteelSelectView zuSelectView) {
    // One plain assignment per parameter; every field is final, so a binding cannot be repointed
    // at other views after construction.
    this.rootView = rootView;
    this.H = H;
    this.ceyiRadioGroup = ceyiRadioGroup;
    this.dczRadioGroup = dczRadioGroup;
    this.dzSwitch = dzSwitch;
    this.dzTextView = dzTextView;
    this.mkeyboard = mkeyboard;
    this.radiodczG = radiodczG;
    this.radiodczJ = radiodczJ;
    this.radiodczP = radiodczP;
    this.radiosl1G = radiosl1G;
    this.radiosl1J = radiosl1J;
    this.radiosl1q = radiosl1q;
    this.radiosl2G = radiosl2G;
    this.radiosl2J = radiosl2J;
    this.radiosl2q = radiosl2q;
    this.radiow = radiow;
    this.radioxl1G = radioxl1G;
    this.radioxl1J = radioxl1J;
    this.radioxl1q = radioxl1q;
    this.radioxl2G = radioxl2G;
    this.radioxl2J = radioxl2J;
    this.radioxl2q = radioxl2q;
    this.radioy = radioy;
    this.radiozdiG = radiozdiG;
    this.radiozdiJ = radiozdiJ;
    this.radiozdingG = radiozdingG;
    this.radiozdingJ = radiozdingJ;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.sl1 = sl1;
    this.sl1Nb = sl1Nb;
    this.sl1NbSwitch = sl1NbSwitch;
    this.sl1RadioGroup = sl1RadioGroup;
    this.sl1SelectView = sl1SelectView;
    this.sl2 = sl2;
    this.sl2LinearLayout = sl2LinearLayout;
    this.sl2Nb = sl2Nb;
    this.sl2NbSwitch = sl2NbSwitch;
    this.sl2RadioGroup = sl2RadioGroup;
    this.sl2SelectView = sl2SelectView;
    this.sl2Switch = sl2Switch;
    this.slLinearLayout = slLinearLayout;
    this.xl1 = xl1;
    this.xl1Nb = xl1Nb;
    this.xl1NbSwitch = xl1NbSwitch;
    this.xl1RadioGroup = xl1RadioGroup;
    this.xl1SelectView = xl1SelectView;
    this.xl2 = xl2;
    this.xl2LinearLayout = xl2LinearLayout;
    this.xl2Nb = xl2Nb;
    this.xl2NbSwitch = xl2NbSwitch;
    this.xl2RadioGroup = xl2RadioGroup;
    this.xl2SelectView = xl2SelectView;
    this.xl2Switch = xl2Switch;
    this.xlLinearLayout = xlLinearLayout;
    this.zdiRadioGroup = zdiRadioGroup;
    this.zdingRadioGroup = zdingRadioGroup;
    this.zuSelectView = zuSelectView;
  }

  /**
   * Returns the same root view that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment, so the inflater
   * gives the root no layout params from a parent and the caller must attach it.
   */
  @NonNull
  public static FragmentZhuxishuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_zhuxishu and binds it; when attachToParent is true, parent must be non-null,
   * otherwise the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentZhuxishuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type for the
    // root. Attachment is always false here and done by hand below, so the view returned is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_zhuxishu, parent, false);
    // Adding the view manually keeps root pointing at the inflated layout, which bind needs in
    // order to cast it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown while
    // the inflated root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id and builds the binding only if none is
   * missing. findChildViewById searches the children of rootView and their subtrees, not rootView
   * itself.
   */
  @NonNull
  public static FragmentZhuxishuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block works as a forward jump. Every failed lookup breaks out to the code after
    // the block, where id still holds the id that failed. Success returns from inside the block
    // and never reaches the throw.
    missingId: {
      // Lookups run in the alphabetical order of the field names, uppercase H first. That order
      // decides which id is reported when several are missing: with both ceyiRadioGroup and
      // zuSelectView absent, the ceyiRadioGroup check breaks first, so only its name appears in
      // the message.
      id = R.id.H;
      // findChildViewById returns null rather than throwing when no view below the root has the
      // id, and the null checks depend on that.
      StepperView H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = R.id.ceyiRadioGroup;
      RadioGroup ceyiRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ceyiRadioGroup == null) {
        break missingId;
      }

      id = R.id.dczRadioGroup;
      RadioGroup dczRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dczRadioGroup == null) {
        break missingId;
      }

      // The generic result type is taken from the variable, so the found view is cast to
      // MaterialSwitch here. A view of another class with this id throws a ClassCastException, not
      // the missing-view exception.
      id = R.id.dzSwitch;
      MaterialSwitch dzSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dzSwitch == null) {
        break missingId;
      }

      id = R.id.dzTextView;
      TextView dzTextView = ViewBindings.findChildViewById(rootView, id);
      if (dzTextView == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.radiodczG;
      RadioButton radiodczG = ViewBindings.findChildViewById(rootView, id);
      if (radiodczG == null) {
        break missingId;
      }

      id = R.id.radiodczJ;
      RadioButton radiodczJ = ViewBindings.findChildViewById(rootView, id);
      if (radiodczJ == null) {
        break missingId;
      }

      id = R.id.radiodczP;
      RadioButton radiodczP = ViewBindings.findChildViewById(rootView, id);
      if (radiodczP == null) {
        break missingId;
      }

      id = R.id.radiosl1G;
      RadioButton radiosl1G = ViewBindings.findChildViewById(rootView, id);
      if (radiosl1G == null) {
        break missingId;
      }

      id = R.id.radiosl1J;
      RadioButton radiosl1J = ViewBindings.findChildViewById(rootView, id);
      if (radiosl1J == null) {
        break missingId;
      }

      id = R.id.radiosl1q;
      RadioButton radiosl1q = ViewBindings.findChildViewById(rootView, id);
      if (radiosl1q == null) {
        break missingId;
      }

      id = R.id.radiosl2G;
      RadioButton radiosl2G = ViewBindings.findChildViewById(rootView, id);
      if (radiosl2G == null) {
        break missingId;
      }

      id = R.id.radiosl2J;
      RadioButton radiosl2J = ViewBindings.findChildViewById(rootView, id);
      if (radiosl2J == null) {
        break missingId;
      }

      id = R.id.radiosl2q;
      RadioButton radiosl2q = ViewBindings.findChildViewById(rootView, id);
      if (radiosl2q == null) {
        break missingId;
      }

      id = R.id.radiow;
      RadioButton radiow = ViewBindings.findChildViewById(rootView, id);
      if (radiow == null) {
        break missingId;
      }

      id = R.id.radioxl1G;
      RadioButton radioxl1G = ViewBindings.findChildViewById(rootView, id);
      if (radioxl1G == null) {
        break missingId;
      }

      id = R.id.radioxl1J;
      RadioButton radioxl1J = ViewBindings.findChildViewById(rootView, id);
      if (radioxl1J == null) {
        break missingId;
      }

      id = R.id.radioxl1q;
      RadioButton radioxl1q = ViewBindings.findChildViewById(rootView, id);
      if (radioxl1q == null) {
        break missingId;
      }

      id = R.id.radioxl2G;
      RadioButton radioxl2G = ViewBindings.findChildViewById(rootView, id);
      if (radioxl2G == null) {
        break missingId;
      }

      id = R.id.radioxl2J;
      RadioButton radioxl2J = ViewBindings.findChildViewById(rootView, id);
      if (radioxl2J == null) {
        break missingId;
      }

      id = R.id.radioxl2q;
      RadioButton radioxl2q = ViewBindings.findChildViewById(rootView, id);
      if (radioxl2q == null) {
        break missingId;
      }

      id = R.id.radioy;
      RadioButton radioy = ViewBindings.findChildViewById(rootView, id);
      if (radioy == null) {
        break missingId;
      }

      id = R.id.radiozdiG;
      RadioButton radiozdiG = ViewBindings.findChildViewById(rootView, id);
      if (radiozdiG == null) {
        break missingId;
      }

      id = R.id.radiozdiJ;
      RadioButton radiozdiJ = ViewBindings.findChildViewById(rootView, id);
      if (radiozdiJ == null) {
        break missingId;
      }

      id = R.id.radiozdingG;
      RadioButton radiozdingG = ViewBindings.findChildViewById(rootView, id);
      if (radiozdingG == null) {
        break missingId;
      }

      id = R.id.radiozdingJ;
      RadioButton radiozdingJ = ViewBindings.findChildViewById(rootView, id);
      if (radiozdingJ == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Not looked up, which is why it sits between resultView and scrollView in the alphabetical
      // order. A root that is not a ConstraintLayout throws a ClassCastException here instead of
      // the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sl1;
      StepperView sl1 = ViewBindings.findChildViewById(rootView, id);
      if (sl1 == null) {
        break missingId;
      }

      id = R.id.sl1Nb;
      StepperView sl1Nb = ViewBindings.findChildViewById(rootView, id);
      if (sl1Nb == null) {
        break missingId;
      }

      id = R.id.sl1NbSwitch;
      SwitchView sl1NbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sl1NbSwitch == null) {
        break missingId;
      }

      id = R.id.sl1RadioGroup;
      RadioGroup sl1RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sl1RadioGroup == null) {
        break missingId;
      }

      id = R.id.sl1SelectView;
      SteelSelectView sl1SelectView = ViewBindings.findChildViewById(rootView, id);
      if (sl1SelectView == null) {
        break missingId;
      }

      id = R.id.sl2;
      StepperView sl2 = ViewBindings.findChildViewById(rootView, id);
      if (sl2 == null) {
        break missingId;
      }

      // Container views such as this one are bound like any other id. Their own children are still
      // found directly from rootView, because each search covers the whole subtree.
      id = R.id.sl2LinearLayout;
      LinearLayout sl2LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sl2LinearLayout == null) {
        break missingId;
      }

      id = R.id.sl2Nb;
      StepperView sl2Nb = ViewBindings.findChildViewById(rootView, id);
      if (sl2Nb == null) {
        break missingId;
      }

      id = R.id.sl2NbSwitch;
      SwitchView sl2NbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sl2NbSwitch == null) {
        break missingId;
      }

      id = R.id.sl2RadioGroup;
      RadioGroup sl2RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sl2RadioGroup == null) {
        break missingId;
      }

      id = R.id.sl2SelectView;
      SteelSelectView sl2SelectView = ViewBindings.findChildViewById(rootView, id);
      if (sl2SelectView == null) {
        break missingId;
      }

      // Each id is resolved on its own: a view is only required to exist somewhere below the root,
      // not inside any particular container.
      id = R.id.sl2Switch;
      SwitchView sl2Switch = ViewBindings.findChildViewById(rootView, id);
      if (sl2Switch == null) {
        break missingId;
      }

      id = R.id.slLinearLayout;
      LinearLayout slLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLinearLayout == null) {
        break missingId;
      }

      id = R.id.xl1;
      StepperView xl1 = ViewBindings.findChildViewById(rootView, id);
      if (xl1 == null) {
        break missingId;
      }

      id = R.id.xl1Nb;
      StepperView xl1Nb = ViewBindings.findChildViewById(rootView, id);
      if (xl1Nb == null) {
        break missingId;
      }

      id = R.id.xl1NbSwitch;
      SwitchView xl1NbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (xl1NbSwitch == null) {
        break missingId;
      }

      id = R.id.xl1RadioGroup;
      RadioGroup xl1RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (xl1RadioGroup == null) {
        break missingId;
      }

      id = R.id.xl1SelectView;
      SteelSelectView xl1SelectView = ViewBindings.findChildViewById(rootView, id);
      if (xl1SelectView == null) {
        break missingId;
      }

      id = R.id.xl2;
      StepperView xl2 = ViewBindings.findChildViewById(rootView, id);
      if (xl2 == null) {
        break missingId;
      }

      id = R.id.xl2LinearLayout;
      LinearLayout xl2LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (xl2LinearLayout == null) {
        break missingId;
      }

      id = R.id.xl2Nb;
      StepperView xl2Nb = ViewBindings.findChildViewById(rootView, id);
      if (xl2Nb == null) {
        break missingId;
      }

      id = R.id.xl2NbSwitch;
      SwitchView xl2NbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (xl2NbSwitch == null) {
        break missingId;
      }

      id = R.id.xl2RadioGroup;
      RadioGroup xl2RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (xl2RadioGroup == null) {
        break missingId;
      }

      id = R.id.xl2SelectView;
      SteelSelectView xl2SelectView = ViewBindings.findChildViewById(rootView, id);
      if (xl2SelectView == null) {
        break missingId;
      }

      id = R.id.xl2Switch;
      SwitchView xl2Switch = ViewBindings.findChildViewById(rootView, id);
      if (xl2Switch == null) {
        break missingId;
      }

      id = R.id.xlLinearLayout;
      LinearLayout xlLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (xlLinearLayout == null) {
        break missingId;
      }

      id = R.id.zdiRadioGroup;
      RadioGroup zdiRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (zdiRadioGroup == null) {
        break missingId;
      }

      id = R.id.zdingRadioGroup;
      RadioGroup zdingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (zdingRadioGroup == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required id resolved, so
      // every constructor argument is non-null.
      id = R.id.zuSelectView;
      SteelSelectView zuSelectView = ViewBindings.findChildViewById(rootView, id);
      if (zuSelectView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, which yields the same object as
      // rootLayout.
      return new FragmentZhuxishuBinding((ConstraintLayout) rootView, H, ceyiRadioGroup,
          dczRadioGroup, dzSwitch, dzTextView, mkeyboard, radiodczG, radiodczJ, radiodczP,
          radiosl1G, radiosl1J, radiosl1q, radiosl2G, radiosl2J, radiosl2q, radiow, radioxl1G,
          radioxl1J, radioxl1q, radioxl2G, radioxl2J, radioxl2q, radioy, radiozdiG, radiozdiJ,
          radiozdingG, radiozdingJ, resultView, rootLayout, scrollView, sl1, sl1Nb, sl1NbSwitch,
          sl1RadioGroup, sl1SelectView, sl2, sl2LinearLayout, sl2Nb, sl2NbSwitch, sl2RadioGroup,
          sl2SelectView, sl2Switch, slLinearLayout, xl1, xl1Nb, xl1NbSwitch, xl1RadioGroup,
          xl1SelectView, xl2, xl2LinearLayout, xl2Nb, xl2NbSwitch, xl2RadioGroup, xl2SelectView,
          xl2Switch, xlLinearLayout, zdiRadioGroup, zdingRadioGroup, zuSelectView);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so callers of bind or either inflate receive this exception directly
    // and never get a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
