package androidx.databinding;

/**
 * The component handed to generated bindings. The app declares no instance binding adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
