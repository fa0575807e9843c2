// Thin class for the shrunk name of ButterKnife's DebouncingOnClickListener.
package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {
    /** doClick */
    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
