package pub.ads;

/**
 * A value that a {@link ViewModelProvider} keeps in a {@link ViewModelStore}.
 */
public abstract class ViewModel {
}
