import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends GameTest {

    @Before
    public void onTheMainMenu() throws Exception {
        show(2);
        game.menuSelection = 0;
    }

    @Test
    public void manualHasFourteenPagesThatWrapAndBackReturnsToTheMenu() throws Exception {
        press(-2, -2, -2, -6);
        assertEquals(14, game.screen);
        frame();
        // Eight lines a page: 14 pages.
        assertEquals(14, (game.secondLineCount + 7) / 8);
        for (int page = 1; page <= 13; page++) {
            press(-2);
            assertEquals(page, game.mapPage);
            if (page == 4) {
                // The first enemy's sprite stands beside its text.
                assertEquals(0x783c14, pixel(20, 95));
            }
        }
        press(-2);
        assertEquals(0, game.mapPage);
        press(-1);
        assertEquals(13, game.mapPage);
        press(-7);
        assertEquals(2, game.screen);
    }
}
