// Stand-in for the repackaged fastjson entry class: hands on to com.alibaba:fastjson.
package com.fastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class x9uiNG8 {
    // The save data is read back with libGDX's Json, so libGDX Arrays and ObjectMaps are written
    // as plain JSON arrays and objects.
    static {
        SerializeConfig.getGlobalInstance().put(Array.class, (ObjectSerializer) (w, o, n, t, f) -> {
            ArrayList<Object> list = new ArrayList<>();
            for (Object v : (Array<?>) o) list.add(v);
            w.write(list);
        });
        SerializeConfig.getGlobalInstance().put(ObjectMap.class, (ObjectSerializer) (w, o, n, t, f) -> {
            LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
            for (ObjectMap.Entry<?, ?> e : (ObjectMap<?, ?>) o) map.put(e.key, e.value);
            w.write(map);
        });
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
