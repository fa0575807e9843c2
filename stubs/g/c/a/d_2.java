// Stand-in for XXPermissions' OnPermissionCallback (not served).
package g.c.a;

import java.util.List;

public interface d_2 {
    /** all: every asked permission was granted. */
    void a(List<String> granted, boolean all);

    /** never: a denied permission can no longer be asked for. */
    void b(List<String> denied, boolean never);
}
