// Stand-in for the simple array map the parcel writers cache lookups in: a plain hash map.
package p;

import java.util.HashMap;

public class b_2<K, V> extends HashMap<K, V> {
}
