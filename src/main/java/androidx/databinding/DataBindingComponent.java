package androidx.databinding;

/**
 * Holder of binding adapters for instance methods; the app has none, so it declares nothing.
 */
public interface DataBindingComponent {
}
