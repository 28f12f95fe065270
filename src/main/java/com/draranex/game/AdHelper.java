/*
 * Bridges game code and the AdProvider: showVideo and showFullAd send requests out, and
 * onVideoClosed turns the provider's result into a Player.onAdRewarded call. A rewarded video
 * blocks further requests through the "LockAdPointId" key on uiRoot until onVideoClosed. Its point
 * is kept in pendingAdPoint for that callback. Full ads must pass canShowFullAd, whose mystery
 * answer comes from the most recent updateFullAdRatio call.
 */
package com.draranex.game;

import com.draranex.sdk.AdProvider;
import com.dradetra.vW6kVM6a;
import unnamed.FormatUtils;

public class AdHelper {
	GameContext context;
	Player player;
	AdProvider adProvider;

	public AdHelper(GameContext context) {
		this.context = context;
		this.player = context.player;
		this.adProvider = context.adProvider;
	}

	/** 最近一次请求激励视频的广告点位 */
	private AdPointId pendingAdPoint = null;
 
	/**
	 * Set only by updateFullAdRatio for FullAd_Mystery and read by canShowFullAd. It starts false,
	 * so mystery full ads stay blocked until a roll succeeds.
	 */
	private boolean mysteryAdWin;
	private int fullAdBallCount;

	private boolean canShowFullAd(AdPointId pointId) {
		vW6kVM6a.x9uiNG8("TagHelper", "checkAllowShowFullAd...", " ,pointId:" + pointId, " ,positionId:" + pointId.positionId);
		// Only these two points are gated; every other point is allowed.
		switch (pointId) {
		case FullAd_Mystery:
			return mysteryAdWin;
		case FullAd_LuckyWheel:
			return player.adStats.isAdAvailable();
		default:
			break;
		}
		return true;
	}
	
	public void showVideo(AdPointId pointId) {
		if (player.uiRoot.d3t("LockAdPointId")) {
			return;
		}
		// The check above tests the key registered here with 0.3f, so a second request is dropped
		// while the key is present. onVideoClosed passes the same key to z10M9042.
		player.uiRoot.x9uiNG8(0.3f, null, "LockAdPointId");

		vW6kVM6a.x9uiNG8("TagHelper", "showVideo...", pointId.positionId);
		pendingAdPoint = pointId;
		adProvider.showVideoAd(pointId);
	}
	
	/**
	 * 设置全屏广告支出比
	 */
	public void updateFullAdRatio(AdPointId pointId) {
		vW6kVM6a.x9uiNG8("TagHelper", "setFullAdRatio...", " ,pointId:" + pointId, " ,positionId:" + pointId.positionId);
		switch (pointId) {
		case FullAd_Mystery:
			int ratio = player.luckyWheel.getRealMoneyState().fullAdRatio;
			mysteryAdWin = FormatUtils.rollProbability(ratio * 100);
			vW6kVM6a.x9uiNG8("showFullAd_Mystery > isFullAdMysteryWin", ratio, mysteryAdWin);
			int firstMysteryCount = 1;	
			// Suppresses the ad on the first mystery gift: with a win-gift count of 0 and the
			// evaluate guide not done, the roll above is overridden to false.
			if (player.items.getWinGiftCount() < firstMysteryCount&&!player.luckyWheel.isEvaluateGuideDone()) {//首次不弹广告
				vW6kVM6a.x9uiNG8("showFullAd_Mystery", "首次出现【获得神秘物品】弹窗，领取时屏蔽插屏");
				mysteryAdWin = false;
				
			}
			break;

		default:
			break;
		}
	}

	
	/**
	 * 播放全屏广告
	 */
	public void showFullAd(AdPointId pointId) {
		if (!canShowFullAd(pointId)) {
			return;
		}
		vW6kVM6a.x9uiNG8("TagHelper", "showFullAd...", pointId);
		adProvider.showFullAd(pointId);
	}

	/** 立即加载视频，5秒后加载FullAd_LuckyWheel，10秒后加载FullAd_Mystery */
	public void loadAds() {
		adProvider.onGameStart();

		vW6kVM6a.x9uiNG8("TagHelper", "loadVideo...");
		adProvider.preloadRewardAd();
		player.uiRoot.x9uiNG8(5f, new Runnable() {
			@Override
			public void run() {
				adProvider.loadFullAd(AdPointId.FullAd_LuckyWheel);
				if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("TagHelper", "loadFullAd" + " 延迟5秒加载FullAd_LuckyWheel");
			}
		});
		player.uiRoot.x9uiNG8(10f, new Runnable() {
			@Override
			public void run() {
				if (player.luckyWheel.isRealMoneyEnabled()) {
					adProvider.loadFullAd(AdPointId.FullAd_Mystery);
				}
				if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("TagHelper", "loadFullAd" + " 延迟10秒加载FullAd_Mystery 需要赚赚开才加载");
			}
		});
	}

	public void showLuckyWheelFullAd() {
		if (player.luckyWheel.getTotalLuckyWheelRewardCount()< 1) {
			if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("LuckyWheel", "do not load FullAd_LuckyWheel first show");
			return;
		}
		this.showFullAd(AdPointId.FullAd_LuckyWheel);
	}

	public void onAdStarted(AdPointId adTagId) {
	};

	public void onAdReset() {
	};

	public void onAdFailed(AdPointId adTag) {
	};

	public void onVideoRequested(AdPointId adType) {
		this.showVideo(adType);
	}

	public void onVideoClosed(int position, String result) {
		player.uiRoot.z10M9042("LockAdPointId");
		AdPointId adTag = pendingAdPoint;
		// A load failure grants nothing. Any other result reaches Player.onAdRewarded for
		// pendingAdPoint, not for the position argument, and only "finish" counts as watched.
		// result must be non-null.
		boolean loadFailed = result.equals("load_failed");
		if (!loadFailed) {
			boolean finished = result.equals("finish");
			context.player.onAdRewarded(adTag, finished);
		}
	}

	public void onLuckyWheelReward(int grid) {
		if (player.luckyWheel.getTotalLuckyWheelRewardCount() < 2) {
			if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("LuckyWheel", "do not showLuckyWheelReward first show");
			return;
		}

		if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("LuckyWheel", "showLuckyWheelReward:" + grid + ", fullAdIntervalBall25:" + fullAdBallCount);

		// Every fifth hit on grids 4, 5 or 10 asks for an ad: hits one to four raise the count to
		// 4, and the fifth makes it 5, which resets it to 0 and calls showFullAd.
		if (grid == 4 || grid == 5 || grid == 10) {
			fullAdBallCount++;
			if (fullAdBallCount > 4) {//每5次，播出一次
				fullAdBallCount = 0;
				this.showFullAd(AdPointId.FullAd_LuckyWheel);
			}
		}

		// Grids 2, 3, 6, 7, 8 and 9 ask on every hit, and other grids never ask. showFullAd can
		// still refuse through canShowFullAd.
		if (grid == 2 || grid == 6 || grid == 7) {
			this.showFullAd(AdPointId.FullAd_LuckyWheel);
		}

		if (grid == 3 || grid == 8 || grid == 9) {
			this.showFullAd(AdPointId.FullAd_LuckyWheel);
		}
	}
}
