// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by any registry).
package androidx.databinding;

/**
 * Holds the instance binding adapters of an app. This app binds only through static adapters, so
 * the component carries no getters; it is passed through to every binding unchanged.
 */
public interface DataBindingComponent {
}
