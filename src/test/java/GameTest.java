/*
 * Shared harness for the game's tests. startMidlet launches the emulator and hooks a repaint
 * listener that counts frames under the painted lock, and every other helper paces the test thread
 * by that count. Key presses go straight into the canvas from the test thread. The navigation
 * helpers build on one another (firstStage calls levelSelection, which calls show and press) and
 * check the screen number after each step. State is read and written directly on the canvas's
 * fields, with reflection used only for timeLeft.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Random;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts miceMidlet in MicroEmulator inside the test JVM, once per test class (each class gets a JVM
 * of its own), and drives it as a player would: a key at a time, waiting for the frames it paints.
 */
public abstract class GameTest {

    /**
     * Set once by startMidlet and shared by every test of a class, so each test inherits whatever
     * screen and counters the previous one left.
     */
    static miceMidlet midlet;
    static RatGameCanvas game;
    static NoUiDisplayComponent display;
    /**
     * Lock and monitor for frames: the listener increments and notifies under it, and frame()
     * reads and waits under it.
     */
    static final Object painted = new Object();
    static int frames;

    @BeforeClass
    public static void startMidlet() throws Exception {
        // Records are kept in memory, so no save outlives the JVM. The system class loader makes
        // the midlet's classes the same ones the tests name, which the casts below rely on. The
        // device comes from the "device" system property.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                "--device", System.getProperty("device"), "miceMidlet"});
        midlet = (miceMidlet) MIDletBridge.getCurrentMIDlet();
        game = midlet.canvas;
        display = (NoUiDisplayComponent) DeviceImpl.getEmulatorContext().getDisplayComponent();
        // Runs on every repaint of the display; the counter is the only thing the helpers wait on.
        display.addDisplayRepaintListener(image -> {
            synchronized (painted) {
                frames++;
                painted.notifyAll();
            }
        });
        // Startup runs through the splash screens; up to 50 frames are allowed to reach screen 2,
        // the main menu the tests start from.
        waitFor(2, 50);
    }

    /** Waits until the game has painted one more frame. */
    static void frame() throws InterruptedException {
        synchronized (painted) {
            // It waits at most ten times 500 ms. Looping on the count also survives spurious
            // wakeups. If no frame comes, it returns without failing and leaves the next assertion
            // to catch that.
            int seen = frames;
            for (int i = 0; i < 10 && frames == seen; i++) {
                painted.wait(500);
            }
        }
    }

    /**
     * A key as the player presses it: after a painted frame, and followed by a whole frame painted
     * after it (the first one to end may have begun before the key).
     */
    static void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            frame();
            // Both events reach the canvas on the test thread, not on the emulator's event thread.
            game.keyPressed(key);
            game.keyReleased(key);
            frame();
            frame();
        }
    }

    /** Waits up to the given number of frames for the screen, and fails if it does not come. */
    static void waitFor(int screen, int maxFrames) throws InterruptedException {
        // The screen is checked before each frame, so a screen already shown returns without
        // waiting.
        for (int i = 0; i < maxFrames && game.screen != screen; i++) {
            frame();
        }
        assertEquals(screen, game.screen);
    }

    /** Puts the game on a screen, between two frames, as the code that leads there would. */
    static void show(int screen) throws InterruptedException {
        frame();
        // Written between frames; the frame after lets the game paint on the new screen before the
        // caller goes on.
        game.screen = screen;
        frame();
    }

    /** Waits for the boss to have shown all its holes, then answers with the given digit keys. */
    static void answer(int... keys) throws InterruptedException {
        // State 5 is the one answers are taken in; each answer waits up to 40 frames for it to
        // come round again.
        for (int i = 0; i < 40 && game.boss.state != 5; i++) {
            frame();
        }
        assertEquals(5, game.boss.state);
        press(keys);
    }

    /** Waits up to the given number of frames until some target is fully up, and gives its actor. */
    static int risen(int maxFrames) throws InterruptedException {
        for (int frame = 0; frame < maxFrames; frame++) {
            for (int i = 0; i < game.actorCount; i++) {
                // An actor's own state is the entry at its own index, states[i], and 2 means fully
                // up; the first such actor is returned, checked before each frame.
                if (game.actors[i].states[i] == 2) {
                    return i;
                }
            }
            frame();
        }
        throw new AssertionError("no target rose");
    }

    /** From the main menu through a new adventure to level selection. */
    static void levelSelection() throws InterruptedException {
        show(2);
        game.menuSelection = 0;
        press(-6);
        if (game.screen == 708) {
            // After a game over the save warning comes first.
            press(-6);
        }
        // Confirm on the story screen (4) leads on to level selection (5).
        assertEquals(4, game.screen);
        press(-6);
        assertEquals(5, game.screen);
    }

    /** From level selection into the first stage, skipping its opening dialogue. */
    static void firstStage() throws InterruptedException {
        levelSelection();
        // Confirm starts the selected stage at its opening dialogue, and -7 skips that to the
        // stage itself, screen 3.
        press(-6, -7);
        assertEquals(3, game.screen);
    }

    static int timeLeft() throws Exception {
        return timeLeftField().getInt(game);
    }

    static void setTimeLeft(int seconds) throws Exception {
        timeLeftField().setInt(game, seconds);
    }

    /**
     * Looked up by name on every call; setAccessible lets the test read and write it whatever its
     * access.
     */
    private static Field timeLeftField() throws Exception {
        Field field = RatGameCanvas.class.getDeclaredField("timeLeft");
        field.setAccessible(true);
        return field;
    }

    /** The colour the display shows at a point, as 0xRRGGBB. */
    static int pixel(int x, int y) {
        // This only works while the display image is a J2SEMutableImage backed by a BufferedImage.
        // The mask drops the alpha byte that getRGB returns, so white compares as 0xffffff.
        return ((BufferedImage) ((J2SEMutableImage) display.getDisplayImage()).getImage()).getRGB(x, y) & 0xffffff;
    }

    /** Makes every random draw of the game return one value, so targets rise where a test wants. */
    static void fixRandom(final int value) {
        // Only the no-argument nextInt() is overridden; nextInt(int) and Random's other draws go
        // through its next() and stay random. A later call replaces the field and swaps in a new
        // value.
        game.random = new Random() {
            public int nextInt() {
                return value;
            }
        };
    }
}
