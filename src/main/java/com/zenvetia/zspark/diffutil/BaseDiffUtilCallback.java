package com.zenvetia.zspark.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * <pre>
 *      描述　：BaseAdapter的DiffUitil基类
 *      优化　：在该基类中设置List集合使用权限为protected
 * </pre>
 */
public abstract class BaseDiffUtilCallback<T> extends DiffUtil.Callback {

    /**
     * 老的数据源
     */
    protected List<T> oldList;

    /**
     * 新的数据源
     */
    protected List<T> newList;

    /**
     * Both lists are kept as the same references, not copied, so changing either list while
     * DiffUtil runs changes the result.
     */
    public BaseDiffUtilCallback(List<T> oldData, List<T> newData) {
        oldList = oldData;
        newList = newData;
    }

    /**
     * 老数据集size
     *
     * @return
     */
    @Override
    public int getOldListSize() {
        // A null old list counts as empty, so every new item is reported as inserted.
        return oldList != null ? oldList.size() : 0;
    }

    /**
     * 新数据集size
     *
     * @return
     */
    @Override
    public int getNewListSize() {
        // A null new list counts as empty, so every old item is reported as removed.
        return newList != null ? newList.size() : 0;
    }

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     * <p>
     * For example, if your items have unique ids, this method should check their equality.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return True if the two items represent the same object or false if they are different.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Subclasses supply the comparison through setAreItemsTheSame. DiffUtil passes positions
        // below the sizes above, so a null list is never indexed.
        return setAreItemsTheSame(oldItemPosition, newItemPosition);
    }

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     * <p>
     * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
     * so that you can change its behavior depending on your UI.
     * For example, if you are using DiffUtil with a
     * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
     * return whether the items' visual representations are the same.
     * <p>
     * This method is called only if {@link #areItemsTheSame(int, int)} returns
     * {@code true} for these items.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list which replaces the
     *                        oldItem
     * @return True if the contents of the items are the same or false if they are different.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil reaches this only for pairs that areItemsTheSame has already matched.
        return setAreContentsTheSame(oldItemPosition, newItemPosition);
    }

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     * <p>
     * For example, if your items have unique ids, this method should check their equality.
     *
     * @param oldItemPosition 老数据位置
     * @param newItemPosition 新数据位置
     * @return true 两个item内容一致
     */
    public abstract boolean setAreItemsTheSame(int oldItemPosition, int newItemPosition);

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     * <p>
     * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
     * so that you can change its behavior depending on your needs.
     * For example, if you are using DiffUtil with a
     * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
     * return whether the items' visual representations are the same.
     * <p>
     * This method is called only if {@link #areItemsTheSame(int, int)} returns
     * {@code true} for these items.
     *
     * @param oldItemPosition 老数据位置
     * @param newItemPosition 新数据位置
     * @return True if the contents of the items are the same or false if they are different.
     */
    public abstract boolean setAreContentsTheSame(int oldItemPosition, int newItemPosition);
}
