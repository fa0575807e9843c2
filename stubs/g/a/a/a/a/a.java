// Thin class for the shrunk name of BaseRecyclerViewAdapterHelper's BaseQuickAdapter: hands on to it.
package g.a.a.a.a;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.c.d_2;
import g.a.a.a.a.c.e_2;

import java.util.List;

public abstract class a<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public a(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** convert */
    protected abstract void j(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        j(holder, item);
    }

    /** setOnItemClickListener; the callback gets this adapter */
    public void Q(d_2 listener) {
        setOnItemClickListener((adapter, view, position) -> listener.d(this, view, position));
    }

    /** setOnItemLongClickListener */
    public void S(e_2 listener) {
        setOnItemLongClickListener((adapter, view, position) -> listener.a(this, view, position));
    }

    /** setNewInstance */
    public void M(List<T> list) {
        setNewInstance(list);
    }

    public T y(int position) {
        return getItem(position);
    }

    public int z(T item) {
        return getItemPosition(item);
    }

    public void K(int position) {
        removeAt(position);
    }

    protected Context q() {
        return getContext();
    }
}
