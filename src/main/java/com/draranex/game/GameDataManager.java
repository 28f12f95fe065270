/*
 * Keeps one SceneSpec per saved record, stored through DataStore under "DraraNex_" plus the
 * record's name, and writes changed records back over time. init registers the five records before
 * loadAll fills their values. tickAutoSave later saves a dirty record once its elapsed time
 * reaches holdTime.
 */
package com.draranex.game;

import com.badlogic.gdx.utils.Array;
import com.dradetra.vW6kVM6a;
import com.ixsatro.AdData;
import com.ixsatro.GameData;
import com.ixsatro.MysteryData;
import com.ixsatro.RedeemData;
import com.ixsatro.ShareInviteData;

public class GameDataManager {
	public SceneSpec gameData;
	public SceneSpec adData;
	public SceneSpec redeemData;
	public SceneSpec mysteryData;
	public SceneSpec shareInviteData;

	private DataStore store;
	private String keyPrefix;
	private Array<SceneSpec> entries;
	
	public GameDataManager() {
		store = new DataStore();
		keyPrefix = "DraraNex";
		entries = new Array(SceneSpec.class);
	}
	
	void init(Player player) {
		store.init(player.context.lh7jH);
		
		gameData = register("GameData", GameData.class);
		adData = register("AdData", AdData.class);
		redeemData = register("Redeem", RedeemData.class);
		mysteryData = register("Mystery", MysteryData.class);
		shareInviteData = register("ShareInviteData", ShareInviteData.class);
		
		// Only gameData gets holdTime 1 here; the others keep whatever SceneSpec sets.
		gameData.holdTime = 1;
	}
	
	void loadAll() {
		// load all stores
		for (int i = 0; i < entries.size; i++) {
			SceneSpec s = entries.get(i);
			
			DataStore.LoadResult result = store.load(s.path, s.dataClass);
			s.value = result.value;
			s.json = result.json;
		}
		
		// clear cache
		for (int i = 0; i < entries.size; i++) {
			SceneSpec s = entries.get(i);
			
			// The parsed trees are dropped once every value is built; only value is kept.
			s.json = null;
		}
	}
	
	SceneSpec register(String pathName, Class dataCls) {
		SceneSpec entry = new SceneSpec();
		// A null or empty name uses the bare prefix, and "Mystery" becomes "DraraNex_Mystery".
		if (pathName == null || pathName.isEmpty()) {
			entry.path = keyPrefix;
		} else {
			entry.path = keyPrefix + "_" + pathName;
		}
		entry.dataClass = dataCls;
		entries.add(entry);
		return entry;
	}
	
	public void tickAutoSave(float dt) {
		for (int i = 0; i < entries.size; i++) {
			SceneSpec entry = entries.get(i);
			if (!entry.dirty) {
				continue;
			}
			
			// Time counts only while the entry is dirty: with holdTime 1 and dt 0.4, the third
			// call reaches 1.2 and saves.
			entry.elapsed += dt;
			if (entry.elapsed < entry.holdTime) {
				continue;
			}
			
			entry.elapsed = 0;
			entry.dirty = false;
			if (vW6kVM6a.x9uiNG8) {
				long t1 = System.nanoTime();
				
				store.save(entry.path, entry.value);
				
				long t2 = System.nanoTime();
				vW6kVM6a.x9uiNG8("save", entry.path, (t2-t1)/1E06F);
			} else {
				store.save(entry.path, entry.value);
			}
			// 每次最多保存一项
			return;
		}
	}
}
