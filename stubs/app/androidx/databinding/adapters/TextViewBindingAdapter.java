// Stand-in for androidx.databinding:databinding-adapters (not served here).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Leaves the view alone when its text is already the same, keeping cursor and layout. */
    public static void setText(TextView view, CharSequence text) {
        // A null text on an empty view still calls setText here, while the library treats that
        // case as unchanged and skips it.
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }
}
