/*
 * Tests WeakLinkedMap's insertion-ordered iteration when entries are removed or added mid-walk,
 * and putIfAbsent's keep-first rule. walk records each key an iterator yields and removes a chosen
 * key on reaching another, so each case shows how the iterator copes with the change.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class WeakLinkedMapTest {
    private static WeakLinkedMap<String, Integer> abcd() {
        WeakLinkedMap<String, Integer> map = new WeakLinkedMap<>();
        map.putIfAbsent("a", 1);
        map.putIfAbsent("b", 2);
        map.putIfAbsent("c", 3);
        map.putIfAbsent("d", 4);
        return map;
    }

    private static List<String> walk(Iterator<Map.Entry<String, Integer>> it, WeakLinkedMap<String, Integer> map,
            String removeAt, String removed) {
        List<String> keys = new ArrayList<>();
        while (it.hasNext()) {
            String key = it.next().getKey();
            keys.add(key);
            if (key.equals(removeAt)) {
                map.remove(removed);
            }
        }
        return keys;
    }

    @Test
    public void removalDuringIterationInBothDirections() {
        WeakLinkedMap<String, Integer> map = abcd();
        // Removing c while at b skips c and leaves three entries.
        assertEquals(List.of("a", "b", "d"), walk(map.iterator(), map, "b", "c"));
        assertEquals(3, map.size());

        map = abcd();
        // Walking backwards, removing b while at c skips b.
        assertEquals(List.of("d", "c", "a"), walk(map.descendingIterator(), map, "c", "b"));

        map = abcd();
        // Removing the last entry, d, at the first step ends the walk at c.
        assertEquals(List.of("a", "b", "c"), walk(map.iterator(), map, "a", "d"));

        map = abcd();
        // The forward iterator survives removal of the entry it just returned, then yields the
        // rest plus e, added after it was made; walk with "" removes nothing, since no key is
        // empty.
        Iterator<Map.Entry<String, Integer>> forward = map.forwardIterator();
        assertEquals("a", forward.next().getKey());
        map.remove("a");
        map.putIfAbsent("e", 5);
        assertEquals(List.of("b", "c", "d", "e"), walk(forward, map, "", ""));
    }

    @Test
    public void putIfAbsentKeepsTheFirstValue() {
        WeakLinkedMap<String, Integer> map = abcd();
        // The second putIfAbsent returns the held value 1 and keeps it; toString lists entries in
        // insertion order.
        assertEquals(Integer.valueOf(1), map.putIfAbsent("a", 9));
        assertEquals("[a=1, b=2, c=3, d=4]", map.toString());
    }
}
