/*
 * Holds the player's systems and drives their lifecycle. The constructor builds uiRoot, the data
 * manager, the event bus and the time system, and registers the save records. setup loads config,
 * time and saved data and then calls start. start creates the seven ManagerBase modules, runs
 * every init before any onStart, requests server time and sets initialized. Hooks such as onPause,
 * handleNewDay, setServerTime and onAdRewarded fan out to the modules in creation order. Each
 * update runs the UI, autosave, a one-second tick and the event flush.
 */
package com.draranex.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.draranex.prexxp.AdStats;
import com.draranex.prexxp.AdSystem;
import com.draranex.prexxp.CashOutManager;
import com.draranex.prexxp.DailyTaskSystem;
import com.draranex.prexxp.ItemSystem;
import com.draranex.prexxp.LuckyWheelModel;
import com.draranex.prexxp.ShareInvitePresenter;
import com.dradetra.Nsidi;
import com.dradetra.vW6kVM6a;

public class Player {
	public final GameContext context;
	public GameConfig config;
	public GameDataManager dataManager;
	public long timestamp;
	public TimeSystem timeSystem;
	public Nsidi uiRoot;

	
	public AdStats adStats;
	public LuckyWheelModel luckyWheel;
	public AdSystem adSystem;
	public DailyTaskSystem dailyTasks;
	public CashOutManager cashOutManager;
	public ItemSystem items;
	public ShareInvitePresenter shareInvite;
	
	private boolean initialized;

	private float secondAccumulator;

	private Array<ManagerBase> tickables = new Array(ManagerBase.class);
	
	public Player(GameContext context) {
		this.context = context;
		uiRoot = new Nsidi();
		dataManager = new GameDataManager();
		eventBus = new EventBus();
		timeSystem = new TimeSystem(this);
		dataManager.init(this);
	}

	public void handleNewDay() {
		// Runs even before initialized, unlike the module calls below.
		adStats.onNewDay();
		
		vW6kVM6a.x9uiNG8("Player", "onNewDayonNewDayonNewDay", initialized);
		if (!initialized) {
			return;
		}
		for (int i = 0, n = modules.size; i < n; i++) {
			modules.items[i].onNewDay();
		}
		
		// Goes through eventBus.queueEvent, while fireEvent calls eventBus.fire directly; update
		// calls eventBus.flush on every call.
		dispatchEvent(PlayerEventType.OnNewDayComing);
	}
	
	void setup() {
		this.config = (GameConfig) context.FKh9z50;
		
		timeSystem.load();
		// Data must be loaded before start, which hands dataManager to every module's init.
		dataManager.loadAll();
		
		start();
	}

	public void refreshUi() {
		uiRoot.x9uiNG8();
	}

	public void onResume() {
		if (initialized) {
			if (timeSystem != null) {
				timeSystem.resetRequest();
			}
			for (int i = 0, n = modules.size; i < n; i++) {
				modules.items[i].onResume();
			}
		}
		// Fired whether or not the player is initialized.
		fireEvent(PlayerEventType.onEnterForeground);
	}

	public void onPause() {
		if (initialized) {
			if (timeSystem != null) {
				timeSystem.save();
			}
			for (int i = 0, n = modules.size; i < n; i++) {
				modules.items[i].onPause();
			}
		}
	}

	Array<ManagerBase> modules = new Array(ManagerBase.class);

	<T extends ManagerBase> T addModule(ManagerBase comp) {
		modules.add(comp);
		return (T) comp;
	}

	void createSystems() {
		// Creation order fixes the order in which every loop over modules calls them.
		AdStats adStats = new AdStats();
		this.addModule(adStats);
		this.adStats = adStats;
		
		LuckyWheelModel luckyWheel = new LuckyWheelModel();
		this.addModule(luckyWheel);
		this.luckyWheel = luckyWheel;
		
		AdSystem adSystem = new AdSystem();
		this.addModule(adSystem);
		this.adSystem = adSystem;
		
		DailyTaskSystem dailyTasks = new DailyTaskSystem();
		this.addModule(dailyTasks);
		this.dailyTasks = dailyTasks;
		
		CashOutManager cashOutManager = new CashOutManager();
		this.addModule(cashOutManager);
		this.cashOutManager = cashOutManager;
		
		ItemSystem items = new ItemSystem();
		this.addModule(items);
		this.items = items;
		
		ShareInvitePresenter shareInvite = new ShareInvitePresenter();
		this.addModule(shareInvite);
		this.shareInvite = shareInvite;
	}

