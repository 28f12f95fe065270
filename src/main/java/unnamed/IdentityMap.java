/*
 * A fixed-size hash map that matches keys by reference (==) and hashes them with
 * System.identityHashCode, so equal but distinct objects are separate keys. Buckets never grow,
 * entries cannot be removed, and each new entry is prepended to its bucket's chain.
 */
package unnamed;

public class IdentityMap<K, V>
{
    private final int mask;
    private final Node<K, V>[] buckets;
    
    public IdentityMap() {
        this(1024);
    }
    
    /**
     * Capacity should be a power of two so the mask keeps the low hash bits; 1024 gives mask 1023.
     * A capacity of zero gives mask -1 and an empty array, so indexing throws.
     */
    public IdentityMap(final int capacity) {
        this.mask = capacity - 1;
        this.buckets = new Node[capacity];
    }
    
    /**
     * A null result means either that the key is absent or that its stored value is null.
     */
    public final V get(final K key) {
        final int hashCode = System.identityHashCode(key);
        final int index = this.mask & hashCode;
        for (Node<K, V> ptr = this.buckets[index]; ptr != null; ptr = ptr.next) {
            if (key == ptr.key) {
                return ptr.value;
            }
        }
        return null;
    }
    
    /**
     * Returns true when it replaced the value of an existing key, and false when it added a new
     * node.
     */
    public boolean put(final K key, final V value) {
        final int hashCode = System.identityHashCode(key);
        final int index = this.mask & hashCode;
        for (Node<K, V> ptr = this.buckets[index]; ptr != null; ptr = ptr.next) {
            if (key == ptr.key) {
                ptr.value = value;
                return true;
            }
        }
        final Node<K, V> node = new Node<K, V>(key, value, hashCode, this.buckets[index]);
        this.buckets[index] = node;
        return false;
    }
    
    protected static final class Node<K, V>
    {
        public final K key;
        public V value;
        public final Node<K, V> next;
        
        public Node(final K key, final V value, final int hash, final Node<K, V> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }
}
