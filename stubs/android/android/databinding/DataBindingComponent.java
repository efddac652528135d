// Stand-in for the data-binding runtime (com.android.databinding:library, not served): the component
// interface that bindings are created with. The app declares no binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
