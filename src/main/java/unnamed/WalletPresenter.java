package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.dradetra.pxl95Jsw;

/**
 * Keeps the buttons handed to the wallet header (e.g. the share-invite button) at their place
 * relative to the header, which moves with the top inset and the stage size.
 */
public class WalletPresenter {
    private final WalletPanel panel;
    private final Array<pxl95Jsw> buttons = new Array<>();
    private final Array<Vector2> offsets = new Array<>();

    public WalletPresenter(Navigator navigator, WalletPanel panel) {
        this.panel = panel;
    }

    public void handleButton(pxl95Jsw button) {
        buttons.add(button);
        offsets.add(new Vector2(button.sFVKz23b() - panel.sFVKz23b(), button.Nv8() - panel.Nv8()));
    }

    public void update(float delta) {
        for (int i = 0; i < buttons.size; i++) {
            buttons.get(i).JwJEXOiu(panel.sFVKz23b() + offsets.get(i).x, panel.Nv8() + offsets.get(i).y);
        }
    }

    public void dispose() {
        buttons.clear();
        offsets.clear();
    }
}
