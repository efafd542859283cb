/*
 * Checks ViewModelProvider's keyed reuse with a factory that builds each model through its
 * no-argument constructor, so First and Second are public static classes with default
 * constructors, and any construction failure surfaces as a RuntimeException.
 */
package pub.ads;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ViewModelProviderTest {
    public static class First extends ViewModel {}

    public static class Second extends ViewModel {}

    private final ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(),
            new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    try {
                        return modelClass.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });

    @Test
    public void reusesByKeyAndReplacesAnotherClass() {
        First first = provider.get(First.class);
        assertSame(first, provider.get(First.class));
        // The keyless request uses a default key other than "k", so the keyed request gets a new
        // instance.
        assertNotSame(first, provider.get("k", First.class));

        Second second = provider.get("k", Second.class);
        assertSame(second, provider.get("k", Second.class));
        // Asking for another class under a taken key replaces the held model: First evicts Second,
        // so asking for Second again builds a new one.
        assertTrue(provider.get("k", First.class) instanceof First);
        assertNotSame(second, provider.get("k", Second.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anonymousClassHasNoDefaultKey() {
        // The keyless get must throw IllegalArgumentException for an anonymous class.
        provider.get(new ViewModel() {}.getClass());
    }
}
