/*
 * Binds one row of the devices list to a Device. mapBindings fills a seven-slot array from the
 * row's views, and the constructor passes them to the base class, clears the binding tags on the
 * root and the two bound text views, and marks everything dirty. Setting the device raises bit 0x1
 * and schedules a rebind. executeBindings then copies the name and address into their text views.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

/**
 * Dirty bits are 0x1 device and 0x2 rebind all. The row shows the device's name and address; the
 * fragment sets the switch itself.
 */
public class ItemDevicesFragmentBindingImpl extends ItemDevicesFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id only, after the root in slot 0 and the bound views in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconIm, 3);
        sViewsWithIds.put(R.id.batteryView, 4);
        sViewsWithIds.put(R.id.batteryTv, 5);
        sViewsWithIds.put(R.id.connectSwitch, 6);
    }

    public ItemDevicesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, nameTv and addressTv found through their binding tags, then the
        // four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDevicesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.gartelor.anti.widget.BatteryView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // These tags only served to locate the views during mapBindings, so they are cleared once
        // the views are resolved.
        this.addressTv.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, but executeBindings tests 0x3, so a full rebind still
                // refreshes both texts.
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
        // BR.item is the row object that deployAdapter hands in.
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException here. Null passes, and the row
            // then shows no name or address.
            setDevice((com.gartelor.anti.database.entity.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.gartelor.anti.database.entity.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so one executeBindings pass serves
            // both requests.
            mDirtyFlags |= 0x1L;
        }
        // The notification uses BR.item, the same id setVariable accepts, so listeners see the id
        // the row was set through.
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
        // Flags are read and reset under the lock, so a setDevice arriving during this pass marks
        // a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = null;
        java.lang.String deviceAddress = null;
        com.gartelor.anti.database.entity.Device device = mDevice;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null device both strings stay null and the texts are cleared, so a reused
                // row does not keep the previous device's values.
                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                    // read device.address
                    deviceAddress = device.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The address is set before the name; both use the adapter, which skips a view whose
            // text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, deviceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, deviceName);
        }
    }
    // dirty flag: 0x1 device, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
