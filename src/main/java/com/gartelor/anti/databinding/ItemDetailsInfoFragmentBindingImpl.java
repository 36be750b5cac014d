/*
 * Implements the cell-item binding with two dirty bits, one for the cell and one for a full
 * rebind. setCell stores the cell, sets its bit and requests a rebind. executeBindings then builds
 * the voltage text from the cell and writes it to voltageTv. The battery image and cell name are
 * only located here and receive no bound values.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

public class ItemDetailsInfoFragmentBindingImpl extends ItemDetailsInfoFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 and 3; slot 0, the root, and slot 1, the voltage text, are found by
        // binding tags, so the constructor clears those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.batteryIm, 2);
        sViewsWithIds.put(R.id.cellNameTv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDetailsInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the voltage text, the battery image and the cell name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailsInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a source to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voltageTv.setTag(null);
        setRootTag(root);
        // Starts with only the rebind-all bit, so the first pass formats a voltage even before any
        // cell is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.cell == variableId) {
            setCell((com.gartelor.anti.protocol.BatteryState.Cell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.gartelor.anti.protocol.BatteryState.Cell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // 0x1 marks the cell dirty; the mask 0x3 in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its bindable cell property changed.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and zeroed under the lock, so a setCell during the pass queues another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float cellJavaLangObjectNullVoltage1000Float = 0f;
        float cellJavaLangObjectNullVoltage = 0f;
        java.lang.String floatToStringCellJavaLangObjectNullVoltage1000VoltageTvResourcesGetString = null;
        com.gartelor.anti.protocol.BatteryState.Cell cell = mCell;

        // 0x3 means cell or rebind-all, and either one leads to the same recomputation. The
        // voltage is divided by 1000f, printed with Float.toString and followed by the
        // R.string.voltage text: getVoltage 3650 gives "3.65" and a null cell gives "0.0".
        if ((dirtyFlags & 0x3L) != 0) {



                // read cell != null ? cell.getVoltage() : 0
                cellJavaLangObjectNullVoltage = cell != null ? cell.getVoltage() : 0;
                // read (cell != null ? cell.getVoltage() : 0) / 1000f
                cellJavaLangObjectNullVoltage1000Float = cellJavaLangObjectNullVoltage / (1000f);
                // read Float.toString((cell != null ? cell.getVoltage() : 0) / 1000f)
                java.lang.String cellJavaLangObjectNullVoltage1000Float1 = null;
                // read voltageTv.getResources()
                android.content.res.Resources voltageTvResources = voltageTv.getResources();
                // read voltageTv.getResources().getString(R.string.voltage)
                java.lang.String voltageTvResourcesVoltage = null;
                // read Float.toString((cell != null ? cell.getVoltage() : 0) / 1000f)
                cellJavaLangObjectNullVoltage1000Float1 = java.lang.Float.toString(cellJavaLangObjectNullVoltage1000Float);
                // read voltageTv.getResources().getString(R.string.voltage)
                voltageTvResourcesVoltage = voltageTvResources.getString(R.string.voltage);

                // read Float.toString((cell != null ? cell.getVoltage() : 0) / 1000f) + voltageTv.getResources().getString(R.string.voltage)
                floatToStringCellJavaLangObjectNullVoltage1000VoltageTvResourcesGetString = (cellJavaLangObjectNullVoltage1000Float1) + (voltageTvResourcesVoltage);
        }
        // Uses the same mask as the computation, so voltageTv is written only when its text was
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageTv, floatToStringCellJavaLangObjectNullVoltage1000VoltageTvResourcesGetString);
        }
    }
    // dirty flag: 0x1 cell, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
