/*
 * Builds the binding for the fragment_blt_sleep layout. mapBindings walks the root into a
 * three-slot array: the root, the detail text and the switch. The constructor hands slots 1 and 2
 * to the base class. Because the layout has no variables, setVariable refuses every id and
 * executeBindings only clears the dirty flags.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartelor.anti.R;

/**
 * The layout has no variables: its views are only found, by id. Dirty bit 0x1 is rebind all.
 */
public class FragmentBltSleepBindingImpl extends FragmentBltSleepBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed array slot. Slot 0 is the root, so the views found here start at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailText, 1);
        sViewsWithIds.put(R.id.sleepSwitch, 2);
    }

    public FragmentBltSleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBltSleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[2]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // The root's own tag was cleared just above, so setRootTag can store this binding there,
        // letting a later lookup on the root find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set. Overwriting it with 0x1 keeps the binding
                // pending until the first executeBindings call clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings from reporting stale work while another
        // thread reads it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
