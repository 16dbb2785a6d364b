/*
 * Cache map whose values are held through soft references stored in keyRefs, so the collector may
 * reclaim them when memory is short. put wraps each value in a SoftValueEntry registered with
 * refQueue. get and containsKey first drain that queue to drop keys whose values were collected,
 * and then read through the stored reference.
 */
package com.tallanor.shoppingmall.app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class SoftValueHashMap<K, V> extends HashMap<K, V> {

	/**
	 * Maps each key to its SoftValueEntry; the overridden get, containsKey and put read and write
	 * here.
	 */
	private HashMap keyRefs = new HashMap();

	private ReferenceQueue<V> refQueue = new ReferenceQueue<V>();

	private void expungeStale() {
		SoftValueEntry entry = null;
		// poll does not block, so the loop ends as soon as no cleared references are waiting.
		while ((entry = (SoftValueEntry) refQueue.poll()) != null) {
			keyRefs.remove(entry.key);
		}
	}

	@Override
	public boolean containsKey(Object key) {
		expungeStale();
		SoftReference ref = (SoftReference) keyRefs.get(key);
		if (ref != null) {
			Object value = ref.get();
			// A reference that has been cleared but not yet expunged still counts as absent.
			if (value != null) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public V get(Object key) {
		expungeStale();
		V value = null;
		SoftReference ref = (SoftReference) keyRefs.get(key);
		if (ref != null) {
			value = (V) ref.get();
		}
		return value;
	}

	@SuppressWarnings("unused")
	@Override
	public V put(K key, V value) {
		SoftValueEntry entry = new SoftValueEntry(this, key, value, refQueue);
		keyRefs.put(key, entry);
		// Returns null regardless of any earlier value for the key, and does not drain the queue
		// itself.
		return null;
	}
}
