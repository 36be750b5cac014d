// Stand-in for androidx.databinding:databinding-runtime (not served here): the base of the
// generated *BindingImpl classes, with the members they and the app call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    /** The LiveData each local field observes, and the observer that reports its changes. */
    private final LiveData<?>[] mLiveData;
    private final Observer<Object>[] mObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebind = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            int localFieldId = i;
            // A new value is a change of the whole object: field id 0, BR._all.
            mObservers[i] = value -> {
                if (onFieldChange(localFieldId, mLiveData[localFieldId], 0)) requestRebind();
            };
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Observes the registered LiveData for as long as the owner is active. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        for (int i = 0; i < mLiveData.length; i++) {
            if (mLiveData[i] != null) mLiveData[i].removeObserver(mObservers[i]);
        }
        // Unlike the library, this adds no listener to the owner's lifecycle, so pending bindings
        // are not run when the owner starts.
        mLifecycleOwner = owner;
        for (int i = 0; i < mLiveData.length; i++) observe(i);
    }

    private void observe(int localFieldId) {
        if (mLiveData[localFieldId] != null && mLifecycleOwner != null) {
            mLiveData[localFieldId].observe(mLifecycleOwner, mObservers[localFieldId]);
        }
    }

    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (mLiveData[localFieldId] == liveData) return;
        if (mLiveData[localFieldId] != null) mLiveData[localFieldId].removeObserver(mObservers[localFieldId]);
        mLiveData[localFieldId] = liveData;
        observe(localFieldId);
    }

    /** Runs executeBindings once on the main thread, when the root is attached to a window. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // Posts to the root whatever the lifecycle owner's state; the library skips the rebind
        // while the owner is below STARTED and schedules it for the next frame through
        // Choreographer.
        mRoot.post(mRebind);
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    protected void setRootTag(View root) {
        // Stores the binding as the root's plain tag, where DataBindingUtil.bind looks for it; the
        // library keeps it under the keyed tag R.id.dataBinding.
        root.setTag(this);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** The list's element at index, or null when the list is null or too short. */
    protected static <T> T getFromList(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Finds the views of a bound layout: the root by its "layout/<name>_0" tag, bound views by
     * their "binding_<slot>" tag, and the other views with ids by viewsWithIds. No layout of this
     * app includes another bound layout, so includes is always null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index;
        if (isRoot && tag.startsWith("layout/")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring(8));
        } else {
            index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static class IncludedLayouts {
    }
}
