// Stand-in for RxHttp's form POST (not served): n(path) starts one, d(key, value) adds a field.
package k.f.i;

public class p extends r {

    private p(String path) {
        super(path);
    }

    public static p n(String path) {
        return new p(path);
    }

    public p d(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }
}
