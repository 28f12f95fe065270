/*
 * A draggable floating panel that shows a new currency unit name every five seconds and follows
 * the finger while staying inside the parent. On release it snaps to the nearest side edge, and it
 * opens AppListWindow when the touch was a short tap. Touch-down records an anchor, cancels any
 * running snap tween and opens a 0.3-second tap window. Moving more than 50 units or letting the
 * window expire cancels the tap. Qbk starts the cycling and the real-money listener, and O189
 * removes the player listeners.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.draranex.game.GameContext;
import com.draranex.game.Player;
import com.draranex.game.PlayerEventType;
import com.dradetra.tween.EaseType;

public class AppsPanel extends com.dradetra.pxl95Jsw implements com.dradetra.Fv8GLL {
    private Vector2 anchorPosition;
    /**
     * Grows by one on each refresh and is wrapped only when read, by taking it modulo the unit
     * count.
     */
    private int appIndex;
    private com.dradetra.tween.x9uiNG8 dragTween;
    private boolean dragging;
    private Player player;
    private GameContext context;
    /**
     * True from touch-down until 0.3 seconds pass or the drag moves more than 50 units from
     * anchorPosition; it is read on release to decide whether the touch counts as a tap.
     */
    private boolean tapPending;

    public AppsPanel() {
        this.context = (GameContext) this.Nzwm;
        this.player = this.context.player;
        sh3();
        d3t((com.dradetra.Fv8GLL) this);
    }

    private void startTapWindow() {
        this.tapPending = true;
        // The callback clears the flag after 0.3 seconds, so a later release is not treated as a
        // tap.
        d3t(com.dradetra.tween.g9m2K.x9uiNG8(0.3f, () -> this.tapPending = false));
    }

    private void refreshApp() {
        CurrencyUnit[] units = Currency.getUnits();
        // Wraps around the units, e.g. with 4 units an appIndex of 5 shows units[1].
        CurrencyUnit appItem = units[this.appIndex % units.length];
        com.dradetra.LtJ20 controller = this.no8;
        if (controller != null) {
            controller.x9uiNG8("apps", appItem.name);
        }
        this.appIndex++;
    }

    private void dragTo(com.dradetra.Ec4 event) {
        Vector2 position = Nzwm.nwX().d3t(event.n3qI6y0, event.U2A63);
        float halfWidth = KvH9X() * 0.5f;
        float halfHeight = CH() * 0.5f;
        // Clamps the centre so the whole panel stays in the parent, e.g. a panel width of 100
        // keeps x between 50 and the parent width minus 50; y is handled the same way with the
        // height.
        float x = position.x;
        if (x < halfWidth) {
            position.x = halfWidth;
        } else if (x > Nzwm.KvH9X() - halfWidth) {
            position.x = Nzwm.KvH9X() - halfWidth;
        }
        float y = position.y;
        if (y < halfHeight) {
            position.y = halfHeight;
        } else if (y > Nzwm.CH() - halfHeight) {
            position.y = Nzwm.CH() - halfHeight;
        }
        // Leaving the 50-unit radius around the touch-down point turns the touch into a drag, so
        // the release will not open the list.
        if (this.anchorPosition.dst(position) > 50.0f) {
            this.tapPending = false;
        }
        d3t(position);
    }

    @Override
    public void d3t(com.dradetra.Ec4 event) {
        // Routed to z10M9042, so this event ends the drag and snaps the panel exactly as z10M9042
        // does.
        z10M9042(event);
    }

    @Override
    public void i3nqm61a(com.dradetra.Ec4 event) {
        if (this.dragging) {
            dragTo(event);
        }
    }

    @Override
    public void z10M9042(com.dradetra.Ec4 event) {
        this.dragging = false;
        Vector2 position = URzG580();
        float halfWidth = KvH9X() * 0.5f;
        // Snaps to the half of the parent that holds the centre, keeping y. Example: parent width
        // 720, panel width 100, x 400 gives a 0.3-second CircOut tween to x 670, while x 300 goes
        // to x 50.
        if (position.x >= Nzwm.KvH9X() * 0.5f) {
            com.dradetra.tween.x9uiNG8 tween = com.dradetra.tween.g9m2K.d3t(0.3f, Nzwm.KvH9X() - halfWidth, position.y, EaseType.CircOut);
            d3t(tween);
            // Kept so the next touch-down can cancel the snap before dragging starts.
            this.dragTween = tween;
        } else {
            com.dradetra.tween.x9uiNG8 tween = com.dradetra.tween.g9m2K.d3t(0.3f, halfWidth, position.y, EaseType.CircOut);
            d3t(tween);
            this.dragTween = tween;
        }
        // Only a release inside the open tap window opens AppListWindow.
        if (this.tapPending) {
            this.Nzwm.nwX().x9uiNG8(AppListWindow.class, new Object[0]);
        }
    }

    @Override
    public boolean x9uiNG8(com.dradetra.Ec4 event) {
        this.dragging = true;
        // This point is the origin for the 50-unit drag threshold in dragTo.
        this.anchorPosition = Nzwm.nwX().d3t(event.n3qI6y0, event.U2A63);
        com.dradetra.tween.x9uiNG8 tween = this.dragTween;
        if (tween != null) {
            x9uiNG8(tween);
        }
        startTapWindow();
        return true;
    }

    @Override
    public void Nzwm(float delta) {
        super.Nzwm(delta);
    }

    @Override
    protected void Qbk() {
        super.Qbk();
        com.dradetra.fo appsLoader = (com.dradetra.fo) x9uiNG8(new String[]{"apps"});
        this.anchorPosition = URzG580();
        refreshApp();
        // refreshApp has already shown a unit right away; this tween calls it again after 5
        // seconds.
        com.dradetra.tween.x9uiNG8 cycleTween = com.dradetra.tween.g9m2K.x9uiNG8(5.0f, () -> refreshApp());
        cycleTween.x9uiNG8(-1);
        d3t(cycleTween);
        refreshRealMoney();
        // The panel is the listener key, which lets O189 drop the listener with
        // removeListeners(this).
        this.player.registerRunnable(this, PlayerEventType.OnRealMoneyChanged, () -> refreshRealMoney());
    }

    @Override
    protected void O189() {
        this.player.removeListeners(this);
        dzI4();
        super.O189();
    }

    private void refreshRealMoney() {
        // Runs once at setup and again on each OnRealMoneyChanged event, passing the lucky wheel's
        // flag to i3nqm61a.
        i3nqm61a(this.player.luckyWheel.isRealMoneyEnabled());
    }

    public boolean isDragging() {
        return this.dragging;
    }
}
