/*
 * Keeps key-value entries in a doubly linked list in insertion order, with lookup by a linear scan
 * from the head. Every iterator it hands out is registered in a WeakHashMap, and remove notifies
 * each still-registered iterator before unlinking the node, so iterators step past a removed
 * entry. Entries are immutable nodes; putIfAbsent keeps the first value for a key and remove is
 * the only way to drop one.
 */
package pub.ads;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakLinkedMap<K,V> implements Iterable<Map.Entry<K,V>> {
    interface Listener<K,V> {
        public void onNodeRemoved(Node<K,V> node);
    }

    private Node<K,V> head, tail;

    /**
     * Serves as a weak set of live iterators: the Boolean value carries nothing, and an iterator
     * the caller no longer references can be dropped by the garbage collector without being
     * removed here.
     */
    private WeakHashMap<Listener<K,V>,Boolean> iterators = new WeakHashMap<>();

    private int count = 0;

    /**
     * Walks from current to end, both inclusive, in the direction its subclass defines; hasNext
     * turns false once current is null.
     */
    static abstract class LinkedIterator<K, V> implements Iterator, Listener<K,V> {
        Node<K, V> current;
        Node<K, V> end;


        LinkedIterator(Node<K, V> firstNode, Node<K, V> lastNode) {
            end = lastNode;
            current = firstNode;
        }

        /**
         * Returns null once the end node has been handed out or end was cleared, which is what
         * stops iteration.
         */
        private Node<K, V> peekNext() {
            if (current == end || end == null) {
                return null;
            }
            return nextInOrder(current);
        }

        abstract Node<K, V> nextInOrder(Node<K, V> current);
        abstract Node<K, V> nextInReverse(Node<K, V> end);

        /**
         * Called before the node is unlinked, so its links still lead to its neighbours. If the
         * removed node is both current and end, nothing is left to return. Otherwise end moves one
         * step back toward the start first, so that peekNext, when current is removed, stops at
         * the new end. Example: ascending over A, B, C with current B and end C; removing C makes
         * end B, and the next call returns B and then stops.
         */
        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if (end == node && node == current) {
                current = end = null;
            }
            if (end == node) {
                end = nextInReverse(end);
            }
            if (current == node) {
                current = peekNext();
            }
        }

        public Map.Entry<K, V> nextEntry() {
            Node<K, V> retval = current;
            current = peekNext();
            return retval;
        }


        @Override
        public boolean hasNext() { return current != null; }

        @Override
        public Object next() {
            return nextEntry();
        }

    }


    /**
     * Built with tail as its first node and head as its end; it follows prev links, and its
     * reverse step follows next.
     */
    static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        DescendingIterator(Node<K,V> firstNode, Node<K,V> lastNode) {
            super(firstNode, lastNode);
        }

        @Override
        Node<K,V> nextInOrder(Node<K, V> current) {
            return current.prev;
        }

        @Override
        Node<K, V> nextInReverse(Node<K, V> end) {
            return end.next;
        }
    }


    static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        AscendingIterator(Node<K,V> firstNode, Node<K,V> lastNode) {
            super(firstNode, lastNode);
        }

        @Override
        Node<K,V> nextInOrder(Node<K, V> current) {
            return current.next;
        }

        @Override
        Node<K, V> nextInReverse(Node<K, V> end) {
            return end.prev;
        }
    }

    /**
     * Follows the live list with no fixed end, so nodes appended after it started are visited too.
     * fresh means it has not started, and the first nextEntry takes whatever head is at that
     * moment.
     */
    public class ForwardIterator implements Iterator, Listener<K,V> {
        private Node<K,V> current;
        private boolean fresh = true;

        private ForwardIterator() {}

        /**
         * Steps back to the previous node, whose next link the unlink will point past the removed
         * node. If the removed node was the head, fresh is set again so the next call restarts at
         * the new head.
         */
        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if (node == current) {
                current = current.prev;
                fresh = current == null;
            }
        }

        public Map.Entry<K, V> nextEntry() {
            if (!fresh) {
                current = current == null ? null : current.next;
            } else {
                fresh = false;
                current = head;
            }
            return current;
        }

        @Override
        public boolean hasNext() {
            if (fresh) {
                return head != null;
            } else {
                // Looks one node ahead because nextEntry moves before it returns.
                return current == null ? false : current.next != null;
            }
        }

        @Override
        public Object next() { return nextEntry(); }
    }

    static class Node<K,V> implements Map.Entry<K,V> {
        final K key;
        final V value;
        Node<K,V> prev, next;

        Node(K key, V value) {
            this.key = key; this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if(other == this)
                return true;
            if (!(other instanceof Node))
                return false;

            Node entry = (Node)other;
            if (!key.equals(entry.key))
                return false;

            return value.equals(entry.value);
        }

        @Override
        public K getKey() { return key;}

        @Override
        public V getValue() { return value;}

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Two maps are equal when sizes match and their entries match pairwise in insertion order by
     * key and value; [a=1, b=2] and [b=2, a=1] are unequal. Each call registers two new iterators.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WeakLinkedMap<?,?>)) {
            return false;
        }

        WeakLinkedMap<?, ?> other = ((WeakLinkedMap<?, ?>)o);
        if (size() != other.size()) {
            return false;
        }

        Iterator<Map.Entry<K, V>> i = iterator();
        Iterator<?> j = other.iterator();

        while(i.hasNext() && j.hasNext()) {
            Map.Entry<K,V> e1 = i.next();
            Object t2 = j.next();

            if (e1 == null && t2 != null || e1 != null && !e1.equals(t2) )
                return false;
        }

        return !i.hasNext() && !j.hasNext();
    }

    public int size() {
        return count;
    }

    /**
     * When the key is found, its value is returned and left in place; otherwise the entry is
     * appended at the tail and null is returned.
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> node = findNode(key);
        if (node != null) {
            return node.value;
        }

        append(key, value);
        return null;
    }

    protected Node<K, V> findNode(K key) {
        Node<K, V> head = this.head;
        while(head != null && !head.key.equals(key)) {
            head = head.next;
        }
        return head;
    }

    /**
     * Listeners are told before the node is unlinked, so each can still read the node's prev and
     * next. Returns null when the key is absent.
     */
    public V remove(K key) {
        Node<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }
        count--;

        if (!iterators.isEmpty()) {
            for (Listener<K, V> it : iterators.keySet()) {
                it.onNodeRemoved(node);
            }
        }

        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            tail = node.prev;
        }
        node.next = node.prev = null;

        return node.value;
    }

    /**
     * Runs tail to head over the nodes present when it was made; nodes appended later are not
     * reached.
     */
    public Iterator<Map.Entry<K,V>> descendingIterator() {
        DescendingIterator<K,V> retval = new DescendingIterator<K,V>(tail, head);
        iterators.put(retval, false);
        return retval;
    }

    protected Node<K,V> append(K key, V value) {
        Node<K,V> newNode = new Node<K,V>(key, value);
        count ++;
        if (tail == null) {
            head = tail = newNode;
        } else {
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
        }
        return newNode;
    }

    @Override
    public Iterator<Map.Entry<K,V>> iterator() {
        AscendingIterator<K,V> retval = new AscendingIterator<K,V>(head, tail);
        iterators.put(retval, false);
        return retval;
    }

    public WeakLinkedMap<K,V>.ForwardIterator forwardIterator() {
        ForwardIterator retval = new ForwardIterator();
        iterators.put(retval, false);
        return retval;
    }

    /**
     * Returns the node itself, or null when the map is empty.
     */
    public Map.Entry<K, V> getTail() {
        return tail;
    }

    public Map.Entry<K, V> getHead() {
        return head;
    }

    /**
     * Produces text such as "[a=1, b=2]", or "[]" when empty.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        for(;iterator.hasNext();) {
            b.append(iterator.next().toString());
            if (iterator.hasNext()) {
                b.append(", ");
            }
        }
        b.append("]");
        return b.toString();
    }
}
