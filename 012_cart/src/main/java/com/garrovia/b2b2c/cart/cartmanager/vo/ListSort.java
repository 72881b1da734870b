/*
 * Generic sorter that reads a key from each element by calling a named public no-argument method
 * through reflection, then sorts the given list in place and returns it.
 */
package com.garrovia.b2b2c.cart.cartmanager.vo;

import java.util.Comparator;
import java.util.List;

/**
 * 按元素的某个无参取值方法排序列表
 */
public class ListSort<E> {

	/**
	 * 按 method（如 "getShowIndex"）的返回值排序 list 并返回它；sort 为 "asc" 时升序，否则降序。
	 * 返回值须可比较（Comparable）；null 元素与 null 返回值排在最后。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<E> Sort(List<E> list, final String method, final String sort) {
		// Keys are compared through their own compareTo, so keys of unrelated types fail with
		// ClassCastException.
		Comparator<Object> byValue = Comparator.nullsLast((a, b) -> ((Comparable) a).compareTo(b));
		// Wrapping the reversed comparator in nullsLast keeps null keys at the end when descending
		// too; for example, keys 3, null, 1 sort to 3, 1, null.
		Comparator<E> cmp = Comparator.comparing(e -> invoke(e, method), "asc".equalsIgnoreCase(sort) ? byValue : Comparator.nullsLast(byValue.reversed()));
		list.sort(Comparator.nullsLast(cmp));
		return list;
	}

	private static Object invoke(Object e, String method) {
		try {
			// getMethod finds only public methods, inherited ones included; a missing method
			// becomes an IllegalArgumentException carrying its name.
			return e.getClass().getMethod(method).invoke(e);
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException(method, ex);
		}
	}
}
