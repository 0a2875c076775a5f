/*
 * Turns a parameter map into an OkHttp form POST and logs it. buildRequest first writes session
 * values and the app version into the caller's map, so these keys overwrite any same-named entries
 * and remain in the map afterwards. It then encodes every entry as a form field.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zentavio.mobile.YMApplication;

import okhttp3.FormBody;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 请求构建器
 */
public class RequestBuilder {

    /*得到版本号*/
    public String getAppVersion(Context context)
    {
        String version = "";
        PackageManager manager = context.getPackageManager();

        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // versionCode as decimal text; the result stays empty if the package lookup fails.
            version += info.versionCode;

        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        return version;

    }
    /*构建请求*/
    public Request buildRequest(String url, HashMap<String, String> params, Context context) {
        // token is added only when non-null and non-empty; uid is added only when user info
        // exists.
        if (YMApplication.getInstance().getToken() != null && !YMApplication.getInstance().getToken().equals("")) {
            params.put("token", YMApplication.getInstance().getToken());
        }

        if (YMApplication.getInstance().getUserInfo() != null) {
            params.put("uid", YMApplication.getInstance().getUserInfo().getUid() + "");
        }

        params.put("appVersion", getAppVersion(context));

        FormBody.Builder builder = new FormBody.Builder();
        // appVersion was just added, so this branch always runs.
        if (params != null & params.size() > 0) {
            //http body
            Set<Map.Entry<String, String>> entrys = params.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();

        // Builds a log line only: entries joined as key=value after a leading &, with token and
        // secretK masked. For example, {a=1, token=x} gives &a=1&token=***, in HashMap iteration
        // order.
        StringBuffer sb = new StringBuffer();
        sb.append("&");
        if (params != null & params.size() > 0) {

            int index = 0;
            int paramCount = params.size();
            for(Map.Entry<String,String> item : params.entrySet() ){

                sb.append(item.getKey());
                sb.append("=");
                // 凭据不写入日志
                if ("token".equals(item.getKey()) || "secretK".equals(item.getKey())) {
                    sb.append("***");
                } else {
                    sb.append(item.getValue());
                }

                index += 1;

                // Skips the separator after the last entry.
                if(index != paramCount){
                    sb.append("&");
                }
            }
        }

        Log.i("postUrl", "网络请求URL：" + url + sb.toString());

        return request;
    }
}
