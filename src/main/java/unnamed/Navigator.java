package unnamed;

import com.draranex.game.GameContext;
import com.draranex.game.ResultCode;
import com.dradetra.m538;
import com.dradetra.o291;

/**
 * Navigator of the main scene and the scene's root, "scene" on the stage (board at scene/main,
 * home at scene/m_gameHome). It starts the home screen the scene holds and opens the windows, the
 * guide, the letter reward page and result tips.
 */
public class Navigator extends o291 {
    public final GameContext game = (GameContext) Nzwm;
    public final m538 root = this;

    public Navigator() {
        name = "scene";
    }

    public m538 findChild(String[] path) {
        return x9uiNG8(path);
    }

    public void showPanel(Class<? extends BaseWindow> type, Object[] args) {
        x9uiNG8(type, args);
    }

    /** Shows the letter reward page for a letter result (1000 + index); an Amazon ball is only recorded. */
    public void showItem(int rewardId) {
        if (rewardId / 1000 == 1) x9uiNG8(TipsRewardPage.class, new Object[]{rewardId});
        else game.player.items.recordDraw(rewardId);
    }

    /** Opens a page that has no class of its own: a plain window with that content. */
    public void openPage(String name) {
        x9uiNG8(BaseWindow.class, new Object[0]).setContent(name);
    }

    public GuideController getGuide() {
        GuideController guide = new GuideController();
        x9uiNG8((m538) guide);
        return guide;
    }

    /** Shows the tip text of a result in a window that closes by itself. */
    public void onResult(ResultCode code) {
        BaseWindow tip = x9uiNG8(BaseWindow.class, new Object[]{code});
        ((com.dradetra.D377r5) tip.findChild(new String[]{"m_text"})).JwJEXOiu(game.player.getResultTip(code));
        tip.d3t(com.dradetra.tween.g9m2K.x9uiNG8(1.5f, tip::close));
    }

    @Override
    protected void Qbk() {
        super.Qbk();
        for (int i = 0; i < children.size; i++) {
            if (children.get(i) instanceof FansPanel) ((FansPanel) children.get(i)).init(this);
        }
    }
}
