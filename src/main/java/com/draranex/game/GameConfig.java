/*
 * Loads the game's JSON configuration files into public fields through the context's loader, for
 * other code to read after load runs; dispose releases nothing.
 */
package com.draranex.game;

import com.dradetra.N0650S4O;
import com.dradetra.gp0;
import com.ixsatro.GlobalConfig;
import com.ixsatro.MailConfig;
import com.ixsatro.MainGroundConfig;
import com.ixsatro.RedeemConfig;
import com.ixsatro.TipsConfig;
import com.ixsatro.WheelConfig;

/**
 * Holds the JSON configs. The fields stay null until load() runs, and GameContext creates a
 * new instance and loads it on each Gc8QhR3.
 */
public class GameConfig implements gp0
{
    /**
     * Taken from context.lh7jH at construction; load reads every file through it.
     */
    private final N0650S4O loader;

    public GlobalConfig globalConfig;
    public MainGroundConfig mainGroundConfig;
    public RedeemConfig redeemConfig;//提现转换
    public WheelConfig luckyWheelConfig;
    public TipsConfig tipsConfig;
    public MailConfig mailConfig;

    public GameConfig(GameContext context)
    {
        this.loader = context.lh7jH;
    }

    @Override
    public void load() {
        // Each field is filled by x9uiNG8 from the named JSON file with its config class; calling
        // load again reassigns all six.
        globalConfig = loader.x9uiNG8(GlobalConfig.class, null, "splinko_global.json");
        mainGroundConfig = loader.x9uiNG8(MainGroundConfig.class, null, "splinko_main_ground.json");
        redeemConfig = loader.x9uiNG8(RedeemConfig.class, null, "splinko_redeem.json");
        luckyWheelConfig = loader.x9uiNG8(WheelConfig.class, null, "splinko_luckywheel.json");
        tipsConfig = loader.x9uiNG8(TipsConfig.class, null, "splinko_tips.json");
        mailConfig = loader.x9uiNG8(MailConfig.class, null, "splinko_mail.json");
    }

    @Override
    public void dispose() {
    }
}
