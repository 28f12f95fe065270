/*
 * Saves whole objects as JSON under a "data" key, one libGDX Preferences file per data name, and
 * loads them back. save serializes with fastjson, passes the text through wh9U.i3nqm61a when
 * encrypted is set, and flushes. load runs wh9U.d3t on any stored text not starting with "{",
 * parses it with JsonReader and builds the object with the serializer given to init, so init must
 * run first.
 */
package com.draranex.game;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.dradetra.N0650S4O;
import com.dradetra.vW6kVM6a;
import com.dradetra.wh9U;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DataStore {
	ObjectMap<String, Preferences> preferencesCache;
	boolean encrypted;
	
	private N0650S4O serializer;

	// The save data is read back with libGDX's Json, so libGDX Arrays and ObjectMaps are written
	// as plain JSON arrays and objects.
	static {
		SerializeConfig.getGlobalInstance().put(Array.class, (ObjectSerializer) (w, o, n, t, f) -> {
			ArrayList<Object> list = new ArrayList<>();
			for (Object v : (Array<?>) o) list.add(v);
			w.write(list);
		});
		SerializeConfig.getGlobalInstance().put(ObjectMap.class, (ObjectSerializer) (w, o, n, t, f) -> {
			// LinkedHashMap keeps the ObjectMap's iteration order in the written object.
			LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
			for (ObjectMap.Entry<?, ?> e : (ObjectMap<?, ?>) o) map.put(e.key, e.value);
			w.write(map);
		});
	}
	
	public DataStore() {
		preferencesCache = new ObjectMap();
		encrypted = true;
	}
	
	public void init(N0650S4O serializer) {
		this.serializer = serializer;
		encrypted = true;
		// Desktop builds save plain JSON. load accepts either form because it decides by the first
		// character, not by this flag.
		if(Gdx.app.getType() == Application.ApplicationType.Desktop) {
			encrypted = false;
		}
	}
	
	Preferences getPreferences(String fileKey) {
		try {
			Preferences p = this.preferencesCache.get(fileKey);
			if (p == null) {
				p = Gdx.app.getPreferences(fileKey);
				this.preferencesCache.put(fileKey, p);
			}
			return p;
		} catch (Exception e) {
			e.printStackTrace();
			// A null here makes load fall back to its default and makes save skip writing.
			return null;
		}
	}
	
	public LoadResult load(String dataName, Class dataCls) {
		LoadResult loadResult = new LoadResult();
		// Runs at most once; a break means there is no saved data.
		for (;;) {
			Preferences ps = getPreferences(dataName);
			if (ps == null || !ps.contains("data")) {
				break;
			}
			
			String json = ps.getString("data");
			if(this.encrypted) {
				if(!json.startsWith("{")) {
					json = wh9U.d3t(json);
				}
			} else {
				if(!json.startsWith("{")) {
					json = wh9U.d3t(json);
				}
			}
			loadResult.json = (new JsonReader()).parse(json);
			loadResult.value = serializer.x9uiNG8(dataCls, null, loadResult.json);
			return loadResult;
		}
		
		// With no saved data, value comes from vW6kVM6a.x9uiNG8(dataCls) and json stays null.
		loadResult.value = vW6kVM6a.x9uiNG8(dataCls);
		return loadResult;
	}
	
	public void save(String dataName, Object data) {
		Preferences ps = getPreferences(dataName);
		if (ps != null) {
			String json = JSON.toJSONString(data);
			if(this.encrypted) {
				json = wh9U.i3nqm61a(json);
			}
			ps.putString("data", json);
			
			ps.flush();
		}
	}
	
	public static class LoadResult {
		public Object value;
		public JsonValue json;
	}
}
