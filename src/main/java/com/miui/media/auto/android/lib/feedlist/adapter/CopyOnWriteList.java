/*
 * Wraps a list so that callers can read it directly while any change goes to a private ArrayList
 * copy, leaving the wrapped list untouched. Until the first copy, plain reads go to the live
 * wrapped list. Every mutator, and also contains and the iterator and sub-list views, first takes
 * the copy. After that the wrapper works only on its copy and no longer sees changes made to the
 * original.
 */
package com.miui.media.auto.android.lib.feedlist.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

class CopyOnWriteList<T> implements List<T> {
    /**
     * Set once the copy exists, so later writes reuse it instead of copying again.
     */
    private boolean copied = false;
    private List<T> list;

    public CopyOnWriteList(List<T> listItems) {
        // A null list is rejected at construction, so list is never null afterwards.
        if (listItems == null) {
            throw new RuntimeException("ListWrapper: Empty list not allowed here.");
        }
        this.list = listItems;
    }

    // replaces the wrapped list with a private copy the first time it is needed
    private List<T> copyOnWrite() {
        if (this.copied) {
            return this.list;
        }
        // Example: wrapping a 3-item list and calling add(x) copies the 3 items into a new
        // ArrayList, adds x there, and leaves the original at 3 items.
        this.list = new ArrayList<>(this.list);
        this.copied = true;
        return this.list;
    }

    @Override // java.util.List, java.util.Collection
    public int size() {
        return this.list.size();
    }

    @Override // java.util.List, java.util.Collection
    public boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override // java.util.List, java.util.Collection
    public boolean contains(Object o) {
        // Even this read copies first, so from here on the wrapper no longer reflects later
        // changes to the wrapped list.
        return copyOnWrite().contains(o);
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public Iterator<T> iterator() {
        // The iterator walks the copy, so Iterator.remove changes only the copy, and changes made
        // to the wrapped list during iteration are not seen.
        return copyOnWrite().iterator();
    }

    @Override // java.util.List, java.util.Collection
    public Object[] toArray() {
        // Reads the current list without copying, and before any write that is the wrapped list
        // itself.
        return this.list.toArray();
    }

    @Override // java.util.List, java.util.Collection
    public <T1> T1[] toArray(T1[] a) {
        return (T1[]) this.list.toArray(a);
    }

    @Override // java.util.List, java.util.Collection
    public boolean add(T t) {
        return copyOnWrite().add(t);
    }

    @Override // java.util.List, java.util.Collection
    public boolean remove(Object o) {
        return copyOnWrite().remove(o);
    }

    @Override // java.util.List, java.util.Collection
    public boolean containsAll(Collection<?> c) {
        return this.list.containsAll(c);
    }

    @Override // java.util.List, java.util.Collection
    public boolean addAll(Collection<? extends T> c) {
        return copyOnWrite().addAll(c);
    }

    @Override // java.util.List
    public boolean addAll(int index, Collection<? extends T> c) {
        return copyOnWrite().addAll(index, c);
    }

    @Override // java.util.List, java.util.Collection
    public boolean removeAll(Collection<?> c) {
        return copyOnWrite().removeAll(c);
    }

    @Override // java.util.List, java.util.Collection
    public boolean retainAll(Collection<?> c) {
        return copyOnWrite().retainAll(c);
    }

    @Override // java.util.List, java.util.Collection
    public void clear() {
        copyOnWrite().clear();
    }

    @Override // java.util.List
    public T get(int index) {
        return this.list.get(index);
    }

    @Override // java.util.List
    public T set(int index, T element) {
        return copyOnWrite().set(index, element);
    }

    @Override // java.util.List
    public void add(int index, T element) {
        copyOnWrite().add(index, element);
    }

    @Override // java.util.List
    public T remove(int index) {
        return copyOnWrite().remove(index);
    }

    @Override // java.util.List
    public int indexOf(Object o) {
        return this.list.indexOf(o);
    }

    @Override // java.util.List
    public int lastIndexOf(Object o) {
        return this.list.lastIndexOf(o);
    }

    @Override // java.util.List
    public ListIterator<T> listIterator() {
        return copyOnWrite().listIterator();
    }

    @Override // java.util.List
    public ListIterator<T> listIterator(int index) {
        return copyOnWrite().listIterator(index);
    }

    @Override // java.util.List
    public List<T> subList(int fromIndex, int toIndex) {
        // The returned view is backed by the copy, so writes through it change the copy, not the
        // wrapped list.
        return copyOnWrite().subList(fromIndex, toIndex);
    }
}
