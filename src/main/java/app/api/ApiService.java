/*
 * Declares the app's server calls. Each call posts the given string map as form fields and reports
 * back asynchronously through ApiCallback. postWithDialog delivers a parsed SimpleReturn, and
 * every other call delivers the raw response body. The implementation adds its own keys to the map
 * passed in, so callers should not reuse it expecting it unchanged.
 */
package app.api;

import com.zentavio.mobile.domain.SimpleReturn;

import java.util.HashMap;

public interface ApiService {
    void heartBeat(HashMap<String,String> params, ApiCallback<String> callback);
    void login(HashMap<String,String> params, ApiCallback<String> callback);
    void loginBySms(HashMap<String,String> params, ApiCallback<String> callback);
    void postWithDialog(HashMap<String, String> params, String url, ApiCallback<SimpleReturn> callback);
    void postUrl(HashMap<String,String> params, String url,ApiCallback<String> callback);
    void getUploadToken(HashMap<String,String> params, ApiCallback<String> callback);
    void getAlipayToken(HashMap<String,String> params, ApiCallback<String> callback);
    void getWxPayToken(HashMap<String,String> params, ApiCallback<String> callback);
}
