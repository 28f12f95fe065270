/*
 * Top-level game context wiring the ad provider, event reporter and player into the lifecycle
 * hooks inherited from R5. The constructor connects the provider and starts periodic remote-config
 * refresh; mr41 builds Bootstrap, Player and AdHelper before the base setup; Gc8QhR3 loads configs
 * and texts and prepares the player; pause, resume and frame overrides forward to the player,
 * nwX() and fDas9; LtJ20 drops config and player. It also answers country and language queries and
 * binds desktop debug keys.
 */
package com.draranex.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.utils.ObjectMap;
import com.dradetra.R5;
import com.dradetra.vW6kVM6a;

import com.draranex.sdk.AdListener;
import com.draranex.sdk.AdProvider;
import unnamed.Bootstrap;
import unnamed.EventReporter;
import unnamed.HapticTestPanel;
import unnamed.Navigator;
import unnamed.NumOnePanel;
import unnamed.NumThreePanel;
import unnamed.PlayerInfoPanel;
import unnamed.RegisterPanel;
import unnamed.TrafficLightController;

public class GameContext extends R5 {

    public Player player;
    public TrafficLightController trafficLightController=new TrafficLightController();
    public String testCountry = null;

    public AdHelper adHelper;

    public AdProvider adProvider;
    public AdListener adListener;
    public ObjectMap<String, Object> providerParams;
    public EventReporter eventReporter;
    /** Texts by key, then by language (res/splinko_texts.json). */
    public ObjectMap<String, ObjectMap<String, String>> translations;


    public GameContext(AdProvider provider)
    {
        Box2D.init();

        adProvider = provider;

        adListener = new AdListener(this);

        // Provider values are read once here; getLanguage reads its language entry from this map.
        providerParams = adProvider.getConfigValues();

        // Sets the static vW6kVM6a.x9uiNG8 flag from isLog (default false); the logging calls here
        // and in TimeSystem check it first.
        vW6kVM6a.x9uiNG8 = adProvider.getBoolFlag("isLog",false);//获取是否输出日志

        adProvider.setGameCallback(adListener);
        eventReporter = new EventReporter(this);

        //定时调用
        r41z818.x9uiNG8(6.6f, () -> adProvider.refreshRemoteConfig(), null, -1);
        // Called directly as well as through the r41z818 schedule registered above with 6.6f and
        // -1, so a refresh starts during construction.
        adProvider.refreshRemoteConfig();
    }


