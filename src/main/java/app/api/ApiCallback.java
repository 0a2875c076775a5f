/*
 * Delivers either a request's result or an error code and message.
 */
package app.api;

/**
 * 结果回调
 */
public interface ApiCallback<T> {
    void onSuccess(T resultObject);
    void onFailure(String errorCode, String errorInfo);
}
