package pub.ads;

/**
 * The loaders of a fragment host, which FragmentDelegate hands out.
 */
public abstract class LoaderManager {
}
