/*
 * Binds one home-list row to a Device. mapBindings finds the root and both text views through
 * their binding tags alone, because no view is found only by id and nothing is included. setItem
 * stores the Device, sets bit 0x1 and schedules a rebind. executeBindings copies the name and
 * address into the text views whenever either bit is set.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gartelor.anti.BR;

/**
 * Dirty bits are 0x1 item and 0x2 rebind all. The row shows the device's name and address.
 */
public class ItemHomeFragmentBindingImpl extends ItemHomeFragmentBinding {

    public ItemHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with null tables for includes and id-only views, because every view here is
        // found through its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Once mapping has used these tags, they are released for other uses of the views.
        this.nameTv.setTag(null);
        this.addressTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Rebind-all is bit 0x2. The 0x3 mask in executeBindings covers it, so a new row
                // clears both texts even before any item arrives.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Other ids return false, so the caller can tell the variable is not part of this layout;
        // a non-Device value for BR.item throws on the cast.
        if (BR.item == variableId) {
            setItem((com.gartelor.anti.database.entity.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartelor.anti.database.entity.Device Item) {
        this.mItem = Item;
        synchronized(this) {
            // If invalidateAll left 0x2, this makes 0x3, and one pass still handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a concurrent setItem is either
        // seen now or triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemAddress = null;
        com.gartelor.anti.database.entity.Device item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, which empties the row's texts.
                if (item != null) {
                    itemName = item.getName();
                    itemAddress = item.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, itemAddress);
        }
    }
    // dirty flag: 0x1 item, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
