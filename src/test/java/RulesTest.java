/*
 * Checks the rules of hits, rewards and failure by steering the game's random draws. roll finds a
 * draw that raises a target of a chosen row in a chosen hole, and fixRandom installs it. hit then
 * presses the hole's digit until the target falls, installing the next draw while the target is
 * down so the next target rises in the same hole. Boss rounds go through answer, and the two text
 * helpers are called directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest extends GameTest {

    /** Sprite rows 0 to 9 rise for random draws from these ranges (row 6, the clock, under 45 seconds). */
    private static final int[][] ROW_ROLLS = {{0, 35}, {36, 45}, {46, 50}, {51, 68}, {69, 74}, {75, 78},
        {79, 84}, {85, 89}, {90, 95}, {96, 99}};

    /** A random draw that raises a target of the given row in the given hole. */
    private static int roll(int row, int hole) {
        // Counts up to the smallest draw whose remainder by 9 is the hole and whose remainder by
        // 100 is in the row's range. For example, roll(7, 4) stops at 85, since 85 % 9 = 4 and 85
        // lies in 85 to 89, and roll(0, 4) is 4. The hole must be 0 to 8, the only remainders by
        // 9.
        int draw = 0;
        while (draw % 9 != hole || draw % 100 < ROW_ROLLS[row][0] || draw % 100 > ROW_ROLLS[row][1]) {
            draw++;
        }
        return draw;
    }

    /**
     * Hits the risen target of the given row as often as it takes and waits until it has fallen;
     * then a target of the next row rises in the same hole.
     */
    private static void hit(int row, int times, int nextRow) throws Exception {
        int actor = risen(80);
        assertEquals(row, game.actors[actor].rowIndex);
        for (int i = 1; i <= times; i++) {
            // Digit keys '1' to '9' match slots 0 to 8, so the key is '1' plus the slot.
            press('1' + game.pickedSlots[actor]);
            assertEquals(3, game.actors[actor].states[actor]);
            // Installed while the target is hit (state 3), so the draw that follows uses it.
            fixRandom(roll(nextRow, game.pickedSlots[actor]));
            // Up to 40 frames for the target to leave state 3.
            for (int frame = 0; frame < 40 && game.actors[actor].states[actor] == 3; frame++) {
                frame();
            }
            // Short of its hits it stands up again; with them it falls.
            assertEquals(i < times ? 2 : 4, game.actors[actor].states[actor]);
        }
        // Up to 20 more frames for it to leave state 4, so that risen in the next call finds the
        // new target.
        for (int frame = 0; frame < 20 && game.actors[actor].states[actor] == 4; frame++) {
            frame();
        }
    }

    @Test
    public void enemiesTakeOneToThreeHitsAndAHitHamsterCostsALife() throws Exception {
        fixRandom(roll(0, 4));
        firstStage();
        // Row r takes r + 1 hits, leaves one enemy fewer and fills album row 2, column r; the hole
        // stays 4 throughout.
        for (int row = 0; row <= 2; row++) {
            int enemies = game.enemyCount;
            hit(row, row + 1, row + 1);
            assertEquals(enemies - 1, game.enemyCount);
            assertTrue(game.collected[2][row]);
        }
        int enemies = game.enemyCount;
        // Row 3 is a hamster: one hit costs a life (5 to 4), leaves the enemy count alone and
        // still fills its album cell.
        hit(3, 1, 0);
        assertEquals(4, game.lives);
        assertEquals(enemies, game.enemyCount);
        assertTrue(game.collected[2][3]);
    }

    @Test
    public void eachItemGivesItsRewardAndFillsItsAlbumCell() throws Exception {
        fixRandom(roll(7, 4));
        firstStage();
        // The clock comes only under 45 seconds.
        setTimeLeft(40);
        int tomatoes = game.tomatoes;
        hit(7, 1, 6);
        // One tomato is spent on the throw and eleven come back.
        assertEquals(tomatoes - 1 + 11, game.tomatoes);
        int time = timeLeft();
        hit(6, 1, 8);
        assertTrue(timeLeft() > time + 5);
        int bricks = game.brickCount;
        hit(8, 1, 9);
        assertEquals(bricks + 1, game.brickCount);
        int cards = game.memoryCardCount;
        hit(9, 1, 0);
        assertEquals(cards + 1, game.memoryCardCount);
        // Album row 3, columns 1 to 4, hold the four items, and none of them costs a life.
        assertTrue(game.collected[3][1] && game.collected[3][2] && game.collected[3][3] && game.collected[3][4]);
        assertEquals(5, game.lives);
    }

    /** Into the first boss stage, as after clearing the first stage. */
    private static void bossStage() throws InterruptedException {
        levelSelection();
        // Screen 18 is the dialogue before the boss; back skips it into the boss stage, 6.
        show(18);
        press(-7);
        assertEquals(6, game.screen);
    }

    @Test
    public void bossAnswersRightWrongAndWithAMemoryCard() throws Exception {
        // 4 % 9 is 4, the middle hole, whose key is '5'.
        fixRandom(4);
        bossStage();
        // Three right keys make one hit and keep the lives.
        answer('5', '5', '5');
        assertEquals(1, game.bossHits);
        assertEquals(5, game.lives);
        // One wrong key costs a life and gives no hit.
        answer('5', '1', '5');
        assertEquals(1, game.bossHits);
        assertEquals(4, game.lives);
        game.memoryCardCount = 1;
        // With a card, '0' alone counts as a full answer and spends the card.
        answer('0');
        assertEquals(2, game.bossHits);
        assertEquals(0, game.memoryCardCount);
        // Without a card 0 does nothing.
        answer('0');
        assertEquals(5, game.boss.state);
        assertEquals(2, game.bossHits);
    }

    @Test
    public void runningOutOfTimeOrLivesFailsEitherKindOfStage() throws Exception {
        fixRandom(4);
        firstStage();
        setTimeLeft(1);
        // With one second left, the stage fails to screen 7 within 15 frames.
        waitFor(7, 15);
        // Failure dialogue, level selection, the stage again.
        press(-6, -6, -7);
        assertEquals(3, game.screen);
        // The last life goes when an enemy gets away.
        game.lives = 1;
        waitFor(7, 60);
        bossStage();
        setTimeLeft(1);
        // A boss stage that runs out of time fails to 20 instead.
        waitFor(20, 10);
        bossStage();
        game.lives = 1;
        // Wrong answers with one life left also fail it to 20.
        answer('1', '1', '1');
        waitFor(20, 5);
        // The next try at the boss takes a whole answer afresh.
        bossStage();
        answer('5', '5', '5');
        assertEquals(1, game.bossHits);
    }

    @Test
    public void decodeUtf8ReadsOneTwoAndThreeByteCharacters() throws Exception {
        // One, two and three UTF-8 bytes, six in all.
        String text = "a\u00e9\u4f60";
        assertEquals(text, game.decodeUtf8(text.getBytes("UTF-8")));
    }

    @Test
    public void wrapTextBreaksAtTheWidthAndAtLineFeeds() throws Exception {
        // Stage info draws no lines.
        show(13);
        // The count is cleared so that the wrapped lines are expected from lines[0].
        game.lineTotal = 0;
        int width = RatGameCanvas.font.charWidth('\u4e00');
        // The width holds two glyphs. The first three glyphs break after two, and the line feed
        // ends the third's line. The fourth glyph gets its own line, and the trailing line feed
        // adds none.
        game.wrapText("\u4e00\u4e00\u4e00\n\u4e00\n", 2 * width);
        assertEquals(3, game.lineTotal);
        assertEquals("\u4e00\u4e00", game.lines[0]);
        assertEquals("\u4e00", game.lines[1]);
        assertEquals("\u4e00", game.lines[2]);
    }
}
