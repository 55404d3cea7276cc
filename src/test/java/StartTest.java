/*
 * Checks the state the class's startup leaves, and that the midlet keeps running when the host
 * pauses and resumes it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest extends GameTest {

    @Test
    public void splashScreensLoadEveryImageThenShowTheMainMenu() throws Exception {
        assertEquals(2, game.screen);
        Field field = RatGameCanvas.class.getDeclaredField("images");
        field.setAccessible(true);
        Image[] images = (Image[]) field.get(game);
        // Indices 1 to 37 are checked; index 0 is not.
        for (int i = 1; i <= 37; i++) {
            // The two splash pictures are released once the menu shows.
            if (i != 26 && i != 29) {
                assertNotNull("image " + i, images[i]);
            }
        }
    }

    @Test
    public void theGameRunsOnWhenTheHostResumesItAfterAPause() throws Exception {
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        // Called as the emulator calls them on a host pause and resume.
        access.pauseApp();
        access.startApp();
        game.menuSelection = 0;
        press(-2);
        assertEquals(1, game.menuSelection);
        // A frame painted after the resume shows that painting goes on.
        int seen = frames;
        frame();
        assertNotEquals(seen, frames);
    }
}
