/*
 * Turns JSON text into beans with Jackson and ignores fields the bean lacks. The target class is
 * the runtime class of a sample object, so beanTemp must be non-null, though its contents are
 * never read. Failures are printed, not thrown.
 */
package app.util;

import com.google.gson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * JSON帮助类
 */
public class JsonHelper {

    public static <T> T parseJsonObject(String jsonStr, T beanTemp){
        ObjectMapper mapper = null;
        try {
            mapper = new ObjectMapper();
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Any parse or mapping error falls through to return null.
            return (T) mapper.readValue(jsonStr, beanTemp.getClass());
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<T> parseJsonList(String jsonStr, T beanTemp) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        List<T> result = new ArrayList<>();
        try {
            // An array is split with org.json and each element is re-parsed from its own text. If
            // the text is not an array, or any element fails, the catch reparses the whole text as
            // one object, and elements added before the failure stay in the list. The list is
            // never null; it is empty when both attempts fail.
            JSONArray array=new JSONArray(jsonStr);
            int len=array.length();
            for(int i=0;i<len;i++){
                result.add((T) mapper.readValue(array.getString(i), beanTemp.getClass()));
            }
        }catch(Exception e) {
            // 不是数组时按单个对象解析
            try {
                result.add((T) mapper.readValue(jsonStr, beanTemp.getClass()));
            } catch (JsonParseException e1) {
                e1.printStackTrace();
            } catch (JsonMappingException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }
}
