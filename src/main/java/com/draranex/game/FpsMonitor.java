/*
 * Times the span from markFrameStart to updateStats each frame, so the two must be called in that
 * order, and reports about every 1.1 seconds. A report fills FpsStats with libGDX's frame rate,
 * two counters from engine.Gc8QhR3, the average measured span in milliseconds and
 * engine.JwJEXOiu(). It then hands the stats to vW6kVM6a.x9uiNG8.
 */
package com.draranex.game;

import com.badlogic.gdx.Gdx;
import com.dradetra.R5;
import com.dradetra.b463C3eJ;
import com.dradetra.vW6kVM6a;

public class FpsMonitor {

	private final R5 engine;
	
	public FpsMonitor(R5 engine) {
		this.engine = engine;
	}

	public static class FpsStats {
		public float fps;
		public int renderCalls;
		public int vertexCount;
		
		public float time;
		public int nodeCount;
		
		@Override
		public String toString() {
			String s = "";
			s += "fps:"+vW6kVM6a.x9uiNG8("0.0", fps);
			s += ", renderCalls:" + renderCalls;
			s += ", vertexCount:" + vertexCount;
			s += ", t:"+vW6kVM6a.x9uiNG8("0.00", time);
			s += ", node:"+nodeCount;
			return s;
		}
	}
	private FpsStats stats = new FpsStats();
	
	private long frameStartNanos;
	private int renderNanos;
	private long lastReportNanos;
	private int frameCount;
	
	public void markFrameStart() {
		frameStartNanos = System.nanoTime();
	}
	
	public void updateStats() {
		long nanos = System.nanoTime();
		renderNanos += nanos - frameStartNanos;
		int totalNanos = renderNanos;
		frameCount++;
		int frames = frameCount;
		
		// 每1.1秒汇总一次
		if(nanos - lastReportNanos >= 1100000000L) {
			lastReportNanos = nanos;
			renderNanos = 0;
			frameCount = 0;
			
			stats.fps = Gdx.graphics.getFramesPerSecond();
			
			b463C3eJ renderCounts = engine.Gc8QhR3;
			stats.renderCalls = renderCounts.z10M9042;
			stats.vertexCount = renderCounts.d3t;
			// Mean per frame in milliseconds: 22,000,000 ns over 2 frames gives 11,000,000 ×
			// 0.000001 = 11.
			stats.time = (float) totalNanos / frames * 0.000001f;
			stats.nodeCount = engine.JwJEXOiu();
			vW6kVM6a.x9uiNG8("FpsMonitor", stats);
		}
	}
}
