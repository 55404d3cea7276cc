/*
 * Walks the main menu and the screens it opens: the story pages of a new adventure, the album grid
 * and the manual. Each test starts on the main menu with the cursor on the first entry and presses
 * keys as a player would. It then checks the canvas's cursor, page and screen fields, with display
 * pixels standing for what is drawn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends GameTest {

    /**
     * The midlet is shared by the class, so this resets the screen and cursor the previous test
     * left.
     */
    @Before
    public void onTheMainMenu() throws Exception {
        show(2);
        game.menuSelection = 0;
    }

    @Test
    public void mainMenuWrapsAtBothEndsAndConfirmOpensTheEntry() throws Exception {
        // Up from entry 0 wraps to 4, so the menu has five entries; down from 4 wraps back to 0.
        press(-1);
        assertEquals(4, game.menuSelection);
        press(-2);
        assertEquals(0, game.menuSelection);
        for (int entry = 1; entry <= 4; entry++) {
            press(-2);
            assertEquals(entry, game.menuSelection);
        }
        // Up from entry 4 to the album (2) and the manual (3); select confirms like the soft key.
        press(-1, -1, -5);
        assertEquals(15, game.screen);
        press(-7, -2, -6);
        assertEquals(14, game.screen);
        press(-7);
        assertEquals(2, game.screen);
    }

    @Test
    public void newAdventureTellsTheStoryThenAfterAGameOverWarnsFirst() throws Exception {
        // With no earlier game over, confirm goes straight to the story (4) without the 708
        // warning.
        game.gameOverCount = 0;
        press(-6);
        assertEquals(4, game.screen);
        // At the phone's 12-px font the story fills two pages of eight lines.
        assertTrue(game.lineTotal > 8 && game.lineTotal <= 16);
        press(-2);
        assertEquals(1, game.pageIndex);
        press(-2);
        assertEquals(0, game.pageIndex);
        // The two pages wrap both ways: down from page 1 gives 0, and up from 0 gives 1.
        press(-1);
        assertEquals(1, game.pageIndex);
        press(-6);
        assertEquals(5, game.screen);
        // Back to the main menu through the pause menu's last entry ends this game.
        press(-7, -1, -6);
        assertEquals(2, game.screen);
        // Ending a game that way puts the warning before the next new adventure. -7 at the warning
        // returns to the menu, and two confirms (the entry, then the warning) reach the story.
        press(-6);
        assertEquals(708, game.screen);
        press(-7);
        assertEquals(2, game.screen);
        press(-6, -6);
        assertEquals(4, game.screen);
    }

    @Test
    public void albumCursorWrapsAndACollectedCellShowsItsPictureAndDescription() throws Exception {
        // The first enemy has been hit: album row 2, column 0.
        game.collected[2][0] = true;
        // Two steps down select entry 2, the album.
        press(-2, -2, -6);
        assertEquals(15, game.screen);
        // Up from row 0 wraps to row 3, and left from column 0 wraps to column 4: four rows of
        // five cells.
        press(-1);
        assertEquals(3, game.selectedRow);
        press(-2);
        assertEquals(0, game.selectedRow);
        press(-3);
        assertEquals(4, game.selectedColumn);
        press(-4);
        assertEquals(0, game.selectedColumn);
        // Row 2, column 0 is the cell marked collected above; at (10, 82) it shows the colour the
        // manual test finds in the first enemy's sprite.
        press(-2, -2);
        assertEquals(0x783c14, pixel(10, 82));
        assertTrue(textBelowTheGrid());
        // Column 1 of row 2 is not collected, so it shows neither that colour nor a description.
        press(-4);
        assertNotEquals(0x783c14, pixel(45, 82));
        assertTrue(!textBelowTheGrid());
        press(-7);
        assertEquals(2, game.screen);
    }

    /** Whether white text stands in the description's place under the album grid. */
    private static boolean textBelowTheGrid() {
        // Scans the band from y 142 to 174 across x 0 to 175; a single pure white pixel counts as
        // text.
        for (int y = 142; y < 175; y++) {
            for (int x = 0; x < 176; x++) {
                if (pixel(x, y) == 0xffffff) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void manualHasFourteenPagesThatWrapAndBackReturnsToTheMenu() throws Exception {
        press(-2, -2, -2, -6);
        assertEquals(14, game.screen);
        frame();
        // Eight lines a page: 14 pages.
        assertEquals(14, (game.manualLineCount + 7) / 8);
        for (int page = 1; page <= 13; page++) {
            press(-2);
            assertEquals(page, game.manualPage);
            if (page == 4) {
                // The first enemy's sprite stands beside its text.
                assertEquals(0x783c14, pixel(20, 95));
            }
        }
        // Down from page 13 wraps to 0, and up from 0 wraps back to 13.
        press(-2);
        assertEquals(0, game.manualPage);
        press(-1);
        assertEquals(13, game.manualPage);
        press(-7);
        assertEquals(2, game.screen);
    }
}
