/*
 * Moves up from the first menu entry to the last, confirms it, and checks the emulator no longer
 * holds the midlet.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest extends GameTest {

    @Test
    public void lastMenuEntryAsksTheHostToEndTheMidlet() throws Exception {
        press(-1, -6);
        assertNull(MIDletBridge.getMIDletContext(midlet));
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
