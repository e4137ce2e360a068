package androidx.databinding;

/**
 * The component handed to the bindings when they are made. The app's layouts use no binding
 * adapters with instance state, so it declares no getters.
 */
public interface DataBindingComponent {
}
