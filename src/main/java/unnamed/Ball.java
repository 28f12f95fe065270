/*
 * Drives a game ball whose on-screen position follows a Box2D body created in Qbk from the frames
 * captured in x9uiNG8(context), and whose body is destroyed in O189. After launch, accelerate adds
 * a fixed push along the launch direction each call. Nzwm copies the body position to the node,
 * scales the ball by sampleScale until the first star contact, and feeds the per-frame movement
 * into offset to move and scale iconNode. On the first star contact the nested listener stops the
 * body, tweens the ball toward the scene's hit point and calls collect. Bumper contacts only
 * schedule a call through the scene's delayer.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.dradetra.m538;
import com.dradetra.tween.EaseType;

public class Ball extends m538 {
    private boolean launched;
    Body body;
    private int launchForce;
    private float launchDirX;
    private float launchDirY;
    float baseScale = 0.75f;
    private LevelScene levelScene;
    private com.dradetra.f33FhYw[] frames;
    SpinOffset offset = new SpinOffset();
    private boolean collided;
    private float lastX;
    private float lastY;
    private StarContactListener contactListener = new StarContactListener();
    private int colorType = 1;
    private m538 starNode;
    private m538 iconNode;

    public Ball(int colorType) {
        this.colorType = colorType;

        // Only colorType 2 selects the green resource path; 1 and every other value fall back to
        // the gold one, matching isGreenBall.
        if (colorType == 2) {
            d3t("main/球/球3D_绿球");
        } else {
            d3t("main/球/球3D_金球");
        }

        starNode = x9uiNG8(new String[]{"star"});

        iconNode = starNode.x9uiNG8(new String[]{"icon"});

        // With starNode.KvH9X() of 100 and CH() of 80, offset starts from (50, 40) with a third
        // value of 45, that is 0.9 of half of KvH9X().
        offset.set(starNode.KvH9X() * .5f, starNode.CH() * .5f, starNode.KvH9X() * 0.5f * 0.9f);
    }

    /**
     * Has no effect before launch; afterwards, at 90 degrees with launchForce 20 and delta 0.5,
     * the y velocity grows by 10 per call.
     */
    public void accelerate(float delta) {
        if (this.launched) {
            Vector2 velocity = this.body.getLinearVelocity();
            this.body.setLinearVelocity(velocity.x + this.launchDirX * this.launchForce * delta, velocity.y + this.launchDirY * this.launchForce * delta);
        }
    }

    @Override
    public void Nzwm(float delta) {
        super.Nzwm(delta);
        // Box2D positions are in world units, so they are multiplied by LevelScene.PPM before
        // being applied to the node.
        if (this.body.isActive()) {
            Vector2 position = this.body.getPosition();
            JwJEXOiu(position.x * LevelScene.PPM, position.y * LevelScene.PPM);
        }

        // The deltas are taken before lastX and lastY are overwritten, so they hold this frame's
        // movement, which offset.accumulate then adds up.
        float dx = sFVKz23b() - this.lastX;
        float dy = Nv8() - this.lastY;

        this.lastX = sFVKz23b();
        this.lastY = Nv8();

        // Once a star is hit, scaling by height stops so the collect tween's scale is not
        // overwritten.
        if (!this.collided) {
            float scale = this.levelScene.sampleScale(Nv8());
            i3nqm61a(baseScale * scale);
        }
        offset.accumulate(dx, dy);
        iconNode.JwJEXOiu(offset.x, offset.y);
        iconNode.tEU36aZ(offset.scaledX, offset.scaledY);
    }

    @Override
    protected void O189() {
        super.O189();
        // The body is destroyed in the level world and the field is cleared, so a repeated call
        // does nothing.
        if (this.body != null) {
            this.levelScene.world.destroyBody(this.body);
            this.body = null;
        }
    }

    @Override
    protected void Qbk() {
        super.Qbk();
        this.i3nqm61a(baseScale);
        this.levelScene = (LevelScene) Nzwm.x9uiNG8(new String[]{"scene", "main"});

        // The body is created at the node's current position, which is also stored in lastX and
        // lastY so the first delta is zero.
        this.body = this.levelScene.world.createBody(sFVKz23b(), Nv8());

        this.levelScene.world.attach(this.frames, this.body, contactListener);
        sh3();

        this.lastX = sFVKz23b();
        this.lastY = Nv8();
    }

    public void launch(float directionDegrees) {
        // 0.017453292 is pi/180, so 90 degrees gives a direction of (0, 1).
        float radian = directionDegrees * 0.017453292F;
        float dirX = MathUtils.cos(radian);
        float dirY = MathUtils.sin(radian);
        this.launched = true;
        this.launchDirX = dirX;
        this.launchDirY = dirY;
        this.launchForce = 20;
        // Gravity scale 0 leaves accelerate's push as the only steady force on the body.
        this.body.setGravityScale(0.0f);
    }

    public boolean isGreenBall() {
        return this.colorType == 2;
    }

    @Override
    protected void x9uiNG8(com.dradetra.Gc8QhR3 context) {
        super.x9uiNG8(context);
        // frames must be set here before Qbk passes them to world.attach.
        this.frames = context.m1X;
    }

    public void onDrag(float dx, float dy) {
    }

    public class StarContactListener extends BodyData {

        @Override
        public void beginContact(Contact contact, BodyData otherData, Fixture thisFixture, Fixture otherFixture) {
            // The collided flag lets only the first star contact collect the ball; later star
            // contacts are ignored.
            if (otherData.isStar()) {
                if (!Ball.this.collided) {
                    Ball.this.collided = true;
                    // The cast assumes any BumperData reporting isStar carries a colorId that
                    // getHitPoint accepts.
                    int index = ((BumperData) otherData).colorId;
                    Vector2 velocity = Ball.this.body.getLinearVelocity();
                    final Vector2 point = levelScene.getHitPoint(index);

                    Ball.this.d3t(com.dradetra.tween.g9m2K.x9uiNG8(() -> {

                        Ball.this.body.setActive(false);
                        // With no hit point, the move and scale tweens are skipped, but the fade
                        // sequence and collect still run.
                        if (point != null) {
                            Ball.this.d3t(com.dradetra.tween.g9m2K.d3t(0.3F, point.x, point.y, EaseType.QuadOut));
                            Ball.this.d3t(com.dradetra.tween.g9m2K.z10M9042(0.3F, 1.1F, 1.1F, EaseType.QuadOut));
                        }
                        com.dradetra.tween.x9uiNG8 fade = com.dradetra.tween.g9m2K.x9uiNG8(0.1F, 0.0F);
                        fade.x9uiNG8(0.2F);
                        Ball.this.d3t(com.dradetra.tween.g9m2K.x9uiNG8(new com.dradetra.tween.x9uiNG8[]{
                                fade,
                                com.dradetra.tween.g9m2K.x9uiNG8()
                        }));
                        Ball.this.levelScene.collect(Ball.this, index);
                    }));
                }
            } else if (otherData.isBumper()) {
                // The scene's view is read now, and the call on it with the path, 0.5F and 1 runs
                // later through the delayer with a 0 delay.
                com.dradetra.R5 view = Ball.this.levelScene.Nzwm;
                Ball.this.levelScene.delayer.x9uiNG8(0.0F, () -> view.tNt8l1T9.x9uiNG8("main/sound/sound_球撞到柱子", 0.5F, 1));
            }
        }
    }
}
