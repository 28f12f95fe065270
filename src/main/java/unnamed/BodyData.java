package unnamed;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

/**
 * User data of a Box2D body in the LevelScene world: says what the body is and receives the
 * contacts of its fixtures.
 */
public class BodyData {
    public boolean isStar() {
        return false;
    }

    public boolean isBumper() {
        return false;
    }

    public void beginContact(Contact contact, BodyData otherData, Fixture thisFixture, Fixture otherFixture) {
    }
}
