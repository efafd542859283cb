package pub.ads;

/**
 * ViewModelProvider returns an existing instance of {@link ViewModel} from its store
 * or creates a new one with its factory if it is not already created.
 * <p>
 * A separate instance is kept for each unique <code>key</code> string. If no key string
 * is given, the {@link #get(Class)} method uses the canonical name of the ViewModel class
 * as a key.
 */
public class ViewModelProvider {
    private final Factory factory;
    private final ViewModelStore store;

    /**
     * Creates {@code ViewModelProvider}, which will create {@code ViewModels} via the given
     * {@code factory} and retain them in the given {@code store}.
     *
     * @param store   a {@link ViewModelStore} which will be used to retain {@code ViewModels}
     * @param factory a {@code Factory} which will be used to instantiate
     *                new {@code ViewModels}
     */
    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.factory = factory;
        this.store = store;
    }

    /**
     * Returns an existing ViewModel or creates a new one, keyed by the canonical name
     * of the given class.
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @param <T>        The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type <code>T</code>.
     * @throws IllegalArgumentException for local and anonymous classes
     */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so no default key could
        // be built for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The prefix keeps default keys apart from keys that callers pass to get(String, Class).
        return get("android.arch.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
    }

    /**
     * Returns the ViewModel stored under the given key if it is an instance of the given
     * class; otherwise creates a new one and stores it under that key.
     *
     * @param key        The key to use to identify the ViewModel.
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @param <T>        The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type <code>T</code>.
     */
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel viewModel = store.get(key);

        // isInstance is false for null, so both a missing entry and an entry of another class fall
        // through to creation.
        if (modelClass.isInstance(viewModel)) {
            //noinspection unchecked
            return (T) viewModel;
        }

        viewModel = factory.create(modelClass);
        // Overwrites any entry of another class stored under the same key.
        store.put(key, viewModel);
        //noinspection unchecked
        return (T) viewModel;
    }

    /**
     * Implementations of {@code Factory} interface are responsible to instantiate ViewModels.
     */
    public interface Factory {
        /**
         * Creates a new instance of the given {@code Class}.
         *
         * @param modelClass a {@code Class} whose instance is requested
         * @param <T>        The type parameter for the ViewModel.
         * @return a newly created ViewModel
         */
        <T extends ViewModel> T create(Class<T> modelClass);
    }
}
