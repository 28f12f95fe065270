package unnamed;

import com.dradetra.m538;

/**
 * Base of the windows the navigator opens: it takes the open arguments, builds its views and shows
 * when added to the stage, hides when removed, and closes by leaving it.
 */
public class BaseWindow extends m538 {
    /** 1: modal, covering the stage. */
    protected int showMode;
    protected Object[] args = new Object[0];
    private boolean shown;

    public BaseWindow() {
        sh3();
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setContent(String url) {
        d3t(url);
    }

    public void setArgs(Object[] args) {
        this.args = args == null ? new Object[0] : args;
    }

    public m538 findChild(String[] path) {
        return x9uiNG8(path);
    }

    /** Sizes the window to the stage. */
    protected void applyLayout() {
        Nzwm(Nzwm.KvH9X(), Nzwm.CH());
    }

    /** Binds the close button; windows with more views override it. */
    protected void initViews() {
        ((com.dradetra.pxl95Jsw) findChild(new String[]{"m_btnClose"})).x9uiNG8(b -> close());
    }

    protected void onShown() {
    }

    protected void onHidden() {
    }

    public boolean onBackPressed() {
        close();
        return true;
    }

    public boolean onEvent(com.dradetra.R5.Nzwm signal, boolean forceUpdate) {
        return false;
    }

    public void close() {
        n3qI6y0();
    }

    public void detach() {
        if (shown) n3qI6y0();
    }

    public void dispose() {
    }

    @Override
    public boolean x9uiNG8(com.dradetra.R5.Nzwm signal, boolean forceUpdate) {
        return onEvent(signal, forceUpdate);
    }

    @Override
    protected void Qbk() {
        super.Qbk();
        shown = true;
        if (showMode == 1) applyLayout();
        initViews();
        onShown();
    }

    @Override
    protected void O189() {
        shown = false;
        onHidden();
        super.O189();
    }

    @Override
    protected void g9m2K() {
        dispose();
        super.g9m2K();
    }
}
