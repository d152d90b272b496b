/*
 * Gives typed access to the views of the fragment_jiaogang layout: two drop-down menus, a stepper,
 * a keyboard view, a LinearLayout holding two WheelPicker views, and a ResultView2. The inflate
 * methods inflate the layout and hand its root to bind. bind checks each required ID in order and
 * throws a NullPointerException naming the first one missing. Only when all are present does it
 * build an instance whose getRoot and rootLayout return that same root.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.MenuDownView;
import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.ResultView2;
import com.bj.steelstructure.StepperView;

import dev.aige.wheelpicker.WheelPicker;

/**
 * Fields are public, final and set once by the private constructor, which bind calls only after
 * all lookups succeed, so none is null.
 */
public final class FragmentJiaogangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuDownView gangGrade;

  @NonNull
  public final StepperView l0;

  @NonNull
  public final MyKeyboardView mkeyboard;

  /**
   * Typed as LinearLayout, so the layout must use that class, or a subclass of it, for this ID.
   */
  @NonNull
  public final LinearLayout picker;

  /**
   * Declared as ResultView2, not ResultView, so a view of another class under this ID fails the
   * cast in bind.
   */
  @NonNull
  public final ResultView2 resultView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MenuDownView style;

  @NonNull
  public final WheelPicker wheelPicker0;

  @NonNull
  public final WheelPicker wheelPicker1;

  private FragmentJiaogangBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuDownView gangGrade, @NonNull StepperView l0,
      @NonNull MyKeyboardView mkeyboard, @NonNull LinearLayout picker,
      @NonNull ResultView2 resultView, @NonNull ConstraintLayout rootLayout,
      @NonNull MenuDownView style, @NonNull WheelPicker wheelPicker0,
      @NonNull WheelPicker wheelPicker1) {
    this.rootView = rootView;
    this.gangGrade = gangGrade;
    this.l0 = l0;
    this.mkeyboard = mkeyboard;
    this.picker = picker;
    this.resultView = resultView;
    this.rootLayout = rootLayout;
    this.style = style;
    this.wheelPicker0 = wheelPicker0;
    this.wheelPicker1 = wheelPicker1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiaogangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiaogangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root is returned for bind; attaching,
    // when requested, follows with a direct addView, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jiaogang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiaogangBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its ID.
    int id;
    // Setting id before each lookup means a break leaves it holding the ID that failed, which is
    // the only one reported.
    missingId: {
      id = R.id.gangGrade;
      MenuDownView gangGrade = ViewBindings.findChildViewById(rootView, id);
      if (gangGrade == null) {
        break missingId;
      }

      id = R.id.l0;
      StepperView l0 = ViewBindings.findChildViewById(rootView, id);
      if (l0 == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.picker;
      LinearLayout picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.resultView;
      ResultView2 resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws a
      // ClassCastException before the style and wheel picker lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.style;
      MenuDownView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.wheelPicker0;
      // Found the same way as the other views; a view with this ID that is not a WheelPicker fails
      // with a ClassCastException on assignment.
      WheelPicker wheelPicker0 = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker0 == null) {
        break missingId;
      }

      id = R.id.wheelPicker1;
      WheelPicker wheelPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker1 == null) {
        break missingId;
      }

      return new FragmentJiaogangBinding((ConstraintLayout) rootView, gangGrade, l0, mkeyboard,
          picker, resultView, rootLayout, style, wheelPicker0, wheelPicker1);
    }
    // Turns the failed ID into its package:type/entry name for the message, so a missing
    // R.id.wheelPicker1 gives a name ending in id/wheelPicker1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
