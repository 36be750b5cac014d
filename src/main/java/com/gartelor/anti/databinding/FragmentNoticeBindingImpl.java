/*
 * Keeps four switches on the fragment_notice screen in step with a NoticeViewModel. The model's
 * four Boolean LiveData values are observed in slots 0 to 3. Each whole-value change sets one bit
 * in mDirtyFlags, and executeBindings later reads the bits once and updates only the views those
 * bits touch. Switch states go from LiveData to the views, while user toggles return through one
 * shared listener to the model's onSwitchChange. setViewModel and invalidateAll set bits that
 * every mask includes, so they force a full pass.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds views that have an id but no bound value; alarmTv maps to slot 5 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarmTv, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached so that replacing the view model reuses one listener object rather than allocating a
     * new one.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public FragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observer slot per LiveData, matching local field ids 0 to 3. The
        // casts fix the slots as 1 alarmSwitch, 2 vibrationSwitch, 3 soundSwitch, 4
        // lowNoticeSwitch and 5 alarmTv, with slot 0 the root LinearLayout.
        super(bindingComponent, root, 4
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[2]
            );
        // Views that receive bound values have their tags reset once mapped. alarmTv, found
        // through sViewsWithIds, is not touched.
        this.alarmSwitch.setTag(null);
        this.lowNoticeSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.soundSwitch.setTag(null);
        this.vibrationSwitch.setTag(null);
        // Associates this binding with its root view so the library can find it from that view
        // later.
        setRootTag(root);
        // Schedules a first pass even before any model is set. With no model, every switch ends
        // unchecked, soundSwitch and vibrationSwitch are disabled, and no listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) lies in every mask below (0x31, 0x30, 0x32, 0x34, 0x38), so this
                // alone forces a full pass. For example, 0x20 & 0x34 = 0x20, so soundSwitch is
                // refreshed too.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that no pass has consumed yet counts as pending, whether it came from a
            // LiveData change or a model swap.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false so the caller knows nothing
        // was applied. A value for that id that is not a NoticeViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.gartelor.anti.viewmodel.NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.NoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) also lies in every mask. A new model therefore makes the next pass
            // re-read and re-register all four LiveData and rebind the listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 low-capacity notice, 1
        // vibration, 2 sound, 3 alarm notice. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLowCapacityNoticeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVibrationLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSoundLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAlarmNoticeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLowCapacityNoticeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLowCapacityNoticeLiveData, int fieldId) {
        // Only a whole-value change (BR._all) counts. It sets bit 0x1 and returns true so a rebind
        // follows. Only mask 0x31 contains 0x1, so lowNoticeSwitch alone is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVibrationLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVibrationLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSoundLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmNoticeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmNoticeLiveData, int fieldId) {
        // Bit 0x8 feeds mask 0x38, which updates alarmSwitch and the enabled state of the sound
        // and vibration switches.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving while views update then
        // sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartelor.anti.viewmodel.NoticeViewModel viewModel = mViewModel;
        // Each local keeps its default when its read mask misses. The view update that would use
        // it is skipped by that same mask.
        java.lang.Boolean viewModelVibrationLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLowCapacityNoticeLiveData = null;
        boolean viewModelVibrationLiveDataGetValueUnboxed = false;
        boolean viewModelSoundLiveDataGetValueUnboxed = false;
        boolean viewModelAlarmNoticeLiveDataGetValueUnboxed = false;
        OnCheckedChangeListenerImpl viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVibrationLiveData = null;
        java.lang.Boolean viewModelSoundLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSoundLiveData = null;
        java.lang.Boolean viewModelLowCapacityNoticeLiveDataGetValue = null;
        java.lang.Boolean viewModelAlarmNoticeLiveDataGetValue = null;
        boolean viewModelLowCapacityNoticeLiveDataGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlarmNoticeLiveData = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the low-capacity bit plus the model and full-pass bits. A sound change alone
            // gives 0x4, and 0x4 & 0x31 = 0, so this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lowCapacityNoticeLiveData
                        viewModelLowCapacityNoticeLiveData = viewModel.getLowCapacityNoticeLiveData();
                    }
                    // Re-registering on every read makes observation follow whatever LiveData the
                    // current model returns. A null, when there is no model, drops the previous
                    // observer.
                    updateLiveDataRegistration(0, viewModelLowCapacityNoticeLiveData);


                    // A missing LiveData or a null value leaves the Boolean null, and safeUnbox
                    // turns that into false.
                    if (viewModelLowCapacityNoticeLiveData != null) {
                        // read viewModel.lowCapacityNoticeLiveData.getValue()
                        viewModelLowCapacityNoticeLiveDataGetValue = viewModelLowCapacityNoticeLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lowCapacityNoticeLiveData.getValue())
                    viewModelLowCapacityNoticeLiveDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLowCapacityNoticeLiveDataGetValue);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // Only a non-null model reaches setValue, which points the cached listener at
                    // it. With no model the local stays null and the switches lose their listener
                    // below.
                    if (viewModel != null) {
                        // read viewModel::onSwitchChange, reusing the cached listener
                        viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vibrationLiveData
                        viewModelVibrationLiveData = viewModel.getVibrationLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelVibrationLiveData);


                    if (viewModelVibrationLiveData != null) {
                        // read viewModel.vibrationLiveData.getValue()
                        viewModelVibrationLiveDataGetValue = viewModelVibrationLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vibrationLiveData.getValue())
                    viewModelVibrationLiveDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVibrationLiveDataGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.soundLiveData
                        viewModelSoundLiveData = viewModel.getSoundLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelSoundLiveData);


                    if (viewModelSoundLiveData != null) {
                        // read viewModel.soundLiveData.getValue()
                        viewModelSoundLiveDataGetValue = viewModelSoundLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundLiveData.getValue())
                    viewModelSoundLiveDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundLiveDataGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alarmNoticeLiveData
                        viewModelAlarmNoticeLiveData = viewModel.getAlarmNoticeLiveData();
                    }
                    // The alarm notice value feeds three views, which is why 0x38 guards three
                    // updates below.
                    updateLiveDataRegistration(3, viewModelAlarmNoticeLiveData);


                    if (viewModelAlarmNoticeLiveData != null) {
                        // read viewModel.alarmNoticeLiveData.getValue()
                        viewModelAlarmNoticeLiveDataGetValue = viewModelAlarmNoticeLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alarmNoticeLiveData.getValue())
                    viewModelAlarmNoticeLiveDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlarmNoticeLiveDataGetValue);
            }
        }

        // soundSwitch and vibrationSwitch are enabled only while the alarm notice value is true. A
        // null value or no model leaves them disabled and alarmSwitch unchecked.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, viewModelAlarmNoticeLiveDataGetValueUnboxed);
            this.soundSwitch.setEnabled(viewModelAlarmNoticeLiveDataGetValueUnboxed);
            this.vibrationSwitch.setEnabled(viewModelAlarmNoticeLiveDataGetValueUnboxed);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // All four switches share one listener, so onSwitchChange tells them apart by
            // buttonView. With no inverse listener, nothing is written back to the LiveData here.
            CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            CompoundButtonBindingAdapter.setListeners(this.lowNoticeSwitch, viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            CompoundButtonBindingAdapter.setListeners(this.soundSwitch, viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            CompoundButtonBindingAdapter.setListeners(this.vibrationSwitch, viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        // This call and the two later setChecked calls run after this pass attaches the listeners,
        // so a checked-state change they make can reach onSwitchChange. alarmSwitch is set above,
        // before that.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowNoticeSwitch, viewModelLowCapacityNoticeLiveDataGetValueUnboxed);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundSwitch, viewModelSoundLiveDataGetValueUnboxed);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibrationSwitch, viewModelVibrationLiveDataGetValueUnboxed);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The model that calls are forwarded to. onCheckedChanged assumes setValue gave it a
         * non-null value.
         */
        private com.gartelor.anti.viewmodel.NoticeViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.gartelor.anti.viewmodel.NoticeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller treat no model as no listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            this.value.onSwitchChange(buttonView, isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lowCapacityNoticeLiveData
        flag 1 (0x2L): viewModel.vibrationLiveData
        flag 2 (0x4L): viewModel.soundLiveData
        flag 3 (0x8L): viewModel.alarmNoticeLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
