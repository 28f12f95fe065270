package com.draranex.game;

import com.badlogic.gdx.utils.JsonValue;

public class SceneSpec
{
	public Class dataClass;
	public String path;
	public JsonValue json;
	public boolean dirty = false;
	public float holdTime = 10;
	public float elapsed = 0;
	public Object value;

	public void markDirty()
	{
		dirty = true;
	}

	public <T> T getValue()
	{
		// Unchecked cast: a mismatched T fails with ClassCastException where the caller assigns
		// the result.
		return (T) value;
	}

	public void restart(boolean force)
	{
		dirty = true;
		// when forced, treat the whole hold time as already elapsed
		if(force) elapsed = holdTime;
	}
}
