/*
 * Base for game managers: init stores the player, data manager and the player's config, then calls
 * onInit, and every other hook is an empty default for subclasses to override.
 */
package com.draranex.game;

import com.draranex.sdk.BridgeEvent;

public class ManagerBase {
    protected Player player;
    protected GameDataManager dataManager;
    protected GameConfig config;

    public void init(Player player, GameDataManager dataManager){
        this.player = player;
        this.dataManager = dataManager;
        this.config = player.config;
        // onInit runs last, so overrides can already use all three fields.
        onInit();
    }

    protected void onInit(){

    }

    public void onPause(){ }

    public void onResume(){

    }
    
    public void onUpdate(float dt){
        
    }

    public void onTick(){

    }

    public void onAdPoint(AdPointId id){

    }


    public void onEvent(BridgeEvent bridgeEvent){

    }

    public void onReset() {

    }

    public void onStart(){

    }

    public void onClose(){

    }

    public void onNewDay(){

    }

    public void onServerTime(){

    }
}
