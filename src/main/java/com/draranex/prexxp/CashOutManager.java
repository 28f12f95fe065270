/*
 * Builds cash-out offers and orders on top of RedeemData, which is held in a SceneSpec owned by
 * dataManager. onInit() must run before any other call, since it loads orderData and the default
 * payApp. The offer table is chosen by the lucky-wheel version. buildItemView() measures the
 * player's progress for each offer. createOrder() stores an order keyed by view, item and second,
 * and cashOut() submits its reward. confirmCashOut() stamps the order, deducts the balance, fires
 * an event and forces the holder to restart. getSortedRecords() lists only confirmed orders.
 */
package com.draranex.prexxp;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.draranex.game.ManagerBase;
import com.draranex.game.PlayerEventType;
import com.draranex.game.SceneSpec;
import com.dradetra.aHLZaM;
import com.dradetra.vW6kVM6a;
import com.ixsatro.RedeemConfig;
import com.ixsatro.RedeemData;

import unnamed.Currency;
import unnamed.FormatUtils;

public class CashOutManager extends ManagerBase
{
	/**
	 * After each confirmation, restart(true) on this holder marks it dirty and sets its elapsed
	 * time to its full hold time.
	 */
	private SceneSpec dataHolder;
	private RedeemData orderData;
	private String payApp;

	/**
	 * Returns one view per entry of the current version's table, in the map's iteration order.
	 */
	public Array<CashOutView> getItemViews()
	{
		Array<CashOutView> views = new Array();
		for(ObjectMap.Entry<String, RedeemConfig.ItemMeta> it: getItemMetas())
		{
			views.add(buildItemView(it.value.id));
		}
		return views;
	}

	/**
	 * okTime is set only by confirmCashOut, so unconfirmed orders are left out. The rest are
	 * sorted oldest first by createTime.
	 */
	public Array<CashOutRecord> getSortedRecords(){
		Array<CashOutRecord> records = new Array<>();
		for(ObjectMap.Entry<String, RedeemData.Data> it: orderData.outMap){
			CashOutRecord record = toRecord(it.key);
			if(record.okTime>0) records.add(record);
		}
		records.sort((o1, o2) -> (int) (o1.createTime-o2.createTime));
		return records;
	}

	public ObjectMap<String, RedeemConfig.ItemMeta> getItemMetas()
	{
		// Versions 100, 150 and 300 pick their own tables; any other value falls back to
		// confignew150.
		int version = player.luckyWheel.getCurNumericalVersion();
		ObjectMap<String, RedeemConfig.ItemMeta> cfg = null;
		if (version == 100)
			cfg = config.redeemConfig.config;
		else if (version == 150)
			cfg = config.redeemConfig.config150;
		else if (version == 300)
			cfg = config.redeemConfig.config300;
		else
			cfg = config.redeemConfig.confignew150;
		return cfg;
	}


	@Override
	protected void onInit()
	{
		// orderData is read once here, and all later lookups and inserts act on this same object.
		dataHolder = dataManager.redeemData;
		orderData = dataHolder.getValue();
		Currency.detect();
		// payApp defaults to the first detected unit's payApp. setPayApp replaces it, and
		// createOrder copies it only into orders for view 1.
		payApp = Currency.getUnits()[0].payApp;
	}

	//----------------------------------------------------提现表----------------------------------------------------
	public String getPayApp(){return payApp;}
	/**
	 * Table keys are id strings, so id 5 looks up "5"; an unknown id gives null.
	 */
	public RedeemConfig.ItemMeta getItemMeta(int id)
	{
		return getItemMetas().get("" + id);
	}
	public void setPayApp(String newApp){payApp = newApp;}
	public RedeemData.Data getOrder(String orderKey)
	{
		return orderData.outMap.get(orderKey);
	}

	/**
	 * The order stays unconfirmed, with okTime unset, until confirmCashOut is called with its key.
	 */
	public void cashOut(int view, int itemId)
	{
		RedeemData.Data order = createOrder(view,itemId);
		String numStr = player.context.adListener.accountInfo;
		player.context.adProvider.submitAmount((int) order.rewardVal.d3t());
	}

