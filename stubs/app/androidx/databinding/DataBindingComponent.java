// Stand-in for androidx.databinding:databinding-runtime (not served here). This app's bindings use
// no instance binding adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
