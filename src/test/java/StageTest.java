/*
 * Covers level selection, dialogues, stage and boss rules, the pause menu, saving and loading, and
 * the ending. Tests reach screens through the menu helpers or by writing screen numbers with show.
 * They then check what confirm (-6) and back (-7) lead to. Saves are read back through the
 * emulator's in-memory RecordStore "mice".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Test;

public class StageTest extends GameTest {

    @Test
    public void levelSelectionMovesUpToTheHighestUnlockedStageAndSavesTheGame() throws Exception {
        levelSelection();
        // With nothing unlocked, up stays on stage 0.
        press(-1);
        assertEquals(0, game.stageIndex);
        // Two bosses beaten.
        game.unlockedLevel = 2;
        // Three ups stop at the unlocked level, 2, and down goes back one.
        press(-1, -1, -1);
        assertEquals(2, game.stageIndex);
        press(-2);
        assertEquals(1, game.stageIndex);
        // The save happened on level selection without any key asking for it.
        RecordStore store = RecordStore.openRecordStore("mice", false);
        byte[] record = store.getRecord(1);
        store.closeRecordStore();
        // The record ends with the unlocked level.
        assertEquals(2, record[record.length - 1]);
        // Back opens the pause menu (12) and back again closes it; confirm on stage 1 then opens
        // its dialogue, 204.
        press(-7);
        assertEquals(12, game.screen);
        press(-7);
        assertEquals(5, game.screen);
        press(-6);
        assertEquals(204, game.screen);
    }

    @Test
    public void dialoguesPageOnAndEndWhereTheirHandlerSays() throws Exception {
        levelSelection();
        // Confirm on stage 0 opens its opening dialogue, 17.
        press(-6);
        assertEquals(17, game.screen);
        // The first speaker is the first boss, whose portrait stands left of the lines.
        assertEquals(0xc82828, pixel(10, 190));
        // Two lines a page; a line that fills one page leads to the next line.
        while (game.input.dialogIndex == 0) {
            int page = game.pageIndex;
            press(-6);
            assertTrue(game.pageIndex == page + 1 || game.input.dialogIndex == 1);
        }
        assertEquals(17, game.screen);
        press(-7);
        assertEquals(3, game.screen);
        // Back skips a dialogue; each one is entered from a screen that leaves the lines empty.
        int[][] skips = {{18, 6}, {204, 201}, {304, 301}, {404, 401}, {504, 501}, {604, 601}, {704, 701},
            {19, 5}, {205, 5}, {305, 5}, {405, 5}, {505, 5}, {605, 5}};
        for (int[] skip : skips) {
            show(skip[0]);
            press(-7);
            assertEquals(skip[1], game.screen);
        }
        // A stage's or a boss's failure dialogue goes back to level selection on confirm.
        for (int failure : new int[] {7, 207, 707, 20, 206, 706}) {
            show(failure);
            press(-6);
            assertEquals(5, game.screen);
        }
        // The first boss's victory dialogue, paged through to its end.
        show(19);
        // Up to 12 confirms page through the victory dialogue to level selection.
        for (int i = 0; i < 12 && game.screen == 19; i++) {
            press(-6);
        }
        assertEquals(5, game.screen);
        show(705);
        // Back from the last boss's victory dialogue goes to the ending, 111.
        press(-7);
        assertEquals(111, game.screen);
    }

    @Test
    public void normalStageTargetsAreHitByTheirHoleDigitOrABrickUntilTheBossComes() throws Exception {
        // Every target is an enemy that takes one hit, in the middle hole: digit key 5.
        fixRandom(4);
        firstStage();
        // With two enemies left, the second hit ends the stage.
        game.enemyCount = 2;
        int start = timeLeft();
        int actor = risen(60);
        assertEquals(4, game.pickedSlots[actor]);
        int tomatoes = game.tomatoes;
        // The wrong hole spends a tomato but leaves the target up.
        press('1');
        assertEquals(tomatoes - 1, game.tomatoes);
        assertEquals(2, game.actors[actor].states[actor]);
        // '0' throws a brick: the target is hit and no bricks remain.
        press('0');
        assertEquals(0, game.brickCount);
        assertEquals(3, game.actors[actor].states[actor]);
        // Up to 60 frames for the fallen enemy to be counted.
        for (int i = 0; i < 60 && game.enemyCount == 2; i++) {
            frame();
        }
        assertEquals(1, game.enemyCount);
        actor = risen(60);
        press('5');
        // Two tomatoes are gone in all, so the brick cost none.
        assertEquals(tomatoes - 2, game.tomatoes);
        assertEquals(3, game.actors[actor].states[actor]);
        // The cleared stage passes screen 1 before the boss dialogue, 18; by then time has run
        // down and the enemy's album cell is filled.
        waitFor(1, 60);
        assertTrue(timeLeft() < start);
        assertTrue(game.collected[2][0]);
        waitFor(18, 30);
    }

    @Test
    public void bossShowsItsHolesAndFiveRightAnswersWinTheNextStage() throws Exception {
        // The boss shows itself in the middle hole every time.
        fixRandom(4);
        firstStage();
        game.enemyCount = 0;
        // With no enemies left, the dialogue before the boss comes at once; back skips it into the
        // boss stage.
        waitFor(18, 30);
        press(-7);
        assertEquals(6, game.screen);
        answer('5', '5', '5');
        assertEquals(1, game.bossHits);
        // Each answer covers three holes, one per key.
        assertEquals(3, game.attackSlots.length);
        // Four hits given: the next one wins.
        game.bossHits = 4;
        answer('5', '5', '5');
        waitFor(19, 30);
        frame();
        // Winning unlocks one level and fills album row 0, columns 0 and 3; stage 1 can then be
        // selected.
        assertEquals(1, game.unlockedLevel);
        assertTrue(game.collected[0][0] && game.collected[0][3]);
        press(-7);
        assertEquals(5, game.screen);
        press(-1);
        assertEquals(1, game.stageIndex);
    }

    @Test
    public void pauseMenuReturnsToWhereItWasOpened() throws Exception {
        levelSelection();
        press(-7);
        assertEquals(12, game.screen);
        // Stage info is greyed on level selection: the cursor skips it.
        press(-2);
        assertEquals(2, game.pauseSelection);
        // Up goes back to entry 0, and confirm closes the menu onto level selection (5).
        press(-1, -6);
        assertEquals(5, game.screen);
        // From the stage, back opens the menu and confirm returns to the stage; two backs do the
        // same.
        press(-6, -7);
        assertEquals(3, game.screen);
        press(-7);
        assertEquals(12, game.screen);
        press(-6);
        assertEquals(3, game.screen);
        press(-7, -7);
        assertEquals(3, game.screen);
        // The host hides the game.
        game.hideNotify();
        // After one frame the stage shows the pause menu by itself.
        frame();
        assertEquals(12, game.screen);
        // Entry 2 opens the manual, and back from it returns to the stage, not to the menu.
        press(-2, -2, -6);
        assertEquals(14, game.screen);
        press(-7);
        assertEquals(3, game.screen);
    }

    @Test
    public void stageInfoShowsTheStageAndBackReturnsToIt() throws Exception {
        firstStage();
        // Down from entry 0 lands on stage info, which is not greyed inside a stage.
        press(-7, -2);
        assertEquals(1, game.pauseSelection);
        press(-6);
        assertEquals(13, game.screen);
        // The first stage's boss portrait.
        assertEquals(0xc82828, pixel(15, 140));
        press(-7);
        assertEquals(3, game.screen);
    }

    @Test
    public void continueLoadsTheSavedGameAndWithoutOneStaysOnTheMenu() throws Exception {
        // Starts with no save; a store that does not exist throws, and that is ignored.
        try {
            RecordStore.deleteRecordStore("mice");
        } catch (RecordStoreNotFoundException none) {
        }
        show(2);
        game.menuSelection = 0;
        // Continue (entry 1) without a save leaves the menu showing.
        press(-2, -6);
        frame();
        assertEquals(2, game.screen);
        // A game with three bosses beaten and an album cell is saved on level selection.
        levelSelection();
        game.unlockedLevel = 3;
        game.collected[1][0] = true;
        // A frame on level selection saves the new values.
        frame();
        // Back to the menu; a new adventure, cancelled at the warning, clears the album.
        press(-7, -1, -6, -6);
        assertEquals(708, game.screen);
        press(-7);
        assertEquals(false, game.collected[1][0]);
        // Continue now loads, within five frames, what was saved.
        press(-2, -6);
        waitFor(5, 5);
        assertEquals(3, game.unlockedLevel);
        assertTrue(game.collected[1][0]);
        // Four ups stop at stage 3, the unlocked level that was loaded.
        press(-1, -1, -1, -1);
        assertEquals(3, game.stageIndex);
    }

    @Test
    public void endingIsPagedAndConfirmReturnsToTheMenu() throws Exception {
        levelSelection();
        // The last boss is beaten.
        show(705);
        // Up to 12 confirms page through the last victory dialogue to the ending, 111.
        for (int i = 0; i < 12 && game.screen == 705; i++) {
            press(-6);
        }
        assertEquals(111, game.screen);
        // More than 8 lines means at least two pages.
        assertTrue(game.lineTotal > 8);
        press(-2);
        assertEquals(1, game.pageIndex);
        press(-1);
        assertEquals(0, game.pageIndex);
        press(-6);
        assertEquals(2, game.screen);
    }
}
