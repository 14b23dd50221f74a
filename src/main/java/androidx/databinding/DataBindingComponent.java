package androidx.databinding;

/**
 * The binding component the runtime passes to every binding. All binding adapters of the app are
 * static, so it declares no getters.
 */
public interface DataBindingComponent {
}
