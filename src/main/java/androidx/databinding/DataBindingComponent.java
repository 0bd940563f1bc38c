package androidx.databinding;

/**
 * The component that the data binding compiler writes; the layouts here use no binding adapters,
 * so it is empty.
 */
public interface DataBindingComponent {
}
