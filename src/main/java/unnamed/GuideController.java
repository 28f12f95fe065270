/*
 * Runs a four-step tutorial overlay whose steps 1001 to 1004 are chained by nextId; once a step
 * has been shown for 0.5 seconds, a tap moves to the next one, and nextId 0 closes the guide.
 * showStep swaps the dialog page, places a hand pointer and a highlight node over a scene target
 * and, unless skipGuide is set, reports the step and saves it in the lucky wheel. The timer field
 * runs every delay and is advanced from Nzwm(float). Qbk registers a listener on the root that
 * lays out the dialog and pointer again, and O189 removes it and restores the highlighted item's
 * state.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntMap;
import com.draranex.game.GameContext;
import com.draranex.game.PlayerEventType;

public class GuideController extends com.dradetra.m538 implements com.dradetra.Fv8GLL {
    /**
     * Advanced by delta in Nzwm(float); it schedules the delayed show and the 0.5-second touch
     * unlock.
     */
    private com.dradetra.Nsidi timer = new com.dradetra.Nsidi();
    /**
     * Keyed by each step's own id; nextId 0 ends the chain.
     */
    private IntMap<GuideStep> steps = new IntMap<>();
    private int currentStepId;
    private GuideStep currentStep;
    private boolean touchEnabled;
    private boolean skipGuide;
    /**
     * Created on the first shown step and reused for the later ones.
     */
    private com.dradetra.m538 guideDialog;
    private com.dradetra.m538 handPointer;
    private com.dradetra.m538 touchTarget;
    private com.dradetra.m538 highlightNode;
    /**
     * The state the bonus item had before step 1002 lit it; it is put back when that step is left
     * or when O189 runs.
     */
    private String highlightState;
    private com.dradetra.m538.z10M9042 sceneListener;

    public class GuideStep {
        public String actionType;
        public int guideId;
        public int nextId;
        public String stepGroup;
        public String stepName;

        /**
         * The second argument is kept in no field; actionType "applyPage" is what selects the
         * stepGroup and stepName page.
         */
        public GuideStep(int nextId, String action, String actionType, String stepGroup, String stepName, int guideId) {
            this.nextId = nextId;
            this.actionType = actionType;
            this.stepGroup = stepGroup;
            this.stepName = stepName;
            this.guideId = guideId;
        }
    }

    public GuideController() {
        // The chain runs 1001, 1002, 1003, 1004, then 0; all four steps share guideId 1001.
        this.steps.put(1001, new GuideStep(1002, "clickToNext", "applyPage", "step", "step1", 1001));
        this.steps.put(1002, new GuideStep(1003, "clickToNext", "applyPage", "step", "step2", 1001));
        this.steps.put(1003, new GuideStep(1004, "clickToNext", "applyPage", "step", "step3", 1001));
        this.steps.put(1004, new GuideStep(0, "clickToNext", "applyPage", "step", "step4", 1001));
    }

    private void closeGuide() {
        n3qI6y0();
    }

    private void onTapAdvance() {
        int stepId = this.currentStepId;
        // Ignores taps after the guide has ended (id 0) and before any step is loaded.
        if (stepId == 0 || this.currentStep == null) {
            return;
        }
        // Leaving step 1002 restores the bonus item's saved state, undoing the "light_5" set in
        // updateHandPosition.
        if (stepId == 1002) {
            Nzwm.x9uiNG8(new String[]{"scene", "main", "bonusLayer", "item4"}).no8.x9uiNG8("state", this.highlightState);
        }
        showStep(this.currentStep.nextId);
    }

    public void showStep(final int stepId) {
        // Asking for the step already showing does nothing, so the page is not rebuilt.
        if (this.currentStepId == stepId) {
            return;
        }
        this.currentStepId = stepId;
        // Taps stay ignored until the timer at the end of this method unlocks them.
        this.touchEnabled = false;
        com.dradetra.m538 dialog = this.guideDialog;
        if (dialog != null) {
            dialog.bWN7Iw7();
            this.guideDialog.i3nqm61a(false);
            if (this.guideDialog.m1X() != null) {
                this.guideDialog.m1X().i3nqm61a(false);
            }
        }
        com.dradetra.m538 pointer = this.handPointer;
        if (pointer != null) {
            pointer.n3qI6y0();
            this.handPointer = null;
        }
        // Id 0 ends the guide: the saved step is reset to (0, 0) unless skipping, OnGuideOk is
        // dispatched in both cases, and the node closes.
        if (this.currentStepId == 0) {
            if (!this.skipGuide) {
                ((GameContext) Nzwm).player.luckyWheel.setGuideStep(0, 0);
            }
            ((GameContext) Nzwm).player.dispatchEvent(PlayerEventType.OnGuideOk, new Object[0]);
            closeGuide();
            return;
        }
        // stepId must be 0 or a key of steps, since currentStep is dereferenced below.
        this.currentStep = this.steps.get(stepId);
        if (!this.skipGuide) {
            ((GameContext) Nzwm).eventReporter.reportGuide(stepId);
            ((GameContext) Nzwm).player.luckyWheel.setGuideStep(stepId, this.currentStep.guideId);
        }
        // The close button is wired and shown only when skipGuide was set at the moment the dialog
        // was built, and later changes to skipGuide do not update it.
        if (this.guideDialog == null) {
            com.dradetra.m538 createdDialog = x9uiNG8("main/\u6307\u5f15/\u5934\u50cf-\u6307\u5f15\u8282\u70b9");
            this.guideDialog = createdDialog;
            createdDialog.Nzwm(KvH9X(), CH());
            if (this.skipGuide) {
                ((com.dradetra.pxl95Jsw) this.guideDialog.x9uiNG8(new String[]{"closeBtn"}))
                        .x9uiNG8(button -> {
                    if (!this.skipGuide) {
                        ((GameContext) Nzwm).player.luckyWheel.setGuideStep(0, 0);
                    }
                    closeGuide();
                });
                this.guideDialog.x9uiNG8(new String[]{"closeBtn"}).i3nqm61a(true);
            } else {
                this.guideDialog.x9uiNG8(new String[]{"closeBtn"}).i3nqm61a(false);
            }
        }
        this.guideDialog.i3nqm61a(true);
        // Both mask nodes start hidden; node1 becomes the highlight that updateHandPosition shows
        // and sizes for steps 1002 to 1004.
        com.dradetra.m538 firstNode = this.guideDialog.x9uiNG8(new String[]{"maskMain", "mask", "node1"});
        com.dradetra.m538 secondNode = this.guideDialog.x9uiNG8(new String[]{"maskMain", "mask", "node2"});
        this.highlightNode = firstNode;
        firstNode.i3nqm61a(false);
        secondNode.i3nqm61a(false);
        this.guideDialog.x9uiNG8(new String[]{"maskMain", "mask"}).i3nqm61a(true);
        this.guideDialog.x9uiNG8(new String[]{"title"}).x9uiNG8(0.0f);
        this.guideDialog.x9uiNG8(new String[]{"title"}).d3t(com.dradetra.tween.g9m2K.x9uiNG8(0.5f, 1.0f));
        if (this.currentStep.actionType.equals("applyPage")) {
            this.guideDialog.no8.x9uiNG8(this.currentStep.stepGroup, this.currentStep.stepName);
        }
        int current = this.currentStepId;
        // Pointer type per step: 1 for 1001 and 1003, 2 for 1002, 3 for 1004; updateHandPosition
        // then replaces the centre position.
        if (current == 1001 || current == 1003) {
            showHandPointer(1, KvH9X() * 0.5f, CH() * 0.5f);
        } else if (current == 1002) {
            showHandPointer(2, KvH9X() * 0.5f, CH() * 0.5f);
        } else if (current == 1004) {
            showHandPointer(3, KvH9X() * 0.5f, CH() * 0.5f);
        }
        updateHandPosition();
        // Taps advance only after this 0.5-second delay.
        this.timer.x9uiNG8(0.5f, () -> this.touchEnabled = true);
    }

    public void setSkipGuide(boolean skipGuide) {
        this.skipGuide = skipGuide;
    }

    public boolean isSkipGuide() {
        return this.skipGuide;
    }

    /** Shows stepId after delay seconds; with skipGuide the steps are not saved and can be closed. */
    public void show(int stepId, float delay, boolean skipGuide) {
        setSkipGuide(skipGuide);
        // Because the step goes through the timer, it appears only after Nzwm(float) has advanced
        // the timer by delay seconds.
        this.timer.x9uiNG8(delay, () -> showStep(stepId));
    }

    @Override
    public void i3nqm61a(com.dradetra.Ec4 event) {
    }

    @Override
    public void z10M9042(com.dradetra.Ec4 event) {
    }

    @Override
    public boolean x9uiNG8(com.dradetra.Ec4 event) {
        // A tap advances only when it is unlocked and the timer's "InvalidTouch" check returns
        // false.
        if (this.touchEnabled && !this.timer.d3t("InvalidTouch")) {
            onTapAdvance();
        }
        // With no touchTarget the result is always true.
        return this.touchTarget == null || !this.touchTarget.i3nqm61a(event.n3qI6y0, event.U2A63);
    }

    private void showHandPointer(int type, float x, float y) {
        com.dradetra.m538 pointer = this.handPointer;
        if (pointer != null) {
            pointer.n3qI6y0();
            this.handPointer = null;
        }
        String url = "main/\u6307\u5f15/\u624b\u6307\u52a8\u753b-\u53f3";
        // Type 1 keeps the first path and types 2 and 3 choose their own. Any other type falls
        // back to the type-2 path, except type 0 with y in the top quarter, which keeps the first
        // path; e.g. with a parent height of 1280, type 0 at y 200 (below 320) keeps the first
        // path.
        if (type != 1) {
            if (type == 2) {
                url = "main/\u6307\u5f15/\u624b\u6307\u52a8\u753b-\u5f80\u4e0b";
            } else if (type == 3) {
                url = "main/\u6307\u5f15/\u624b\u6307\u52a8\u753b-\u5f80\u53f3";
            } else if (type != 0 || !(y < Nzwm.CH() * 0.25f)) {
                url = "main/\u6307\u5f15/\u624b\u6307\u52a8\u753b-\u5f80\u4e0b";
            }
        }
        com.dradetra.m538 createdPointer = x9uiNG8(url);
        // Placed at (x, y), given 0.0 through x9uiNG8, then tweened to 1.0 over 0.3 seconds.
        createdPointer.JwJEXOiu(x, y);
        this.handPointer = createdPointer;
        createdPointer.x9uiNG8(0.0f);
        createdPointer.d3t(com.dradetra.tween.g9m2K.x9uiNG8(0.3f, 1.0f));
    }

    /**
     * Moves the pointer and highlight for the current step and does nothing when there is no
     * pointer. Steps 1002 to 1004 look up a scene node by path and pass its anchor point through
     * d3t to get the position used here.
     */
    private void updateHandPosition() {
        com.dradetra.m538 pointer = this.handPointer;
        if (pointer != null) {
            int stepId = this.currentStepId;
            // Step 1001 has no target; the pointer goes to mid-width at 30% of the height.
            if (stepId == 1001) {
                pointer.JwJEXOiu(KvH9X() * 0.5f, CH() * 0.3f);
                return;
            }
            if (stepId == 1002) {
                com.dradetra.m538 target = Nzwm.x9uiNG8(new String[]{"scene", "main", "bonusLayer", "item4"});
                this.highlightState = target.no8.x9uiNG8("state");
                // A missing state falls back to "gray_5", so the restore code always has a value
                // to write back.
                if (this.highlightState == null) {
                    this.highlightState = "gray_5";
                }
                Vector2 anchor = target.z10M9042(0.5f, 0.0f);
                Vector2 position = d3t(anchor.x, anchor.y);
                this.handPointer.JwJEXOiu(position.x, position.y);
                // The item is lit only after its previous state has been saved above.
                target.no8.x9uiNG8("state", "light_5");
                this.highlightNode.i3nqm61a(true);
                // The highlight sits half the item's height above the pointer and takes the item's
                // full size.
                this.highlightNode.JwJEXOiu(position.x, position.y + (target.CH() * 0.5f));
                this.highlightNode.Nzwm(target.KvH9X(), target.CH());
                return;
            }
            if (stepId == 1003) {
                com.dradetra.m538 target = Nzwm.x9uiNG8(new String[]{"scene", "main", "luckyWheel"});
                Vector2 anchor = target.z10M9042(0.5f, 0.25f);
                Vector2 position = d3t(anchor.x, anchor.y);
                this.handPointer.JwJEXOiu(position.x, position.y);
                this.highlightNode.i3nqm61a(true);
                this.highlightNode.JwJEXOiu(position.x, position.y);
                // Covers the wheel's width and half its height, centred on the pointer.
                this.highlightNode.Nzwm(target.KvH9X(), target.CH() * 0.5f);
                return;
            }
            if (stepId == 1004) {
                com.dradetra.m538 target = Nzwm.x9uiNG8(new String[]{"scene", "m_gameHome", "m_btnPropsClear"});
                Vector2 anchor = target.z10M9042(0.5f, 0.5f);
                Vector2 position = d3t(anchor.x, anchor.y);
                // The pointer is offset by -80 in x and +50 in y from the button; the highlight is
                // twice the button height plus 70 tall.
                this.handPointer.JwJEXOiu(position.x - 80.0f, position.y + 50.0f);
                this.highlightNode.i3nqm61a(true);
                this.highlightNode.JwJEXOiu(position.x, position.y + (target.CH() * 0.5f));
                this.highlightNode.Nzwm(target.KvH9X(), (target.CH() * 2.0f) + 70.0f);
            }
        }
    }

    @Override
    public void d3t(com.dradetra.Ec4 event) {
    }

    @Override
    public void Nzwm(float delta) {
        super.Nzwm(delta);
        // Advancing the timer here is what fires the delays set by show and showStep.
        this.timer.x9uiNG8(delta);
    }

    @Override
    protected void Qbk() {
        super.Qbk();
        // Sizes this node to the root node Nzwm.
        Nzwm(Nzwm.KvH9X(), Nzwm.CH());
        z10M9042(1001);
        x9uiNG8((com.dradetra.Fv8GLL) this);
        sh3();
        com.dradetra.m538 root = this.Nzwm;
        // Each time the root calls this listener, the node, dialog, pointer and highlight are laid
        // out again so they stay on their targets.
        com.dradetra.m538.z10M9042 listener = component -> {
            Nzwm(Nzwm.KvH9X(), Nzwm.CH());
            if (this.guideDialog != null) {
                this.guideDialog.Nzwm(KvH9X(), CH());
            }
            updateHandPosition();
        };
        root.x9uiNG8(listener);
        // Kept so that O189 can unregister it.
        this.sceneListener = listener;
    }

    @Override
    protected void O189() {
        super.O189();
        // Restores the bonus item if the node closes while step 1002 is showing.
        if (this.currentStepId == 1002) {
            Nzwm.x9uiNG8(new String[]{"scene", "main", "bonusLayer", "item4"}).no8.x9uiNG8("state", this.highlightState);
        }
        if (this.sceneListener != null) {
            Nzwm.d3t(this.sceneListener);
            this.sceneListener = null;
        }
    }
}
