// Stand-in for androidx.databinding:databinding-runtime (not served here): maps a bound layout to
// its generated binding; the app's com.gartelor.anti.DataBinderMapperImpl is the one in use.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** Returns null for a layout that is not data-bound. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Returns 0 for a tag that is no bound layout's root tag. */
    public abstract int getLayoutId(String tag);
}
