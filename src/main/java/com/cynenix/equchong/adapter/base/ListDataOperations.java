/*
 * Declares the list operations an adapter over items of type T offers: read by position, add,
 * insert, remove and move items, replace or fetch the whole list, get its Context and refresh.
 */
package com.cynenix.equchong.adapter.base;

import android.content.Context;

import java.util.List;

public interface ListDataOperations<T> {
    T getItem(int position);

    void addItem(T item);

    void addAll(List<T> items);

    void insertItem(T item, int position);

    void insertAll(List<T> items, int position);

    void removeItem(int position);

    void removeAll();

    void moveItem(int fromPosition, int toPosition);

    void setItems(List<T> items);

    List<T> getItems();

    Context getContext();

    void refresh();
}
