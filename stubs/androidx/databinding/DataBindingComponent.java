// Stand-in for the interface the data-binding compiler generates, written for this project. The
// app's binding adapters are all static, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
