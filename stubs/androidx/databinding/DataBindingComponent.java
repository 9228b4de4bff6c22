// Stand-in for the data-binding compiler's generated androidx.databinding.DataBindingComponent (generated per app, not in databinding-runtime): empty, as generated when there are no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
