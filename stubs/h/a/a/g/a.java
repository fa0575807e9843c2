// Stand-in for the observer that RxHttp calls are subscribed with (not served): d is onNext.
package h.a.a.g;

public interface a<T> {
    void d(T t);

    void onComplete();

    void onError(Throwable e);
}
