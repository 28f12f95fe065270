// Stand-in for the repackaged fastjson entry class: hands on to com.alibaba:fastjson.
package com.fastjson;

import com.alibaba.fastjson.JSON;

public class x9uiNG8 {
    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
