/*
 * Gives typed access to the views of the fragment_ququ layout, from StepperView and SwitchView
 * inputs to a MaterialSwitch, a TextView and a ResultView. inflate produces the layout's root and
 * passes it to bind. bind resolves each required child by ID and, if one is absent, throws with
 * that child's resource name instead of building a partial object. The private constructor only
 * stores what bind found, so every public field is set and non-null for the life of the binding.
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
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentQuquBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind stores the cast root here and again in rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The uppercase fields B1, B2, H, M and V match the capitalisation of their IDs (R.id.B1 and
     * so on), while the constructor and bind use lowercase names for the same views.
     */
    @NonNull
    public final StepperView B1;

    @NonNull
    public final StepperView B2;

    @NonNull
    public final StepperView H;

    @NonNull
    public final StepperView M;

    @NonNull
    public final StepperView V;

    @NonNull
    public final StepperView a;

    @NonNull
    public final MenuDownView gangGrade;

    @NonNull
    public final SwitchView jiajinSwitch;

    @NonNull
    public final RadioGroup jianzhiRadioGroup;

    @NonNull
    public final MyKeyboardView mkeyboard;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final RadioButton radioJianzhi;

    @NonNull
    public final RadioButton radioLiangduan;

    @NonNull
    public final ResultView resultView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialSwitch switchdui;

    @NonNull
    public final StepperView t1;

    @NonNull
    public final StepperView t2;

    @NonNull
    public final StepperView tw;

    @NonNull
    public final SwitchView yueshuSwitch;

    /**
     * Takes arguments in the positional order that bind uses. Most are StepperView, so a
     * reordering mistake would still compile and silently put views into the wrong fields.
     */
    private FragmentQuquBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull StepperView b1,
        @NonNull StepperView b2,
        @NonNull StepperView h,
        @NonNull StepperView m,
        @NonNull StepperView v,
        @NonNull StepperView a,
        @NonNull MenuDownView gangGrade,
        @NonNull SwitchView jiajinSwitch,
        @NonNull RadioGroup jianzhiRadioGroup,
        @NonNull MyKeyboardView mkeyboard,
        @NonNull TextView nameTextView,
        @NonNull RadioButton radioJianzhi,
        @NonNull RadioButton radioLiangduan,
        @NonNull ResultView resultView,
        @NonNull ConstraintLayout rootLayout,
        @NonNull ScrollView scrollView,
        @NonNull MaterialSwitch switchdui,
        @NonNull StepperView t1,
        @NonNull StepperView t2,
        @NonNull StepperView tw,
        @NonNull SwitchView yueshuSwitch
    ) {
        this.rootView = rootView;
        this.B1 = b1;
        this.B2 = b2;
        this.H = h;
        this.M = m;
        this.V = v;
        this.a = a;
        this.gangGrade = gangGrade;
        this.jiajinSwitch = jiajinSwitch;
        this.jianzhiRadioGroup = jianzhiRadioGroup;
        this.mkeyboard = mkeyboard;
        this.nameTextView = nameTextView;
        this.radioJianzhi = radioJianzhi;
        this.radioLiangduan = radioLiangduan;
        this.resultView = resultView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.switchdui = switchdui;
        this.t1 = t1;
        this.t2 = t2;
        this.tw = tw;
        this.yueshuSwitch = yueshuSwitch;
    }

    /**
     * Returns the root ConstraintLayout, the same object as rootLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment; the root gets no layout params from a parent, and
     * placing it is left to the caller.
     */
    @NonNull
    public static FragmentQuquBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself, so the returned view is always the layout root that bind
     * expects. The root is added to parent only when asked; in that case parent must not be null,
     * since addView is called on it.
     */
    @NonNull
    public static FragmentQuquBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_ququ, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its ID in id, so the labelled break leaves id on the first missing
     * child. For example, if B1 through M are present but V is absent, id ends as R.id.V and the
     * exception names that ID.
     */
    @NonNull
    public static FragmentQuquBinding bind(@NonNull View rootView) {
        int id;
        // Completing the block always means returning a binding; only a break falls through to the
        // exception below.
        missingId:
        {
            id = R.id.B1;
            StepperView b1 = ViewBindings.findChildViewById(rootView, id);
            if (b1 == null) break missingId;

            id = R.id.B2;
            StepperView b2 = ViewBindings.findChildViewById(rootView, id);
            if (b2 == null) break missingId;

            id = R.id.H;
            StepperView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) break missingId;

            id = R.id.M;
            StepperView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) break missingId;

            id = R.id.V;
            StepperView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) break missingId;

            id = R.id.a;
            StepperView a = ViewBindings.findChildViewById(rootView, id);
            if (a == null) break missingId;

            id = R.id.gangGrade;
            MenuDownView gangGrade = ViewBindings.findChildViewById(rootView, id);
            if (gangGrade == null) break missingId;

            id = R.id.jiajinSwitch;
            SwitchView jiajinSwitch = ViewBindings.findChildViewById(rootView, id);
            if (jiajinSwitch == null) break missingId;

            id = R.id.jianzhiRadioGroup;
            RadioGroup jianzhiRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (jianzhiRadioGroup == null) break missingId;

            id = R.id.mkeyboard;
            MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
            if (mkeyboard == null) break missingId;

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) break missingId;

            id = R.id.radioJianzhi;
            RadioButton radioJianzhi = ViewBindings.findChildViewById(rootView, id);
            if (radioJianzhi == null) break missingId;

            id = R.id.radioLiangduan;
            RadioButton radioLiangduan = ViewBindings.findChildViewById(rootView, id);
            if (radioLiangduan == null) break missingId;

            id = R.id.resultView;
            ResultView resultView = ViewBindings.findChildViewById(rootView, id);
            if (resultView == null) break missingId;

            // The root itself is cast, not searched for, so bind accepts only a ConstraintLayout
            // as its argument; any other view fails here with a ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = R.id.switchdui;
            // The generic result is cast to the variable's type, so a view with this ID that is
            // not a MaterialSwitch fails with a ClassCastException rather than with the missing-ID
            // message.
            MaterialSwitch switchdui = ViewBindings.findChildViewById(rootView, id);
            if (switchdui == null) break missingId;

            id = R.id.t1;
            StepperView t1 = ViewBindings.findChildViewById(rootView, id);
            if (t1 == null) break missingId;

            id = R.id.t2;
            StepperView t2 = ViewBindings.findChildViewById(rootView, id);
            if (t2 == null) break missingId;

            id = R.id.tw;
            StepperView tw = ViewBindings.findChildViewById(rootView, id);
            if (tw == null) break missingId;

            id = R.id.yueshuSwitch;
            SwitchView yueshuSwitch = ViewBindings.findChildViewById(rootView, id);
            if (yueshuSwitch == null) break missingId;

            // root fills both the rootView and the rootLayout parameters.
            return new FragmentQuquBinding(
                root,
                b1,
                b2,
                h,
                m,
                v,
                a,
                gangGrade,
                jiajinSwitch,
                jianzhiRadioGroup,
                mkeyboard,
                nameTextView,
                radioJianzhi,
                radioLiangduan,
                resultView,
                root,
                scrollView,
                switchdui,
                t1,
                t2,
                tw,
                yueshuSwitch
            );
        }

        // The numeric ID is converted to its package:id/entry name so the message names the exact
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
