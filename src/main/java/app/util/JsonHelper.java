package app.util;

import d.f.a.z;
import j.a.a.e.h_2;
import j.a.a.e.o;
import j.a.a.e.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * JSON帮助类
 */
public class JsonHelper {

    /**
     * Only the runtime class of beanTemp is used. Returns null when parsing throws one of the
     * caught exceptions.
     */
    public static <T> Object parseJsonObject(String jsonStr, T beanTemp){
        y mapper = null;
        try {
            mapper = new y();
            mapper.a(h_2.a_2.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return mapper.a(jsonStr, beanTemp.getClass());
        } catch (z e) {
            e.printStackTrace();
        } catch (o e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<?> parseJsonList(String jsonStr, T beanTemp) {
        y mapper = new y();
        mapper.a(h_2.a_2.FAIL_ON_UNKNOWN_PROPERTIES, false);
        List<Object> result = new ArrayList<>();
        try {
            // If jsonStr is not a JSON array, or any element fails, the whole string is parsed
            // again as a single object. Elements parsed before the failure stay in the list. An
            // empty list comes back when both attempts fail.
            JSONArray array=new JSONArray(jsonStr);
            int len=array.length();
            for(int i=0;i<len;i++){
                result.add(mapper.a(array.getString(i), beanTemp.getClass()));
            }
        }catch(Exception e) {
            // 不是数组时按单个对象解析
            try {
                result.add(mapper.a(jsonStr, beanTemp.getClass()));
            } catch (z e1) {
                e1.printStackTrace();
            } catch (o e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }
}
