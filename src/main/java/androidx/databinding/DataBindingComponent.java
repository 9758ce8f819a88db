package androidx.databinding;

/**
 * The app's data-binding component: the data-binding compiler generates this interface into each
 * app, with one getter per instance binding adapter. The app declares no instance adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
