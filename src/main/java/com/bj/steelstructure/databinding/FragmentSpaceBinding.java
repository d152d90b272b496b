/*
 * Resolves the views of the fragment_space layout into final fields: several LuoshuanSpaceView
 * children, two StepperView inputs, a keyboard, a scroll view and a divider. The two inflate
 * overloads create the layout and defer to bind. bind checks each child by ID in turn and throws a
 * NullPointerException naming the first one that is absent. Only when all are present does it call
 * the private constructor, so a binding never holds a null field.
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

import com.bj.steelstructure.LuoshuanSpaceView;
import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;
import com.bj.steelstructure.StepperView;

public final class FragmentSpaceBinding implements ViewBinding {
    @NonNull
    public final LuoshuanSpaceView b1;

    @NonNull
    public final LuoshuanSpaceView b2;

    @NonNull
    public final LuoshuanSpaceView b3;

    @NonNull
    public final LuoshuanSpaceView b4;

    @NonNull
    public final StepperView d0;

    /**
     * Held as a plain View, so any widget type carrying R.id.divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MyKeyboardView mkeyboard;

    /**
     * Declared among the public fields but private; reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView, because bind casts the same root view for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StepperView t;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LuoshuanSpaceView z1;

    @NonNull
    public final LuoshuanSpaceView z2;

    @NonNull
    public final LuoshuanSpaceView z3;

    @NonNull
    public final LuoshuanSpaceView z4;

    /**
     * Called only from bind, with arguments in this order; the eight LuoshuanSpaceView parameters
     * are easy to swap without any compile error.
     */
    private FragmentSpaceBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LuoshuanSpaceView b1,
        @NonNull LuoshuanSpaceView b2,
        @NonNull LuoshuanSpaceView b3,
        @NonNull LuoshuanSpaceView b4,
        @NonNull StepperView d0,
        @NonNull View divider,
        @NonNull MyKeyboardView mkeyboard,
        @NonNull ConstraintLayout rootLayout,
        @NonNull ScrollView scrollView,
        @NonNull StepperView t,
        @NonNull LuoshuanSpaceView z1,
        @NonNull LuoshuanSpaceView z2,
        @NonNull LuoshuanSpaceView z3,
        @NonNull LuoshuanSpaceView z4
    ) {
        this.rootView = rootView;
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.d0 = d0;
        this.divider = divider;
        this.mkeyboard = mkeyboard;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.t = t;
        this.z1 = z1;
        this.z2 = z2;
        this.z3 = z3;
        this.z4 = z4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attachment; the caller adds the returned root where it is
     * needed.
     */
    @NonNull
    public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by hand after inflating with false, so bind always sees the layout root.
     * A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static FragmentSpaceBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Writes each ID into id before its lookup, so on a break, id names the first missing child;
     * if b1 to b3 exist but b4 does not, the exception reports R.id.b4.
     */
    @NonNull
    public static FragmentSpaceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.b1;
            LuoshuanSpaceView b1 = ViewBindings.findChildViewById(rootView, id);
            if (b1 == null) break missingId;

            id = R.id.b2;
            LuoshuanSpaceView b2 = ViewBindings.findChildViewById(rootView, id);
            if (b2 == null) break missingId;

            id = R.id.b3;
            LuoshuanSpaceView b3 = ViewBindings.findChildViewById(rootView, id);
            if (b3 == null) break missingId;

            id = R.id.b4;
            LuoshuanSpaceView b4 = ViewBindings.findChildViewById(rootView, id);
            if (b4 == null) break missingId;

            id = R.id.d0;
            StepperView d0 = ViewBindings.findChildViewById(rootView, id);
            if (d0 == null) break missingId;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = R.id.mkeyboard;
            MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
            if (mkeyboard == null) break missingId;

            // The root is cast instead of looked up, so bind needs a ConstraintLayout as its
            // argument or fails here with a ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = R.id.t;
            StepperView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) break missingId;

            id = R.id.z1;
            LuoshuanSpaceView z1 = ViewBindings.findChildViewById(rootView, id);
            if (z1 == null) break missingId;

            id = R.id.z2;
            LuoshuanSpaceView z2 = ViewBindings.findChildViewById(rootView, id);
            if (z2 == null) break missingId;

            id = R.id.z3;
            LuoshuanSpaceView z3 = ViewBindings.findChildViewById(rootView, id);
            if (z3 == null) break missingId;

            id = R.id.z4;
            LuoshuanSpaceView z4 = ViewBindings.findChildViewById(rootView, id);
            if (z4 == null) break missingId;

            // rootView is cast again here; both casts are of the same object, so rootView and
            // rootLayout are identical.
            return new FragmentSpaceBinding(
                (ConstraintLayout) rootView,
                b1,
                b2,
                b3,
                b4,
                d0,
                divider,
                mkeyboard,
                rootLayout,
                scrollView,
                t,
                z1,
                z2,
                z3,
                z4
            );
        }

        // Converts the recorded ID to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
