// Thin interface for the shrunk name of BaseRecyclerViewAdapterHelper's OnItemClickListener.
package g.a.a.a.a.c;

import android.view.View;

public interface d_2 {
    /** onItemClick */
    void d(g.a.a.a.a.a<?, ?> adapter, View view, int position);
}
