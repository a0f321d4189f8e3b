package component;

/**
 * The binding component type some binding constructors name; androidx.databinding.DataBindingComponent
 * extends it, so the component the mapper passes fits.
 */
public interface BindingComponent {
}
