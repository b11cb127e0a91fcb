package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build. It lists a getter for each binding adapter
 * that is an instance method; the app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
