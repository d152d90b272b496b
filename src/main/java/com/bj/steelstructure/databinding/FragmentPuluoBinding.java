/*
 * Binds the views of the fragment_puluo layout to typed, final fields so callers can use them
 * without repeated lookups. Either inflate overload inflates the layout and hands the resulting
 * top view to bind. bind finds each required child by ID and stops at the first one that is
 * absent; otherwise it passes every found view to the private constructor. Because bind is the
 * only caller of that constructor and gives up on any null lookup, a binding exists only when
 * every field refers to a real view. getRoot then returns the layout's top view, which is also the
 * object held in rootLayout.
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
import com.bj.steelstructure.StepperView;
import com.bj.steelstructure.SwitchView;

public final class FragmentPuluoBinding implements ViewBinding {
    /**
     * The top ConstraintLayout of the layout, kept private and exposed only through getRoot; bind
     * passes the same object for this field and for rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup abcRadioGroup;

    @NonNull
    public final StepperView d;

    @NonNull
    public final StepperView d0;

    @NonNull
    public final MenuDownView gangGrade;

    @NonNull
    public final StepperView l1;

    @NonNull
    public final SwitchView l1Switch;

    @NonNull
    public final RadioGroup lajianRadioGroup;

    @NonNull
    public final RadioGroup levelRadioGroup;

    @NonNull
    public final MyKeyboardView mkeyboard;

    @NonNull
    public final StepperView n;

    @NonNull
    public final RadioGroup njianRadioGroup;

    /**
     * Each RadioButton is resolved by its own ID under the root, separately from the RadioGroup
     * fields above, so callers can check or set a single button directly.
     */
    @NonNull
    public final RadioButton radio1j;

    @NonNull
    public final RadioButton radio2j;

    @NonNull
    public final RadioButton radio4648;

    @NonNull
    public final RadioButton radio4j;

    @NonNull
    public final RadioButton radio56;

    @NonNull
    public final RadioButton radio88;

    @NonNull
    public final RadioButton radioAB;

    @NonNull
    public final RadioButton radioC;

    @NonNull
    public final RadioButton radioJ;

    @NonNull
    public final RadioButton radioL;

    @NonNull
    public final ResultView resultView;

    /**
     * Not found by an ID lookup: bind fills it with the cast root view, so this field and
     * getRoot() return one and the same instance.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final StepperView t;

    /**
     * Only bind calls this, passing arguments in exactly this positional order. Many parameters
     * share a type (StepperView, RadioButton, RadioGroup), so swapping two arguments would still
     * compile but would wire the wrong view into a field.
     */
    private FragmentPuluoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioGroup abcRadioGroup,
            @NonNull StepperView d,
            @NonNull StepperView d0,
            @NonNull MenuDownView gangGrade,
            @NonNull StepperView l1,
            @NonNull SwitchView l1Switch,
            @NonNull RadioGroup lajianRadioGroup,
            @NonNull RadioGroup levelRadioGroup,
            @NonNull MyKeyboardView mkeyboard,
            @NonNull StepperView n,
            @NonNull RadioGroup njianRadioGroup,
            @NonNull RadioButton radio1j,
            @NonNull RadioButton radio2j,
            @NonNull RadioButton radio4648,
            @NonNull RadioButton radio4j,
            @NonNull RadioButton radio56,
            @NonNull RadioButton radio88,
            @NonNull RadioButton radioAB,
            @NonNull RadioButton radioC,
            @NonNull RadioButton radioJ,
            @NonNull RadioButton radioL,
            @NonNull ResultView resultView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ScrollView scrollView,
            @NonNull StepperView t
    ) {
        this.rootView = rootView;
        this.abcRadioGroup = abcRadioGroup;
        this.d = d;
        this.d0 = d0;
        this.gangGrade = gangGrade;
        this.l1 = l1;
        this.l1Switch = l1Switch;
        this.lajianRadioGroup = lajianRadioGroup;
        this.levelRadioGroup = levelRadioGroup;
        this.mkeyboard = mkeyboard;
        this.n = n;
        this.njianRadioGroup = njianRadioGroup;
        this.radio1j = radio1j;
        this.radio2j = radio2j;
        this.radio4648 = radio4648;
        this.radio4j = radio4j;
        this.radio56 = radio56;
        this.radio88 = radio88;
        this.radioAB = radioAB;
        this.radioC = radioC;
        this.radioJ = radioJ;
        this.radioL = radioL;
        this.resultView = resultView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.t = t;
    }

    /**
     * Returns the top ConstraintLayout, either the one that inflate created or the view that was
     * handed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the inflater has no parent to build the
     * root's layout params from, and the caller must place the returned root itself.
     */
    @NonNull
    public static FragmentPuluoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the root afterwards. The parent is then
     * used only to build layout params, and bind receives the layout's own root rather than the
     * parent, which LayoutInflater would return when attaching. If attachToParent is true, parent
     * must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentPuluoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_puluo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and writes its ID into id just before each
     * lookup. A break out of the labelled block therefore leaves id naming the first view that was
     * not found. For example, if abcRadioGroup is found but d is not, the block exits with id
     * equal to R.id.d, and the exception reports that view's resource name.
     */
    @NonNull
    public static FragmentPuluoBinding bind(@NonNull View rootView) {
        int id;
        // The block only ends normally by returning, so control reaches the code after it only
        // through a break, that is, only when a required view is missing.
        missingId:
        {
            id = R.id.abcRadioGroup;
            RadioGroup abcRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (abcRadioGroup == null) break missingId;

            id = R.id.d;
            StepperView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) break missingId;

            id = R.id.d0;
            StepperView d0 = ViewBindings.findChildViewById(rootView, id);
            if (d0 == null) break missingId;

            id = R.id.gangGrade;
            MenuDownView gangGrade = ViewBindings.findChildViewById(rootView, id);
            if (gangGrade == null) break missingId;

            id = R.id.l1;
            StepperView l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) break missingId;

            id = R.id.l1Switch;
            SwitchView l1Switch = ViewBindings.findChildViewById(rootView, id);
            if (l1Switch == null) break missingId;

            id = R.id.lajianRadioGroup;
            RadioGroup lajianRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (lajianRadioGroup == null) break missingId;

            id = R.id.levelRadioGroup;
            RadioGroup levelRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (levelRadioGroup == null) break missingId;

            id = R.id.mkeyboard;
            MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
            if (mkeyboard == null) break missingId;

            id = R.id.n;
            StepperView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) break missingId;

            id = R.id.njianRadioGroup;
            RadioGroup njianRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (njianRadioGroup == null) break missingId;

            id = R.id.radio1j;
            RadioButton radio1j = ViewBindings.findChildViewById(rootView, id);
            if (radio1j == null) break missingId;

            id = R.id.radio2j;
            RadioButton radio2j = ViewBindings.findChildViewById(rootView, id);
            if (radio2j == null) break missingId;

            id = R.id.radio4648;
            RadioButton radio4648 = ViewBindings.findChildViewById(rootView, id);
            if (radio4648 == null) break missingId;

            id = R.id.radio4j;
            RadioButton radio4j = ViewBindings.findChildViewById(rootView, id);
            if (radio4j == null) break missingId;

            id = R.id.radio56;
            RadioButton radio56 = ViewBindings.findChildViewById(rootView, id);
            if (radio56 == null) break missingId;

            id = R.id.radio88;
            RadioButton radio88 = ViewBindings.findChildViewById(rootView, id);
            if (radio88 == null) break missingId;

            id = R.id.radioAB;
            RadioButton radioAB = ViewBindings.findChildViewById(rootView, id);
            if (radioAB == null) break missingId;

            id = R.id.radioC;
            RadioButton radioC = ViewBindings.findChildViewById(rootView, id);
            if (radioC == null) break missingId;

            id = R.id.radioJ;
            RadioButton radioJ = ViewBindings.findChildViewById(rootView, id);
            if (radioJ == null) break missingId;

            id = R.id.radioL;
            RadioButton radioL = ViewBindings.findChildViewById(rootView, id);
            if (radioL == null) break missingId;

            id = R.id.resultView;
            ResultView resultView = ViewBindings.findChildViewById(rootView, id);
            if (resultView == null) break missingId;

            // The root is cast rather than looked up, so the view given to bind must itself be a
            // ConstraintLayout; otherwise a ClassCastException is thrown here, before scrollView
            // and t are even searched for.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = R.id.t;
            StepperView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) break missingId;

            // root is passed twice, as rootView and as rootLayout, which is why both refer to the
            // same view.
            return new FragmentPuluoBinding(root, abcRadioGroup, d, d0, gangGrade, l1, l1Switch, lajianRadioGroup, levelRadioGroup, mkeyboard, n, njianRadioGroup, radio1j, radio2j, radio4648, radio4j, radio56, radio88, radioAB, radioC, radioJ, radioL, resultView, root, scrollView, t);
        }
        // getResourceName turns the numeric ID into its readable package:id/entry form, which is
        // appended to the message so the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