	public void setServerTime(long serverTime) {
		this.timestamp = serverTime;
		// timestamp is stored on every call, but modules hear of it only when getTimeDelta() is
		// over 60.
		if (timeSystem.getTimeDelta()>60) {
			for (int i = 0, n = modules.size; i < n; i++) {
				modules.items[i].onServerTime();
			}
		}
	}

	public void start() {
		// A repeat call is a no-op, so modules are never created twice.
		if(initialized) return;
		createSystems();
		
		dataManager.gameData.markDirty();
		
		// Two passes, so every module's init runs before any module's onStart.
		for (int i = 0, n = modules.size; i < n; i++) {
			modules.items[i].init(this, dataManager);
		}
		
		for (int i = 0, n = modules.size; i < n; i++) {
			modules.items[i].onStart();
		}
		
		timeSystem.requestServerTime();
		
		// Until this line, tickSecond, onPause, onResume and syncTime skip their module and
		// time-system work.
		initialized = true;
		
		vW6kVM6a.z10M9042();
	}

	EventBus eventBus;

	public void dispatchEvent(PlayerEventType eventType, Object... args) {
		eventBus.queueEvent(eventType, args);
	}

	public void update(float dTime) {
		uiRoot.x9uiNG8(dTime);
		
		dataManager.tickAutoSave(dTime);
		
		secondAccumulator += dTime;
		// At most one tick per update, and the remainder carries over: a dTime of 2.5 ticks once
		// and leaves 1.5, so the next update ticks again.
		if (secondAccumulator >= 1) {
			tickSecond();
			secondAccumulator -= 1;
		}
		
		for (int i = 0; i < tickables.size; i++) {
			tickables.items[i].onUpdate(dTime);
		}
		eventBus.flush();
	}

	// 每秒回调
	private void tickSecond() {
		if (!initialized) {
			return;
		}
		
		timeSystem.tick();
		
		for (int i = 0; i < modules.size; i++) {
			modules.items[i].onTick();
		}
		// OnSecondTick is fired directly, not queued, with null args.
		eventBus.fire(PlayerEventType.OnSecondTick, null);
	}

	public void registerListener(Object target, PlayerEventType eventType, ArgsCallback callback) {
		eventBus.register(target, eventType, callback);
	}

	public void registerArgsListener(Object requester, PlayerEventType eventType, ArgsCallback callback) {
		eventBus.register(requester, eventType, callback);
	}

	public void registerRunnable(Object requester, PlayerEventType eventType, Runnable callback) {
		eventBus.register(requester, eventType, callback);
	}

	public void removeListeners(Object requester) {
		eventBus.unregister(requester);
	}

	public void fireEvent(PlayerEventType eventType, Object... args) {
		eventBus.fire(eventType, args);
	}

	public static interface ArgsCallback {
		public void invoke(Object[] args);
	}

	public static interface RewardCallback {
		public void onReward(AdPointId rewardType);
	}

	public void onAdRewarded(AdPointId pointId, boolean finish) {
		// Only a finished video counts. The point's play record, daily finishes and total finishes
		// each go up by 1, VideoReward is queued, and every module's onAdPoint runs.
		if (finish) {
			adStats.recordPlay(pointId, 1);
			adStats.addDailyVideoFinish(1);
			adStats.addTotalVideoFinish(1);
			dispatchEvent(PlayerEventType.VideoReward, pointId);
			vW6kVM6a.x9uiNG8("Player", "视频回调成功");
			for (int i = 0, n = modules.size; i < n; i++) {
				modules.items[i].onAdPoint(pointId);
			}
		}
	}

	public void registerVideoReward(Object target, RewardCallback callback) {
		eventBus.register(target, PlayerEventType.VideoReward, callback);
	}
	
	public boolean isTestMode() {
		return context.adProvider.getBoolFlag("testmode", false);
	}

	public void syncTime(long timestamp) {
		// Responses that arrive before initialized are dropped.
		if (initialized && timeSystem != null) {
			timeSystem.onTimeResponse(timestamp);
		}
	}

	/**
	 * Codes missing from tipsMap give an empty string.
	 */
	public String getResultTip(ResultCode code) {
		String key = code.toString();
		if (this.config.tipsConfig.tipsMap.containsKey(key)) {
			return this.config.tipsConfig.tipsMap.get(key);
		}
		return "";
	}

	public String getLocalizedText(String key) {
		String language = context.getLanguage();
		ObjectMap<String, ObjectMap<String, String>> translations = context.translations;
		// Returns an empty string when translations or key is null, when the key has no entry, or
		// when the entry lacks the current language.
		if (translations != null && key != null) {
			ObjectMap<String, String> texts = translations.get(key);
			if (texts != null && texts.containsKey(language)) {
				return texts.get(language);
			}
		}
		return "";
	}
}