    //桌面端快捷键
    private void setupDesktopKeys()
    {
        // Bound only on desktop; keys act only when f33FhYw is set and fDas9 is a Navigator, and
        // the handler returns false for every key.
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            this.x9uiNG8(new R5.U2A63() {
                @Override
                public boolean x9uiNG8(int keycode) {
                    if (!GameContext.this.f33FhYw)
                        return false;

                    if (!(GameContext.this.fDas9 instanceof Navigator))
                        return false;

                    Navigator navigator = (Navigator)(GameContext.this.Nzwm.nwX());

                    switch (keycode) {
                        case 8: {
                            navigator.showPanel(NumOnePanel.class, new Object[0]);
                            break;
                        }
                        case 10: {
                            navigator.showPanel(NumThreePanel.class, new Object[0]);
                            break;
                        }
                        case 54:{
                            navigator.showItem(GameContext.this.player.items.drawMysteryResult());
                            break;
                        }
                        case 9:{
                            GameContext.this.trafficLightController.toggle();

                            break;
                        }
                        // time response
                        case 42:{
                            // Passes 5000 ms, which onTimeResponse divides to 5 seconds;
                            // applyServerTime drops values below its floor, so only the save takes
                            // effect.
                            GameContext.this.player.timeSystem.onTimeResponse(5000);
                            break;
                        }
                        case 31:{
                            navigator.root.z10M9042(navigator.findChild(new String[]{"outletPipe", "icon"}).z10M9042(0.5f,0.5f));
                            break;
                        }
                        case 29:{
                            navigator.showPanel(HapticTestPanel.class, new Object[0]);
                            break;
                        }
                        case 30:{
                            navigator.showPanel(RegisterPanel.class, new Object[0]);
                            break;
                        }
                        case 52:{
                            navigator.showPanel(PlayerInfoPanel.class, new Object[0]);
                            break;
                        }
                    }
                    return false;
                }
            });
        }
    }


    @Override
    public void FKh9z50()
    {
        super.FKh9z50();

        // Forwards the pause to the player and then nwX().xo(), each skipped when null.
        if(player!=null)player.onPause();
        if(nwX()!=null)nwX().xo();
    }

    @Override
    public void Gc8QhR3()
    {
        super.Gc8QhR3();

        // A fresh GameConfig is stored in the inherited FKh9z50 field and loaded on each call, and
        // translations are reread too.
        FKh9z50 = new GameConfig(this);
        FKh9z50.load();
        translations = lh7jH.x9uiNG8(ObjectMap.class, ObjectMap.class, "splinko_texts.json");

        // The Player made in mr41 is reused; setup runs on each call, and the reporter gets its
        // data source only after that.
        if(player == null) player = new Player(this);
        player.setup();

        eventReporter.setDataSource(player);

        trafficLightController.attach(this);
    }

    @Override
    public void LtJ20() {
        // Disposes and clears the config; the player gets a last refreshUi and is dropped, so the
        // null checks in the other hooks skip it until a new one is made.
        if(FKh9z50 != null) {
            FKh9z50.dispose();
            FKh9z50 = null;
        }

        if(player != null) {
            player.refreshUi();
            player = null;
        }
    }

    @Override
    public void Nzwm(float dt)
    {
        super.Nzwm(dt);

        if(player != null)
            player.update(dt);
    }

    @Override
    public void OicuV5()
    {
        super.OicuV5();

        // Resume reaches the player, nwX(), the provider's time state and fDas9 in that order,
        // skipping any that are null.
        if(player!=null)player.onResume();
        if(nwX()!=null)nwX().mr41();
        if(adProvider!=null)adProvider.refreshTimeState();
        if(fDas9!=null)fDas9.mr41();
    }


    public void setTestCountry(String testCountry) {
        this.testCountry = testCountry;
    }

    @Override
    protected void Qbk() {
        setupDesktopKeys();
    }

    public void initCountry() {
        String country = adProvider.getCurrentRegion();
        // The provider's region is stored only while no country is saved, and d3t runs after
        // storing it; later calls leave it unchanged.
        if(Jzktc.n3qI6y0 == null || Jzktc.n3qI6y0.length() <= 0) {
            if (country != null && country.length() > 0) {
                Jzktc.n3qI6y0 = country;
                Jzktc.d3t();
                if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("initCountry", new Object[]{"进入应用后，判定之后，不再更改"});
            }
        }
    }

    /** The platform's language code, "en" when it gives none. */
    public String getLanguage() {
        Object lang = providerParams != null ? providerParams.get("language") : null;
        return lang != null ? lang.toString() : "en";
    }

    public String getCountry() {
        String storedCountry = Jzktc.n3qI6y0;
        // testCountry wins only while the provider's testmode flag is true; otherwise the saved
        // country, which may be null, is returned.
        if(testCountry != null && adProvider.getBoolFlag("testmode", false)) {
            return testCountry;
        } else {
            return storedCountry;
        }
    }

    @Override
    public void mr41()
    {
        // Bootstrap, Player and AdHelper exist before super.mr41() runs.
        new Bootstrap(this);
        player = new Player(this);
        adHelper = new AdHelper(this);

        super.mr41();
    }

    public void vibrate(long[] pattern) {
        if(Nzwm.Jzktc.i3nqm61a){
            adProvider.vibrate(pattern);
        }
    }

}
