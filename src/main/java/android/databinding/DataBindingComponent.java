package android.databinding;

/**
 * What the data binding generator makes when no binding adapter needs an instance: an empty
 * component interface, passed through DataBindingUtil to the binding classes.
 */
public interface DataBindingComponent {
}
