// Stand-in for RxHttp's request base (not served): the URL and form fields of a call; b(Class)
// gives the call whose JSON answer is read into that class.
package k.f.i;

import com.normevia.lixaavidg.ixamgg.entity.ApiConfig;
import com.rxjava.rxlife.f_2;

import okhttp3.FormBody;
import okhttp3.Request;

public abstract class r {
    final String url;
    final FormBody.Builder form = new FormBody.Builder();

    r(String path) {
        // A system property points the app at a server on this machine.
        url = System.getProperty("app.baseUrl", ApiConfig.baseUrl) + path;
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(new Request.Builder().url(url).post(form.build()).build(), type);
    }
}
