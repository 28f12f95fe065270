/*
 * Checks that IdentityMap compares keys by reference: an equal but distinct String finds nothing,
 * and a second put with the same key replaces the value and returns true, where the first put
 * returned false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdentityMapTest {
    @Test
    public void identityNotEqualityFindsAKeyAndASecondPutReplaces() {
        IdentityMap<String, Integer> map = new IdentityMap<>(4);
        String key = new String("k");
        assertFalse(map.put(key, 1));
        assertNull(map.get(new String("k")));
        assertTrue(map.put(key, 2));
        assertEquals(Integer.valueOf(2), map.get(key));
    }
}
