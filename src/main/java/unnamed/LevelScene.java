package unnamed;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntIntMap;
import com.dradetra.m538;

/**
 * The board (extension "GameWorld", at scene/main): a Box2D world stepped each frame, in view
 * pixels / 100, whose bodies carry BodyData; launched balls are pushed on each frame. Balls scale with their height and are collected at the
 * stars (bodies whose BumperData is a star).
 */
public class LevelScene extends m538 {
    public static final float PPM = 100f;
    /** Scale of a ball at the top of the board; it grows to 1 at the bottom. */
    public static final float FAR_SCALE = 0.8f;
    public static final float BALL_RADIUS = 0.3f;

    public final Physics world = new Physics();
    public final com.dradetra.Nsidi delayer = new com.dradetra.Nsidi();
    /** Balls collected, by star colour id. */
    public final IntIntMap collected = new IntIntMap();

    public LevelScene() {
        sh3();
    }

    @Override
    public void Nzwm(float dt) {
        super.Nzwm(dt);
        delayer.x9uiNG8(dt);
        for (int i = 0; i < children.size; i++) {
            if (children.get(i) instanceof Ball) ((Ball) children.get(i)).accelerate(dt);
        }
        world.box2d.step(dt, 6, 2);
    }

    public float sampleScale(float y) {
        float h = CH();
        return h <= 0 ? 1f : MathUtils.lerp(FAR_SCALE, 1f, MathUtils.clamp(y / h, 0f, 1f));
    }

    /** The view position of the star with the given colour id, or null when the board has none. */
    public Vector2 getHitPoint(int colorId) {
        Array<Body> bodies = new Array<>();
        world.box2d.getBodies(bodies);
        for (Body body : bodies) {
            Object data = body.getUserData();
            if (data instanceof BumperData && ((BumperData) data).isStar() && ((BumperData) data).colorId == colorId) {
                return new Vector2(body.getPosition()).scl(PPM);
            }
        }
        return null;
    }

    public void collect(Ball ball, int colorId) {
        collected.getAndIncrement(colorId, 0, 1);
    }

    /** Takes a claimed item's view into the board at the same place, where it fades out. */
    public void collect(m538 item) {
        Vector2 stage = item.z10M9042(0.5f, 0.5f);
        Vector2 local = d3t(stage.x, stage.y);
        item.n3qI6y0();
        x9uiNG8(item);
        item.JwJEXOiu(local.x, local.y);
        item.d3t(com.dradetra.tween.g9m2K.x9uiNG8(new com.dradetra.tween.x9uiNG8[]{
                com.dradetra.tween.g9m2K.x9uiNG8(0.5f, 0.0f),
                com.dradetra.tween.g9m2K.x9uiNG8()
        }));
    }

    /** LevelScene's Box2D world; contacts go to the BodyData of both bodies. */
    public class Physics implements ContactListener {
        public final World box2d = new World(new Vector2(0, 10f), true);

        Physics() {
            box2d.setContactListener(this);
        }

        /** A dynamic body at the view position (x, y). */
        public Body createBody(float x, float y) {
            BodyDef def = new BodyDef();
            def.type = BodyDef.BodyType.DynamicBody;
            def.position.set(x / PPM, y / PPM);
            def.bullet = true;
            return box2d.createBody(def);
        }

        /** Gives a ball body its round fixture and its data (the art's frames have no shapes here). */
        public void attach(com.dradetra.f33FhYw[] frames, Body body, BodyData data) {
            CircleShape shape = new CircleShape();
            shape.setRadius(BALL_RADIUS);
            FixtureDef def = new FixtureDef();
            def.shape = shape;
            def.density = 1f;
            def.restitution = 0.5f;
            body.createFixture(def);
            shape.dispose();
            body.setUserData(data);
        }

        public void destroyBody(Body body) {
            box2d.destroyBody(body);
        }

        @Override
        public void beginContact(Contact contact) {
            Fixture a = contact.getFixtureA(), b = contact.getFixtureB();
            Object da = a.getBody().getUserData(), db = b.getBody().getUserData();
            if (da instanceof BodyData && db instanceof BodyData) {
                ((BodyData) da).beginContact(contact, (BodyData) db, a, b);
                ((BodyData) db).beginContact(contact, (BodyData) da, b, a);
            }
        }

        @Override
        public void endContact(Contact contact) {
        }

        @Override
        public void preSolve(Contact contact, Manifold oldManifold) {
        }

        @Override
        public void postSolve(Contact contact, ContactImpulse impulse) {
        }
    }
}
