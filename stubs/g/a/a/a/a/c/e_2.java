// Thin interface for the shrunk name of BaseRecyclerViewAdapterHelper's OnItemLongClickListener.
package g.a.a.a.a.c;

import android.view.View;

public interface e_2 {
    /** onItemLongClick */
    boolean a(g.a.a.a.a.a<?, ?> adapter, View view, int position);
}
