/*
 * Sets up and drives a libGDX application around a GameContext built from the given AdProvider.
 * create() fills a configuration object with text resources, node constructors keyed by name and
 * two scene entries ("MainScene" and "LoadingScene"), then hands it to the runtime in one call.
 * render() clears the screen and advances the runtime each frame. On desktop, pause() and resume()
 * switch a running flag and continuous rendering together, and render() checks that flag before
 * doing any work; dispose() releases the runtime.
 */
package com.draranex.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.draranex.sdk.AdProvider;
import com.dradetra.R5.JwJEXOiu;
import com.dradetra.R5.Tyug8wA;
import com.dradetra.R5.i3nqm61a;
import com.dradetra.vW6kVM6a;

import unnamed.AppsPanel;
import unnamed.Block;
import unnamed.ComponentExtension;
import unnamed.FansPanel;
import unnamed.LevelScene;
import unnamed.LoaderExtension;
import unnamed.LoadingScreen;
import unnamed.LuckyWheel;
import unnamed.MailWithdrawPage;
import unnamed.MoveBlock;
import unnamed.Navigator;
import unnamed.OutletPipeNode;
import unnamed.SpineNode;
import unnamed.TopLayer;
import unnamed.WalletPanel;

public class GameApp extends ApplicationAdapter
{
	/**
	 * Null before create() and after dispose(), so every later callback checks it before use.
	 */
	private GameContext runtime;
	/**
	 * 1 lets render() proceed. Only a desktop pause() with paused set stores 0, and resume()
	 * restores 1.
	 */
	private int running = 1;
	/**
	 * Nothing in this class sets this to true, so a desktop pause() only halts rendering when
	 * other code has set it beforehand.
	 */
	public boolean paused = false;
	public FpsMonitor fpsMonitor;
	private AdProvider platform;

