/*
 * Soft reference to a map value that also remembers its key, so that when the collector clears the
 * value and enqueues this reference, SoftValueHashMap can find and remove the key.
 */
package com.tallanor.shoppingmall.app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

@SuppressWarnings("unchecked")
class SoftValueEntry<K, V> extends SoftReference<V> {
	@SuppressWarnings("rawtypes")
	final SoftValueHashMap owner;
	Object key;
 
	public SoftValueEntry(@SuppressWarnings("rawtypes") SoftValueHashMap owner,
			Object key, Object value, @SuppressWarnings("rawtypes") ReferenceQueue refQueue) {
		super((V) value, refQueue);
		this.owner = owner;
		this.key = key;
	}
}