	public CashOutView buildItemView(int itemId)
	{
		CashOutView cv = new CashOutView();
		RedeemConfig.ItemMeta meta = getItemMeta(itemId);
		cv.itemId = itemId;
		String title = meta.title;
		cv.rewardVal = meta.rewardVal;
		cv.rewardType = meta.rewardType;
		String reward = meta.cardStr;
		cv.collectTypeText = meta.collectType + "";
		cv.targetAmount = meta.collectVal;
		cv.collectLabel = meta.collectVal + "";
		// Defaults used by the types that don't override them: type 3 keeps the raw collectVal
		// label, and type 4 keeps progress 0 and text "0".
		cv.valueText = "0";
		switch (meta.collectType)
		{
			case 1:
				cv.progress = player.luckyWheel.getGold().d3t();
				cv.collectLabel = FormatUtils.formatThousands(meta.collectVal);
				cv.valueText = FormatUtils.formatThousands(cv.progress);
				break;
			case 2:
				cv.progress = player.luckyWheel.getCashCoin();
				cv.collectLabel = Currency.format(meta.collectVal);
				// Cash is counted in units of 1/10000: a collectVal of 2 gives 20000, and
				// progress 25000 is shown as format(2.5).
				cv.targetAmount = (int) (meta.collectVal * 10000.0);
				cv.valueText = Currency.format(cv.progress / 10000.0);
				break;
			case 3:
				cv.progress = player.luckyWheel.getAmazonGold();
				cv.valueText = cv.progress + "";
				break;
			case 4:
				cv.progress = 0;
				break;
			case 5:
				cv.progress = player.items.getDistinctAbcCount();
				cv.valueText = cv.progress + "";
				break;

		}
		// The ratio is not clamped. For example, progress 25000 against a target of 20000 gives
		// 1.25.
		cv.ratio = (float) cv.progress / cv.targetAmount;
		return cv;
	}

	public void confirmCashOut(String orderKey, String text, String extraData)
	{
		RedeemData.Data data = getOrder(orderKey);
		// For an unknown key, the call only logs and returns, changing nothing.
		if (data == null)
		{
			vW6kVM6a.x9uiNG8("CashOut data:", data);
			return;
		}
		data.okTime = FormatUtils.currentTimeSeconds();
		data.centerText = text;
		//修改余额
		switch (data.collectValueType)
		{
			case 1:
				player.adSystem.spendGold(data.outVal);
				break;
			case 2:
				player.adSystem.spendCash(FormatUtils.scaleToLong(data.outVal.d3t()));
				break;
			case 3:
				player.luckyWheel.spendAmazonGold((int) data.outVal.d3t());
				break;
		}
		//触发事件
		player.dispatchEvent(PlayerEventType.OnCashOutOk, data.type);
		dataHolder.restart(true);
	}

	public RedeemData.Data createOrder(int view, int itemId)
	{
		long currentTime = FormatUtils.currentTimeSeconds();
		// For example, view 1, item 3 at second 1000 gives "1_3_1000". A repeat call with the same
		// view and item in the same second returns the stored order instead of creating a new one.
		String orderKey = view + "_" + itemId + "_" + currentTime;
		RedeemData.Data data = getOrder(orderKey);
		if (data == null)
		{
			data = new RedeemData.Data();
			data.orderKey = (orderKey);
			data.id = itemId;
			data.type = view;
			if (view == 1) data.payapp = payApp;
			data.createTime = currentTime;
			RedeemConfig.ItemMeta meta = getItemMeta(itemId);
			// Reward and cost are taken from the table when the order is created, so later table
			// lookups don't change existing orders.
			data.rewardVal = new aHLZaM(meta.rewardVal);
			data.outVal = new aHLZaM(meta.collectVal);
			data.collectValueType = meta.collectValueType;
			orderData.outMap.put(orderKey,data);
		}
		return data;
	}

	public CashOutRecord toRecord(String orderKey)
	{
		CashOutRecord record = new CashOutRecord();
		// The key must exist; a missing order gives null here and the field reads below throw.
		RedeemData.Data data = getOrder(orderKey);
		String key = data.orderKey;
		record.createTime = data.createTime;
		record.payApp = data.payapp;
		record.okTime = data.okTime;
		aHLZaM outVal = data.outVal;
		aHLZaM rewardVal = data.rewardVal;
		int collectValueType = data.collectValueType;
		record.itemId = data.id;
		record.centerText = data.centerText;
		return record;
	}
	@Override
	public void onClose(){
		
	}

	//----------------------------------------------------数据结构----------------------------------------------------------

	public static class CashOutView
	{
		public String collectTypeText;
		public String valueText;
		public String collectLabel;
		public int itemId;
		public int rewardType;
		public int rewardVal;
		public int targetAmount;
		/**
		 * For collect type 2, this is in 1/10000 units of cash.
		 */
		public long progress;
		public float ratio;
	}

	public static class CashOutRecord
	{
		public String payApp;
		public int itemId;
		public long createTime;
		/**
		 * 0 means the order has not been confirmed yet.
		 */
		public long okTime;
		public String centerText;
	}



}