	/**
	 * The provider is only stored here; it reaches the runtime when create() builds the
	 * GameContext.
	 */
	public GameApp(AdProvider platform)
	{
		this.platform = platform;
	}
	@Override
	public void create()
	{
		runtime = new GameContext(platform);
		// Each is built from a .ttf path and a word-list text file; the fontJ entry is the only
		// one that reads ja.txt instead of en.txt.
		i3nqm61a fontN =  new i3nqm61a("res/splinko_normal.ttf",60,0,"res/splinko_font_words/en.txt");
		i3nqm61a fontMuseo700 = new i3nqm61a("res/MuseoSans_700.ttf",60,0,"res/splinko_font_words/en.txt");
		i3nqm61a fontMuseo900 = new i3nqm61a("res/MuseoSans_900.ttf",60,0,"res/splinko_font_words/en.txt");
		i3nqm61a fontJ = new i3nqm61a("res/splinko_yuanrou.ttf",60,0,"res/splinko_font_words/ja.txt");

		JwJEXOiu conf = new JwJEXOiu();
		conf.JwJEXOiu = 1080;
		conf.no8 = 1920;
		// The default entry and the "ja" entry are new instances built from fontN and fontJ, not
		// the same objects that are passed to main and loadscene below.
		conf.x9uiNG8 = new i3nqm61a(fontN);
		conf.Tyug8wA = "en";
		conf.d3t.put("ja",new i3nqm61a(fontJ));
		conf.tEU36aZ.add(LoaderExtension::new);
		conf.Nzwm.add(ComponentExtension::new);
		// X8 maps a name string to a constructor reference. The keys need not match class names:
		// "GameWorld" builds a LevelScene and "GameHome" builds a FansPanel.
		conf.X8.put("SpineNode", SpineNode::new); conf.X8.put("Block", Block::new); conf.X8.put("MoveBlock",MoveBlock::new);conf.X8.put("GameWorld",LevelScene::new);
		conf.X8.put("OutletPipeNode",OutletPipeNode::new);
		conf.X8.put("HeaderLayer",WalletPanel::new);
		conf.X8.put("GameHome",FansPanel::new);
		conf.X8.put("TopLayer",TopLayer::new);
		conf.X8.put("LuckyWheel",LuckyWheel::new);
		conf.X8.put("WithdrawalNotification",MailWithdrawPage::new);
		conf.X8.put("CashOutBtn", AppsPanel::new);

		// main collects the .fui paths and per-variant entries from x9uiNG8 and is registered
		// under "MainScene".
		Tyug8wA main = new Tyug8wA();
		i3nqm61a normal0 = main.x9uiNG8(fontN);
		normal0.d3t(0);  normal0.x9uiNG8(0.9f);
		i3nqm61a normal4 = main.x9uiNG8(fontN);
		normal4.d3t(4);  normal4.x9uiNG8(0.88f);
		i3nqm61a normal6 = main.x9uiNG8(fontN);
		normal6.d3t(6);  normal6.x9uiNG8(0.88f);
		i3nqm61a normal8 = main.x9uiNG8(fontN);
		normal8.d3t(8);  normal8.x9uiNG8(0.82f);

		// The fontJ variants follow the same int/float pattern as the fontN ones (0/0.9, 4/0.88,
		// 6/0.88, 8/0.82), with an extra x9uiNG8(60) call on each.
		i3nqm61a ja0 = main.x9uiNG8(fontJ);  ja0.x9uiNG8(60);
		ja0.d3t(0);  ja0.x9uiNG8(0.9f);
		i3nqm61a ja4 = main.x9uiNG8(fontJ);  ja4.x9uiNG8(60);
		ja4.d3t(4);  ja4.x9uiNG8(0.88f);
		i3nqm61a ja6 = main.x9uiNG8(fontJ);  ja6.x9uiNG8(60);
		ja6.d3t(6);  ja6.x9uiNG8(0.88f);
		i3nqm61a ja8 = main.x9uiNG8(fontJ);  ja8.x9uiNG8(60);
		ja8.d3t(8);  ja8.x9uiNG8(0.82f);

		i3nqm61a museo700 = main.x9uiNG8(fontMuseo700);
		museo700.d3t(0);  museo700.x9uiNG8(0.88f);
		i3nqm61a museo900 = main.x9uiNG8(fontMuseo900);
		museo900.d3t(0);  museo900.x9uiNG8(0.88f);

		main.i3nqm61a.add("res/splinko_common.fui");
		main.i3nqm61a.add("res/splinko_font.fui");
		main.i3nqm61a.add("res/splinko_language.fui");
		main.i3nqm61a.add("res/splinko_main.fui");
		main.i3nqm61a.add("res/splinko_main_com.fui");
		main.i3nqm61a.add("res/splinko_other.fui");
		conf.U2A63.put("MainScene",main);

		// The loading scene gets only its own .fui file and two fontN variants, 4 and 0.
		Tyug8wA loadscene = new Tyug8wA();
		loadscene.i3nqm61a.add("res/splinko_loading.fui");
		i3nqm61a loadingNormal4 = loadscene.x9uiNG8(fontN);
		loadingNormal4.d3t(4);  loadingNormal4.x9uiNG8(0.88f);
		i3nqm61a loadingNormal0 = loadscene.x9uiNG8(fontN);
		loadingNormal0.d3t(0);  loadingNormal0.x9uiNG8(0.9f);
		conf.U2A63.put("LoadingScene",loadscene);

		if(vW6kVM6a.z10M9042()){
			conf.n3qI6y0 = "MainScene";
			conf.i3nqm61a = Navigator::new;
			conf.n3qI6y0 = "LoadingScene";
			conf.i3nqm61a = LoadingScreen::new;
		}else{
			conf.n3qI6y0 = "LoadingScene";
			conf.i3nqm61a = LoadingScreen::new;
		}
		// conf is passed only after every map and scene entry has been filled.
		runtime.d3t(conf);
		// fpsMonitor stays null unless the flag is set, so render() checks it before both calls.
		if(vW6kVM6a.x9uiNG8) fpsMonitor = new FpsMonitor(runtime);
	}

	@Override
	public void dispose()
	{
		// Nulling the field makes a second dispose() call do nothing.
		if(runtime!=null) {
			runtime.n3qI6y0();
			runtime=null;
		}
	}
	@Override
	public void pause()
	{
		// On desktop, nothing happens unless paused is set; then rendering stops and the runtime
		// is told. Other platforms always notify the runtime and leave running unchanged.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			if(paused){
				running=0;
				Gdx.graphics.setContinuousRendering(false);
				if(runtime!=null) runtime.onPause();
			}
		}else{
			if(runtime!=null) runtime.onPause();
		}
	}
	@Override
	public void render()
	{
		// While running is 0, the frame is skipped entirely, including the FPS calls.
		if(running==0) return;
		// Frame start is marked before the clear and stats are updated after the runtime tick, so
		// the measured span covers the whole frame.
		if(fpsMonitor!=null) fpsMonitor.markFrameStart();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(runtime!=null)  runtime.oQ1749();
		if(fpsMonitor!=null) fpsMonitor.updateStats();
	}

	@Override
	public void resize (int width, int height) {
		// width and height are ignored; the runtime is only notified that a resize happened.
		if(runtime!=null) runtime.N4();
	}

	@Override
	public void resume()
	{
		// On desktop, rendering is always re-enabled and one frame is requested. onResume fires
		// only if pause() actually stopped rendering, so onPause and onResume stay paired.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			Gdx.graphics.setContinuousRendering(true);
			Gdx.graphics.requestRendering();
			if(running==0){
				running=1;
				if(runtime!=null) runtime.onResume();
			}
		}else{
			running=1;
			if(runtime!=null) runtime.onResume();
		}
	}

}
