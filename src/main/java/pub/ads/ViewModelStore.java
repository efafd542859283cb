/*
 * Keeps ViewModels in a HashMap by key; get answers null for a key never put, and only this
 * package can put or get.
 */
package pub.ads;

import java.util.HashMap;

/**
 * Holds ViewModels by key; a put under a taken key replaces the old one.
 */
public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        map.put(key, viewModel);
    }

    final ViewModel get(String key) {
        return map.get(key);
    }
}
