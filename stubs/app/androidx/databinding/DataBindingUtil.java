// Stand-in for androidx.databinding:databinding-runtime (not served here): inflates and binds the
// data-bound layouts through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new com.gartelor.anti.DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(bindingComponent, root, layoutId);
    }

    /** The binding of a bound layout's root, made on first call; null for a layout that is not bound. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) return (T) tag;
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        // A root without a bound layout's tag gives null here, whereas the library throws
        // IllegalArgumentException.
        return layoutId == 0 ? null : bind(getDefaultComponent(), root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    /** No default component is ever set in this app. */
    public static DataBindingComponent getDefaultComponent() {
        // Always null in this stub, which has no setter; the library returns what
        // setDefaultComponent last set.
        return null;
    }
}
