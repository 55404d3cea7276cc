/*
 * Runs a game where targets rise from a 3x3 grid of holes, built as one state machine keyed by the
 * screen field. paint dispatches on screen, and the methods it calls change screen to move between
 * loading, menus, story text, dialogue, normal stages, boss rounds and results. On a normal stage,
 * initStageLayout builds the holes, updateActors steps three actors through spawn, rise, wait,
 * hit, fall and sink, drawHud counts the clock down, and checkStageEnd picks what follows. Boss
 * stages use updateBoss, drawBoss and checkBossStageEnd instead. Keys go to InputHandler, and
 * saveGame and loadGame keep progress in the record store "mice" in one fixed field order.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class RatGameCanvas extends FullCanvas {
    
    /**
     * Small system font that callers pass to setFont and that wrapText, wrapFileText and the
     * adventure menu use to measure widths. drawOutlinedText switches to its own proportional
     * font, so the width a line is measured at can differ from the width it is drawn at.
     */
    static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);//小号字体
    //宽和中点
    public int height, width, centerX;
    /**
     * dialogCount is set by drawDialog to the length of the active dialogue array. slotIndex walks
     * attackSlots during a boss round. frameTick counts the five reaction frames of boss states 2
     * and 3. waitFrames and hitFrames are the per-stage timings set by initStageLayout. enemyCount
     * is the number of targets, or boss rounds, still to clear.
     */
    int dialogCount, slotIndex, frameTick, brickCount, waitFrames, hitFrames, enemyCount;
    int[] scrollX;
    /**
     * Screen code read by paint, hideNotify and most draw methods. For chapters two to seven, c01
     * is the normal stage, c03 the boss, c04 the pre-boss talk, c05 the win talk, c06 the boss
     * loss and c07 the stage loss; chapter one uses 3, 6, 18, 19, 20 and 7. The others are 0 and
     * 99 loading, 1 boss intro, 2 adventure menu, 4 opening story, 5 level select, 10 save and go
     * on, 11 load, 12 pause, 13 stats, 14 manual, 15 collection book, 16 exit, 17 dialogue, 111
     * ending and 708 warning text.
     */
    public int screen = 0;
    /**
     * bossHits counts fully correct boss rounds; at 5, updateBoss moves to the drop animation, and
     * drawStats shows 5 - bossHits. unlockedLevel, from 0 to 6, is how many stage pictures beyond
     * the first the level select draws; the win screens only ever raise it.
     */
    int bossHits, unlockedLevel;
    /**
     * Slot i holds the image loaded from "/i.png": 26, 29, 33 and 37 come from init, 1 to 15 from
     * screen 0 and 16 to 36 from screen 99, and screen 2 drops 26 and 29 again. Slot 0 is never
     * loaded. bossImage is picked per boss screen by drawBoss.
     */
    private Image images[] = new Image[38], bossImage;
    /**
     * pageIndex selects the page of wrapped text: two lines per page in drawDialog, eight in the
     * story screens. manualPage does the same for drawManual. stageIndex, from 0 to 6, is the
     * level select cursor, one value per chapter.
     */
    int pageIndex, manualPage, stageIndex;
    /**
     * Collection flags, four rows of five cells, laid out as in drawCollectionBook. Rows 0 and 1
     * are set by the win screens in paint, and rows 2 and 3 when updateActors resolves a hit on
     * the matching sprite row. saveGame stores all 20.
     */
    boolean[][] collected;
    /**
     * The pending flags make each text wrap run once: a draw method wraps only while its flag is
     * true and then clears it, and paint sets the flags true again on screens that lead into new
     * text. freshStart lets initStageLayout load starting counts. wasInGame makes screen 2 add one
     * to gameOverCount once per return.
     */
    boolean dialogPending, secondDialogPending, itemDialogPending, storyPending, freshStart, wasInGame;
    int gameOverCount;
    //stageFlags 0：当前选择的关卡 0：没选 1：被选中 -1：处于关卡选择        1:是否满足条件出现了对话
    int[][] stageFlags, cellSizes, cellOffsets, bossFrames, bossFrameSize, labelRects, frameSizes, frameOffsets, hudIconOffsets, swingFrames, hudIconSizes, attackSlots, hitFlags;
    /**
     * Per-actor values indexed 0 to 2. waitCounters counts the frames a target stays up, and
     * actorTicks is the step of its rise, fall, sink or swing animation. animFrames counts
     * hit-animation frames, and pickedSlots is the hole chosen at spawn. hitCounters is compared
     * against 2 or 3 to decide whether a tougher target goes down.
     */
    int[] waitCounters, actorTicks, animFrames, pickedSlots, hitCounters;
    /**
     * Shared by wrapText (counted by lineTotal) and wrapFileText (counted by manualLineCount).
     * Both write from 0, and 200 lines is the most either can store.
     */
    String lines[] = new String[200];//行数组
    /**
     * lineTotal counts the lines wrapText has written into lines[]; callers set it to 0 before a
     * new wrap. attackSlot is the boss's current hole, and frameCount counts paints on the loading
     * and boss-intro screens. menuSelection and pauseSelection index the highlighted labels in
     * drawAdventureMenu and drawPauseMenu.
     */
    int lineTotal = 0, manualLineCount = 0, attackSlot, memoryCardCount, lives, menuSelection, pauseSelection, frameCount;
    /**
     * Seconds left in the current stage. drawHud lowers it and a hit on sprite row 6 adds 11;
     * checkStageEnd and checkBossStageEnd put it back to 60 after a loss.
     */
    private int timeLeft = 60;
    /**
     * Tomato count shown in the HUD and stats. Each stage sets it, and a resolved hit on sprite
     * row 7 adds 11.
     */
    int tomatoes;
    boolean[][] savedCollected;
    /**
     * One-element snapshots filled by saveGame just before it writes. loadGame reads back into the
     * live fields, not into these.
     */
    int[] savedTime, savedTomatoes, savedBricks, savedEnemies, savedLives, savedMemoryCards, savedBossHits;
    int[][] savedStageFlags;
    int savedLevel;
    /**
     * dropStep indexes the boss drop heights, and animTick alternates the two background frames of
     * chapter two. labelFrame cycles 0 to 2 through labelRects on chapter six, actorCount is fixed
     * at 3 by init, and idleTicks counts the paints advanceToStage waits.
     */
    int dropStep, animTick, labelFrame, actorCount, idleTicks;
    Random random;
    InputHandler input;
    miceMidlet midlet;
    /**
     * boss is used on boss screens and actors on normal stages. Each actor gets its own grid array
     * from initStageLayout and keeps its state in states at its own index.
     */
    Board boss, actors[];
    /**
     * Cursor cell in drawCollectionBook: column 0 to 4 and row 0 to 3.
     */
    int selectedColumn, selectedRow;
    /**
     * When true, the next stage or boss frame calls initStageLayout and then clears it. Every
     * dialogue and win screen sets it again, so the stage that follows starts with a fresh layout.
     */
    boolean needReset;

    static {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    }
     
    /**
     * Sets every counter to its starting value before init() runs, since init() only reads the
     * canvas size, builds the boards and loads four images. Of the stage flags, only
     * stageFlags[0][1] starts at 1. An exception from init() is printed and dropped, so a missing
     * startup image leaves its slot null until the first draw that uses it.
     */
    public RatGameCanvas(InputHandler input, miceMidlet midlet) {
        this.actorTicks = new int[] {0, 0, 0, 0, 0};
        this.dropStep = 0;
        this.animTick = 0;
        this.labelFrame = 0;
        this.slotIndex = 0;
        this.frameTick = 0;
        this.pageIndex = 0;
        this.manualPage = 0;
        this.menuSelection = 0;
        this.pauseSelection = 0;
        this.selectedColumn = 0;
        this.selectedRow = 0;
        this.waitCounters = new int[] {0, 0, 0, 0, 0};
        this.animFrames = new int[] {0, 0, 0};
        this.dialogPending = true;
        this.secondDialogPending = true;
        this.itemDialogPending = true;
        this.storyPending = true;
        this.needReset = true;
        this.frameCount = 0;
        this.random = new Random();
        this.memoryCardCount = 1;
        this.brickCount = 1;
        this.dialogCount = 0;
        this.hitCounters = new int[] {0, 0, 0, 0, 0};
        this.bossHits = 0;
        this.lives = 5;
        this.unlockedLevel = 0;
        this.gameOverCount = 0;
        this.wasInGame = false;
        // For each sprite row of images[31], three x,y pairs: the normal frame used by rise, sink
        // and idle drawing, the hit frame used by the swing, and the fall frame. Example: row 0
        // gives (0,0), (25,0) and (50,0), and rows 0 to 5 step 25 pixels down the sheet.
        this.frameOffsets = new int[][] {{0, 0, 25, 0,50, 0},{0, 25, 25, 25,50, 25}, {0, 50, 25, 50, 50,50},{0, 75, 25, 75,50, 75}, {0, 100, 25, 100, 50,100}, {0, 125, 25, 125,50, 125}, {0 , 150, 23, 175, 23,175},{24, 150,24,175,24,175} ,{49, 150,23,175,23,175}, {0, 175, 23, 175, 23,175}};//精灵帧偏移
        // Width and height per sprite row, shared by all three frames of that row; the rise, fall
        // and sink steps take their heights from the second column. Example: row 6 is 25x24, so
        // its rise heights are 0, 24/5 = 4 and 72/5 = 14.
        this.frameSizes = new int[][] { { 25, 25 }, { 25, 25 }, { 25, 25 }, {25, 25},{25, 25}, {25, 25},{25, 24}, {24, 25},{25, 25},{25, 25},{34, 31}};//精灵帧大小
        // Four 25x25 boss frames side by side in each boss image. boss.state 1 to 4 uses them in
        // order.
        this.bossFrames = new int[][] { { 0, 0, 25, 0, 50, 0, 75, 0 } };
        this.bossFrameSize = new int[][] { { 25, 25 } };//图标大小
        // The five HUD icons sit 15 pixels apart in one row of images[21]; hudIconSizes gives the
        // size of each.
        this.hudIconOffsets = new int[][] {
                {0 , 0},
                {15, 0},
                {30, 0},
                {45, 0},
                {60, 0}
        };//图标偏移
        this.hudIconSizes = new int[][] {
                {15, 15},
                {15, 13},
                {15, 14},
                {15, 13},
                {15, 15}
        };//图标大小
        //立绘偏移
        this.cellOffsets = new int[][] {
                {0, 0},
                {54, 0},
                {108, 0},
                {0, 54},
                {54, 54},
                {108, 54},
                {0, 108},
                {54, 107}
        };
        //立绘大小
        this.cellSizes = new int[][] {
                {54, 54},
                {54, 54},
                {54, 54},
                {54, 54},
                {54, 54},
                {54, 54},
                {54, 54},
                {56, 56}
        };
        // Three source rectangles in images[34], given as x, y, width and height. They are drawn
        // over a hit target of sprite rows 0 to 5, and swingActor steps through them with
        // actorTicks.
        this.swingFrames = new int[][] {
                {0, 1, 21, 12},
                {21, 2, 23, 11},
                {44, 0, 21, 14}
        };//挥锤帧
        // Three source rectangles in images[8]. drawBackground draws the same one at nine
        // positions on chapter six screens and moves to the next rectangle on each paint.
        this.labelRects = new int[][]{
                { 0, 0, 22, 8 },
                { 22, 0, 27, 11},
                { 49, 0, 24, 7 } 
            };
        // Every collection cell starts empty; loadGame replaces the cells from the saved record.
        this.collected = new boolean[][] {{false, false, false, false, false}, {false, false, false, false, false},
                {false, false, false, false, false}, {false, false, false, false, false}};
        this.savedTomatoes = new int[1];
        this.savedTime = new int[1];
        this.savedBricks = new int[1];
        this.savedLives = new int[1];
        this.savedMemoryCards = new int[1];
        this.savedBossHits = new int[1];
        this.savedEnemies = new int[1];
        // Sized like stageFlags, 14 rows of 2, because saveGame fills and writes it using
        // stageFlags' bounds.
        this.savedStageFlags = new int[14][2];
        this.savedCollected = new boolean[4][5];
        this.savedLevel = 0;
        this.freshStart = true;
        this.stageIndex = 0;
        // Offsets of the three scrolling images on chapter four screens. Each starts at 5 and goes
        // back to 5 once its image has passed the left edge.
        this.scrollX = new int[] {5, 5, 5};
        //激活第一张地图的最后关卡参数
        this.stageFlags = new int[][] { {0, 1}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0},{0, 0},{0, 0},{0, 0},{0, 0},{0, 0},{0, 0},{0, 0},{0, 0}};
        this.idleTicks = 0;
        this.input = input;
        this.midlet = midlet;
        try {
            // Runs after every field above is set. init() reads the canvas size and creates the
            // boards that initStageLayout and resetStage use.
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Turns UTF-8 bytes into a String, handling one-, two- and three-byte sequences; a lead byte
     * of any other form is skipped with no output. The char array is as long as the input, which
     * is enough because each char uses at least one byte. A sequence cut short at the end reads
     * past the array and throws ArrayIndexOutOfBoundsException. Example: 0xC3 0xA9 gives (0x03 <<
     * 6) + 0x29 = 0xE9.
     */
    public final String decodeUtf8(byte[] bytes) {
	int len = bytes.length;
	char[] chars = new char[len];
	int charIndex = 0;

	for (int index = 0; index < len; index++) {
		byte b1 = bytes[index];
		// Bytes are signed, so a shift right by 7 gives 0 only for 0x00 to 0x7F; higher bytes give
		// -1.
		if ((b1 >> 7) == 0) {
			chars[charIndex++] = (char) b1;
		} else if ((b1 >> 5) == -2) {
			chars[charIndex] = (char) ((b1 & 31) << 6);
			chars[charIndex++] += (bytes[++index] & 63);
		} else if ((b1 >> 4) == -2) {
			chars[charIndex] = (char) ((b1 & 15) << 12);
			chars[charIndex] += (bytes[++index] & 63) << 6;
			chars[charIndex++] += (bytes[++index] & 63);
		}
	}

	// Only the first charIndex slots are used, since multi-byte sequences yield fewer chars than
	// bytes.
	return new String(chars, 0, charIndex);
    }
	/**
	 * Copies the live counters, collection and stage flags into the saved fields, then writes them
	 * as one record in this order: seven ints (bricks, enemies, lives, memory cards, time,
	 * tomatoes, boss hits), 28 ints of stageFlags row by row, 20 booleans of collected, then
	 * unlockedLevel. That is 7*4 + 28*4 + 20 + 4 = 164 bytes. loadGame reads in the same order, so
	 * any change here must be mirrored there. Any exception is swallowed.
	 */
	public final void saveGame() {
		// 更新保存数据
		savedBricks[0] = brickCount;
		savedEnemies[0] = enemyCount;
		savedLives[0] = lives;
		savedMemoryCards[0] = memoryCardCount;
		savedTime[0] = timeLeft;
		savedTomatoes[0] = tomatoes;
		savedBossHits[0] = bossHits;
		savedLevel = unlockedLevel;
		// 保存图鉴状态
		for (int row = 0; row < collected.length; row++) {
			  for (int col = 0; col < collected[0].length; col++) {
				savedCollected[row][col] = collected[row][col];
			  }
		}
		// 保存关卡状态
		for (int row = 0; row < stageFlags.length; row++) {
			  for (int col = 0; col < stageFlags[0].length; col++) {
				savedStageFlags[row][col] = stageFlags[row][col];
			  }
		}
		try {
		    // Opens the store named "mice", creating it empty if it does not exist yet.
		    RecordStore recordStore = RecordStore.openRecordStore("mice", true);
		    // 创建字节数组输出流
		    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		    DataOutputStream dataStream = new DataOutputStream(byteStream);
		    dataStream.writeInt(savedBricks[0]);
		    dataStream.writeInt(savedEnemies[0]);
		    dataStream.writeInt(savedLives[0]);
		    dataStream.writeInt(savedMemoryCards[0]);
		    dataStream.writeInt(savedTime[0]);
		    dataStream.writeInt(savedTomatoes[0]);
		    dataStream.writeInt(savedBossHits[0]);
		    // 写入关卡状态
		    for (int row = 0; row < stageFlags.length; row++) {
			  for (int col = 0; col < stageFlags[0].length; col++) {
				dataStream.writeInt(savedStageFlags[row][col]);
			  }
		    }
		    // 写入图鉴状态
		    for (int row = 0; row < collected.length; row++) {
			  for (int col = 0; col < collected[0].length; col++) {
				dataStream.writeBoolean(savedCollected[row][col]);
			  }
		    }
		    dataStream.writeInt(savedLevel);
		    // 将数据保存到RecordStore
		    byte[] byteArray = byteStream.toByteArray();
		    // The first record added to a new store gets ID 1, so every later save overwrites that
		    // same record with setRecord(1, ...).
		    if (recordStore.getNumRecords() == 0) {
			  recordStore.addRecord(byteArray, 0, byteArray.length);
		    } else {
			  recordStore.setRecord(1, byteArray, 0, byteArray.length);
		    }

		    recordStore.closeRecordStore();
		} catch (Exception e) {
		}
	}
    /**
     * Breaks input into lines no wider than maxWidth pixels in the small font and appends them to
     * lines[] from lineTotal onward. index marks the start of the current line and offset how far
     * it reaches. A '\n' ends the line and is skipped; a character that does not fit ends the line
     * and starts the next one. Text after the last '\n' stays in the buffer and is never stored,
     * so every caller's string ends with '\n'.
     */
    final void wrapText(String input, int maxWidth) {
	int index = 0 ,offset = 0 ;
	StringBuffer line = new StringBuffer();
	while (index + offset < input.length()) {
	    // Measures the line so far plus the next character; offset + 1 is the length passed to
	    // substringWidth. Example: at maxWidth 138, the character that would push the width past
	    // 138 starts a new line.
	    if (font.substringWidth(input, index, offset + 1) <= maxWidth&& input.charAt(index + offset) != '\n') {
		line.append(input.charAt(index + offset));
		offset++;
	    } else {
		if (input.charAt(index + offset) == '\n') {
		    if (screen != 18) {
			lines[lineTotal++] = line.toString();
			line.delete(0, line.length());
			offset++;
			// offset now also counts the '\n', so index jumps past it and the next line starts on
			// the character after it.
			index += offset;
			offset = 0;
		    }else{
			lines[lineTotal++] = line.toString();
			line.delete(0, line.length());
			offset++;
			index += offset;
			offset = 0;
		    }
		}else { 
		    if (screen != 18) {
			lines[lineTotal++] = line.toString();
			line.delete(0, line.length());
			// No offset++ here: the character that did not fit becomes the first one of the next
			// line.
			index += offset;
			offset = 0;
		    }else{
			lines[lineTotal++] = line.toString();
			line.delete(0, line.length());
			index += offset;
			offset = 0;
		    }
		}
	    }
	}
    }
    // 从第二个字符开始换行，遇到换行时去掉行尾的一个字符
    final void wrapFileText(String input, int maxWidth) {
	// Starts at index 1, so the first character of the input is never placed in any line. Results
	// go into the same lines[] array as wrapText, but counted by manualLineCount, so the two
	// overwrite each other from index 0.
	int index = 1 ,offset = 0;
	StringBuffer line = new StringBuffer();
	while (index + offset < input.length()) {
	    if (font.substringWidth(input, index, offset + 1) <= maxWidth&& input.charAt(index + offset) != '\n') {
		line.append(input.charAt(index + offset));
		offset++;
	    } else {
		if (input.charAt(index + offset) == '\n') {
		    // Drops the line's last character before storing it; with CRLF line ends, that
		    // character is the '\r'. A '\n' with nothing before it on its line would make this
		    // delete start at -1 and throw.
		    line.delete(line.length() - 1, line.length());
		    lines[manualLineCount++] = line.toString();
		    line.delete(0, line.length());
		    offset++;
		    index += offset;
		    offset = 0;
		} else {
		    lines[manualLineCount++] = line.toString();
		    line.delete(0, line.length());
		    index += offset;
		    offset = 0;
		}
	    }
	}
    }
	/**
	 * Paints the whole canvas black. Stage and boss frames call it before drawing anything else.
	 */
	private void clearScreen(Graphics canvas) {
	    canvas.setColor(0);
	    canvas.fillRect(0, 0, width, height);
	}
	//绘制背景
    private void drawBackground(Graphics canvas) {
	// Tiles the background for the current screen, one image per chapter. Chapter two alternates
	// two halves of images[2], and chapters four and six add moving parts. The loop counts use
	// integer division, so only whole tiles are drawn. Screens not listed draw nothing.
	int[][] labelPositions = new int[][] {
		{47, 43},  {105, 43},  {163, 43},  
		{47, 101}, {105, 101}, {163, 101}, 
		{47, 159}, {105, 159}, {163, 159}};
	switch (screen) {
	case 3:
	case 6:
	case 7:
	case 17:
	case 18:
	case 19:
	case 20:
		for (int i = 0; i < (height / images[1].getHeight()); i++) {
			for (int j = 0; j < (width / images[1].getWidth()); j++) {
			    canvas.drawImage(images[1], i * images[1].getWidth() + 1, j* images[1].getHeight(), Graphics.TOP | Graphics.LEFT);
			}
		}
	    break;
	case 201:
	case 203:
	case 204:
	case 205:
	case 206:
	case 207:
		// 两帧交替
		animTick++;
		if (animTick % 2 == 0) {
			for (int i = 0; i < (height / images[1].getHeight()); i++) {
			    for (int j = 0; j < (width / images[1].getWidth()); j++) {
			     	drawImageClipped(canvas, i * images[1].getWidth() + 1, j * images[1].getHeight(),images[2], 0,0, images[1].getWidth(),images[1].getHeight());
			    }
			}
		} else {
			for (int i = 0; i < (height / images[1].getHeight()); i++) {
			    for (int j = 0; j < (width / images[1].getWidth()); j++) {
				drawImageClipped(canvas, i * images[1].getWidth() + 1, j * images[1].getHeight(), images[2], images[1].getWidth(),0, images[1].getWidth(), images[1].getHeight());
			    }
			}
		}
	    break;
	case 301:
	case 303:
	case 304:
	case 305:
	case 306:
	case 307:
	    for (int i = 0; i < (height / images[3].getHeight()); i++) {
		    for (int j = 0; j < (width / images[3].getWidth()); j++) {
		     	canvas.drawImage(images[3], i * images[3].getWidth() + 1, j* images[3].getHeight(), Graphics.TOP | Graphics.LEFT);
		    }
	    }
	    break;
	case 401:
	case 403:
	case 404:
	case 405:
	case 406:
	case 407:
	    for (int i = 0; i < (height / images[4].getHeight()); i++) {
		    for (int j = 0; j < (width / images[4].getWidth()); j++) {
			    canvas.drawImage(images[4], i * images[4].getWidth() + 1, j* images[4].getHeight(), Graphics.TOP | Graphics.LEFT);
		    }
	    }
	    // 三个向左滚动的图片，移出屏幕后回到起点
	    canvas.drawImage(images[5], 176-scrollX[0]+30, 53, Graphics.TOP | Graphics.LEFT);
	    scrollX[0]+=20;
	    if ( 206-scrollX[0]<-10) {
		scrollX[0]=5;
	    }         
	    // Same scheme: the second image starts at x 235 and moves 20 pixels per paint, and the
	    // third starts at x 221 and moves 25.
	    canvas.drawImage(images[5], 210-scrollX[1]+30, 111, Graphics.TOP | Graphics.LEFT);
	    scrollX[1]+=20;
	    if ( 240-scrollX[1]<-10) {
		scrollX[1]=5;
	    }   
	    canvas.drawImage(images[5], 196-scrollX[2]+30, 165, Graphics.TOP | Graphics.LEFT);
	    scrollX[2]+=25;
	    if ( 226-scrollX[2]<-10) {
		scrollX[2]=5;
	    }   
	    break;
	case 501:
	case 503:
	case 504:
	case 505:
	case 506:
	case 507:
	    for (int i = 0; i < (height / images[4].getHeight()); i++) {
		    for (int j = 0; j < (width / images[4].getWidth()); j++) {
		     	canvas.drawImage(images[6], i * images[4].getWidth() + 1, j* images[4].getHeight(), Graphics.TOP | Graphics.LEFT);
		    }
	    }
	    break;
	case 601:
	case 603:
	case 604:
	case 605:
	case 606:
	case 607:
		for (int i = 0; i < (height / images[7].getHeight()); i++) {
		    for (int j = 0; j < (width / images[7].getWidth()); j++) {
		     	canvas.drawImage(images[7], i * images[7].getWidth() + 1, j* images[7].getHeight(), Graphics.TOP | Graphics.LEFT);
		    }
		}
		// All nine labels use the same labelFrame, so they animate together; labelFrame wraps from
		// 2 back to 0.
		for (int i = 0; i < labelPositions.length; i++) {
		    drawImageClipped(canvas, labelPositions[i][0], labelPositions[i][1], images[8],labelRects[labelFrame][0], labelRects[labelFrame][1],labelRects[labelFrame][2], labelRects[labelFrame][3]);
		}
		labelFrame++;
		labelFrame = labelFrame % 3;
		break;
	case 701:
	case 703:
	case 704:
	case 705:
	case 706:
	case 707:
	    for (int i = 0; i < (height / images[9].getHeight()); i++) {
		    for (int j = 0; j < (width / images[9].getWidth()); j++) {
		     	canvas.drawImage(images[9], i * images[9].getWidth() + 1, j* images[9].getHeight(), Graphics.TOP | Graphics.LEFT);
		    }
	    } 
	    break;
	default:
	    break;
	}
    }
    //绘制关底头目
    private void drawBoss(Graphics canvas) {
		// Picks the boss sheet for the screen, then draws one frame chosen by boss.state. State 1
		// shows the first frame at the current hole, states 2 and 3 show the second and third
		// frames at the round's last hole, and state 4 plays the drop. The drop heights come from
		// the frame height of actors[1].rowIndex; for a 25-pixel row they are 15, 5 and 0. On an
		// unlisted screen, bossImage keeps the sheet picked last time.
		int[] dropFrameHeights = {frameSizes[actors[1].rowIndex][1]*3/5,frameSizes[actors[1].rowIndex][1]/5,0};
		switch (screen) {
		case 6:
		    bossImage= images[10];
		    break;
		case 203:
		    bossImage= images[11];
		    break;
		case 303:
		    bossImage= images[12];
		    break;
		case 403:
		    bossImage= images[13];
		    break;
		case 503:
		    bossImage= images[14];
		    break;
		case 603:
		    bossImage= images[15];
		    break;
		case 703:
		    bossImage= images[16];
		    break;
		default:
		    break;
		}
		switch (boss.state) {
		case 1:
		    // grid y is the bottom of the hole, so the 25-pixel frame's top is drawn 25 pixels
		    // above it.
		    drawImageClipped(canvas, boss.grid[attackSlot][0],boss.grid[attackSlot][1] - bossFrameSize[0][1], bossImage, bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
		    break;
		case 2:
		    // attackSlots[length - 1][0] is the hole of the last slot shown in the round, where
		    // the reaction frames are drawn.
		    drawImageClipped(canvas, boss.grid[attackSlots[attackSlots.length-1][0]][0],boss.grid[attackSlots[attackSlots.length-1][0]][1] - bossFrameSize[0][1], bossImage, bossFrames[0][2],bossFrames[0][3], bossFrameSize[0][0], bossFrameSize[0][1]);
		    break;
		case 3:
		    drawImageClipped(canvas, boss.grid[attackSlots[attackSlots.length-1][0]][0],boss.grid[attackSlots[attackSlots.length-1][0]][1] - bossFrameSize[0][1], bossImage, bossFrames[0][4],bossFrames[0][5], bossFrameSize[0][0], bossFrameSize[0][1]);
		    break;
		case 4:
		    // Shows only the top dropFrameHeights[dropStep] pixels of the fourth frame, with their
		    // bottom on the hole, so the boss seems to sink. The third step has height 0 and draws
		    // nothing. After it, screen moves to the chapter's win talk and dropStep wraps to 0
		    // for the next boss.
		    drawImageClipped(canvas, boss.grid[attackSlots[attackSlots.length-1][0]][0],boss.grid[attackSlots[attackSlots.length-1][0]][1] - dropFrameHeights[dropStep], bossImage, bossFrames[0][6],bossFrames[0][7], bossFrameSize[0][0], dropFrameHeights[dropStep]);
		    dropStep++;
		    if (dropStep==dropFrameHeights.length) {
			switch (screen) {
			case 6:
			    screen = 19;
			    break;
			case 203:
			    screen = 205;
			    break;
			case 303:
			    screen = 305;
			    break;
			case 403:
			    screen = 405;
			    break;
			case 503:
			    screen = 505;
			    break;
			case 603:
			    screen = 605;
			    break;
			case 703:
			    screen = 705;
			    break;
			default:
			    break;
			}
			dropStep=dropStep % dropFrameHeights.length;
		    }
		    break;
		default:
		    break;
		}
    }
    //绘制对话
    private void drawDialog(Graphics canvas) {
	// Each array holds {text, speaker tag} pairs, and the screen decides which array is used. The
	// chosen line is wrapped once into lines[] at width 150 - 12 = 138, and the tag picks the
	// portrait drawn at the left. The wrapped lines are then drawn two per page. dialogCount is
	// set to the array's length on every call.
	String[][] dialogLines = new String[][] {
	  {"\u8fd9\u662f\u6211\u4eec\u7684\u6d1e\u623f\u3002\u7f8e\u4eba\uff0c\u4f60\u8981\u4e3a\u6211\u751f\u5f88\u591a\u5b69\u5b50\u3002\n","a"}, 
	  {"\u5c31\u7b97\u6709\u5b69\u5b50\uff0c\u7238\u7238\u4e5f\u662f\u6211\u3002\n","b"},
	  {"\u55df\u55df\uff0c\u5f3a\u8005\u7684\u57fa\u56e0\u624d\u80fd\u7559\u4e0b\u3002\n","a"},
	  {"\u5c11\u5e9f\u8bdd\uff0c\u770b\u756a\u8304\u3002\n","b"},
	  {"\u6211\u662f\u9f20\u4e09\u513f\uff0c\u4e00\u4e2a\u756a\u8304\u5c31\u80fd\u6253\u5012\u6211\u3002\n","c"},
	  {"\u6211\u662f\u9f20\u4e8c\uff0c\u4e24\u4e2a\u756a\u8304\u624d\u80fd\u6253\u5012\u6211\u3002\n","d"},
	  {"\u6211\u662f\u9f20\u5927\uff0c\u53ea\u6709\u6253\u4e09\u6b21\u624d\u80fd\u6253\u5012\u6211\u3002\n","e"},
	  {"\u5431\u5431\uff0c\u6211\u662f\u5c0f\u4ed3\u9f20\uff0c\u4e0d\u8981\u6253\u6211\u3002\n","f"},
	  {"\u6211\u662f\u4ed3\u9f20\u5988\u5988\uff0c\u4e5f\u4e0d\u8981\u7528\u756a\u8304\u6253\u6211\u3002\n","g"},
	  {"\u4ed3\u9f20\u7238\u7238\u4e5f\u4e0d\u53ef\u4ee5\u968f\u4fbf\u4e71\u6253\u54e6\u3002\n","h"},
	  {"\u7ed9\u6211\u756a\u8304\u5c31\u80fd\u5e2e\u52a9\u4f60\u5ef6\u957f\u65f6\u95f4\u3002\n","i"},
	  {"\u6253\u4e2d\u6211\u5c31\u53ef\u4ee5\u83b7\u5f97\u8d85\u5f3a\u6b66\u5668\u677f\u7816\u4e00\u4e2a\n","aa"},
	  {"\u6211\u662f\u756a\u8304\u9053\u5177\uff0c\u6253\u4e2d\u6211\u53ef\u4ee5\u5956\u52b1\u756a\u8304\u5341\u4e2a\u3002\n","bb"},
	  {"\u5e9f\u8bdd\u5c11\u8bf4\uff0c\u5148\u628a\u90a3\u4e2a\u6254\u756a\u8304\u7684\u62ff\u4e0b\u3002\n","a"},
	};
	String[][] secondDialogLines = new String[][] {
	  {"\u6211\u7684\u5b69\u5b50\u4eec\uff0c\u6211\u8981\u8ba9\u4f60\u8001\u5a46\u52a0\u500d\u8fd8\u7ed9\u6211\uff01\n","a"}, 
	  {"\u756a\u8304\uff0c\u6211\u4eec\u4e0a\uff01\uff01\n","b"},
	  {"\u6211\u53ef\u6bd4\u4ed6\u4eec\u5f3a\u591a\u4e86\uff01\u8981\u6253\u4e94\u4e0b\u624d\u80fd\u4f24\u5230\u6211\u3002\n","a"},
	  {"\u6211\u4f1a\u5728\u51e0\u4e2a\u6d1e\u53e3\u8fde\u7eed\u51fa\u73b0\uff0c\u7136\u540e\u85cf\u8d77\u6765\u3002\u53ea\u6709\u7b49\u6211\u85cf\u8d77\u6765\u4e4b\u540e\uff0c\u4f60\u624d\u80fd\u6253\u6211\u54e6\uff01\u6309\u7167\u6211\u51fa\u73b0\u7684\u987a\u5e8f\u6309\u952e\uff0c\u6309\u5bf9\u4e86\u624d\u4f1a\u6253\u4e2d\u6211\u3002\n","a"},
	  {"\u8fd9\u4e2a\u592a\u5bb9\u6613\u4e86\uff0c\u8fd8\u662f\u53d7\u6b7b\u5427\uff01\n","b"},
	};
	String[][] thirdDialogLines = new String[][] {
	  {"\u5431\uff0c\u4f60\u66f4\u9002\u5408\u505a\u6211\u5b69\u5b50\u7684\u7238\u7238\uff0c\u5431\uff01\n","a"},
	  {"\u5854\u5854\uff0c\u6211\u4eec\u7684\u5b69\u5b50\u88ab\u5e26\u5230\u7011\u5e03\u90a3\u8fb9\u4e86\uff0c\u5feb\u53bb\u3002\n","c"},
	  {"\u654f\u654f\uff0c\u597d\u597d\u4f11\u606f\uff0c\u628a\u5c3e\u5df4\u7684\u4f24\u517b\u597d\u5148\n","b"},
	  {"\u5c0f\u5fc3\u90a3\u4e9b\u574f\u9f20\u5728\u6c34\u4e2d\u8bbe\u4e0b\u7684\u9677\u9631\u3002\n","c"},
	};
	String[][] fourthDialogLines = new String[][] {
	  {"\u563f\u54bb\u563f\u54bb\uff0c\u8fd8\u597d\u6ca1\u4eba\u770b\u89c1\u3002\n","b"},
	};
	String[][] fifthDialogLines = new String[][] {
	  {"\u756a\u8304\u662f\u4e2a\u5927\u7b28\u86cb\u3002\n","b"},
	};
	String[][] sixthDialogLines = new String[][] {
	  {"\u6d77\u72f8\u5927\u53d4\uff0c\u8bf7\u95ee\u770b\u89c1\u8fc7\u4e00\u7fa4\u4e11\u6076\u7684\u5916\u661f\u4ed3\u9f20\u5417\uff1f\n","b"},
	  {"\u6211\u597d\u5ac9\u5992\u6d77\u72f8\u554a\uff01\n","j"},
	  {"\u4e0d\u597d\u610f\u601d\uff0c\u6211\u4e0d\u77e5\u9053\u4f60\u662f\u6cb3\u8c5a\u3002\n","b"},
	  {"\u6211\u597d\u5ac9\u5992\u6cb3\u8c5a\u554a\uff01\n","j"},
	  {"\u5514\uff0c\u6211\u77e5\u9053\u4e86\uff0c\u4f60\u5c31\u662f\u4e11\u6076\u7684\u5916\u661f\u4ed3\u9f20\u3002\n","b"},
	};
	String[][] seventhDialogLines = new String[][] {
	  {"\u6211\u597d\u5ac9\u5992\u554a\uff0c\u4e3a\u4ec0\u4e48\u4f60\u4e0d\u80fd\u8ba4\u4e3a\u6211\u662f\u6d77\u8c79\u3002\n","j"},
	  {"\u7238\u7238\u3002\n","k"},
	  {"\u513f\u5b50\u3002\n","b"},
	  {"\u7238\u7238\u3002\n","k"},
	  {"\u513f\u5b50\uff01\n","j"},
	  {"\u6211\u597d\u5ac9\u5992\u4f60\u6709\u513f\u5b50\u3002\n","j"},
	  {"\u54fc\u54fc\uff01\u4f60\u6ca1\u673a\u4f1a\u4e86\uff0c\u6751\u957f\u5728\u54ea\uff1f\n","b"},
	  {"\u9a84\u50b2\u9f20\u6293\u8d70\u4e86\uff0c\u6211\u597d\u5ac9\u5992\u3002\n","j"},
	};
	String[][] eighthDialogLines = new String[][] {
	  {"\u5feb\u628a\u6751\u957f\u4ea4\u51fa\u6765\uff0c\u6211\u8d76\u65f6\u95f4\u3002\n","b"},
	  {"\u5148\u542c\u6211\u5341\u4e07\u5b57\u7684\u6355\u6349\u6751\u957f\u4e8b\u8ff9\u62a5\u544a\u3002\n","j"},
	  {"\u6211\u4e5f\u6709\u4e94\u5341\u4ebf\u5b57\u7684\u6d88\u706d\u5916\u661f\u4ed3\u9f20\u7eaa\u5b9e\u5c0f\u8bf4\u3002\n","b"},
	  {"\u4e94\u5341\u4ebf\u5b57\uff01\u6211\u88ab\u6253\u51fb\u4e86\u3002\n","j"},
	  {"\u6709\u7834\u7efd\uff0c\u770b\u62db\u3002\n","b"},
	};
	String[][] ninthDialogLines = new String[][] {
	  {"\u4e0d\u5c0f\u5fc3\u8ba9\u6211\u9047\u4e0a\u4f60\uff0c\u4e0d\u5c0f\u5fc3\u8ba9\u6211\u8d25\u7ed9\u4f60\u3002\n","j"},
	  {"\u4f60\u672c\u4e0d\u8be5\u6765\u7684\u3002\n","b"},
	  {"\u6211\u53ea\u60f3\u9a84\u50b2\u7684\u6d3b\u7740\u3002\n","j"},
	  {"\u73b0\u5728\u4f60\u8fd8\u9a84\u50b2\u5417\uff1f\n","b"},
	  {"\u662f\u7684\uff0c\u8d25\u7ed9\u4f60\uff0c\u6211\u5f88\u9a84\u50b2\u3002\n","j"},
	  {"\u4f60\u662f\u4e00\u4e2a\u597d\u5bf9\u624b\u3002\n","b"},
	  {"\u8fd9\u6837\u7684\u6c14\u6c1b\u5f88\u96be\u8ba9\u6211\u63d2\u8bdd\u554a\u3002\n","l"},
	  {"\u6751\u957f\u6709\u4ec0\u4e48\u5429\u5490\u3002\n","b"},
	  {"\u7cae\u4ed3\u88ab\u4ed6\u4eec\u593a\u8d70\u4e86\u3002\n","l"},
	};
	String[][] tenthDialogLines = new String[][] {
	  {"\u6751\u957f\u771f\u8584\u60c5\uff0c\u5077\u5077\u6512\u4e86\u8fd9\u4e48\u591a\u7cae\u98df\u3002\n","b"},
	  {"\u5427\u5527\u5427\u5527\uff0c\u5730\u7403\u7684\u571f\u7279\u4ea7\u771f\u597d\u5403\u3002\n","m"},
	  {"\u53e3\u4e0b\u7559\u7cae\u3002\n","b"},
	  {"\u554a\uff0c\u8fd9\u4e2a\u4f20\u8bf4\u4e2d\u7684\u5473\u9053\u3002\n","m"},
	};
	String[][] eleventhDialogLines = new String[][] {
	  {"\u7b2c\u4e00\u6b21\u5403\u5f97\u8fd9\u4e48\u9971\uff0c\u5730\u7403\u9f20\uff0c\u6211\u8ba4\u8f93\u4e86\u3002\n","m"},
	  {"\u4ed6\u80fd\u5403\u4e94\u4e2a\uff0c\u771f\u53ef\u6015\u3002\n","b"},
	  {"\u8fd9\u4e2a\u597d\u5403\u7684\u7ea2\u8272\u53eb\u4ec0\u4e48\u3002\n","m"},
	  {"\u6211\u4eec\u79f0\u5b83\u4e3a\u756a\u8304\u3002\n","b"},
	  {"\u6211\u5f7b\u5e95\u8d25\u5728\u756a\u8304\u624b\u4e0b\u4e86\u3002\n","m"},
	  {"\u4f5c\u4e3a\u6218\u5229\u54c1\uff0c\u6211\u5766\u767d\u56fd\u738b\u5728\u66b4\u6012\u9f20\u90a3\u91cc\u3002\n","m"},
	  {"\u5514\uff0c\u4f60\u7684\u6001\u5ea6\u8fd8\u8f6c\u7684\u771f\u5feb\u3002\n","b"},
	  {"\u597d\u7684\u98df\u7269\u80fd\u591f\u6539\u53d8\u4ed3\u9f20\u7684\u6027\u683c\u561b\u3002\n","m"},
	};
	String[][] twelfthDialogLines = new String[][] {
	  {"\u90a3\u8fb9\u6709\u53ea\u7626\u4ed3\u9f20\u5728\u4e0a\u7f51\u3002\n","b"},
	  {"\u8fd9\u5e2e\u8d2a\u9f20\uff0c\u65e9\u8be5\u5241\u4e86\u3002\n","n"},
	  {"\u56fd\u4e4b\u5c06\u4ea1\uff0c\u5fc5\u6709\u5996\u5b7d\u554a\u3002\n","n"},
	  {"\u671d\u5ef7\u5bf9\u4ed3\u9f20\u56fd\u7684\u6001\u5ea6\u5b9e\u5728\u592a\u8f6f\u5f31\u4e86\u3002\n","n"},
	  {"\u8bf7\u95ee\u4ed3\u9f20\u56fd\u738b\u5728\u54ea\u91cc?\n","b"},
	  {"\u53bb\u53bb\u53bb\uff0c\u522b\u6253\u5c94\uff0c\u56fd\u5bb6\u6ca1\u6211\u4e0d\u884c\u3002\n","n"},
	  {"\u6211\u81ea\u5df1\u53bb\u627e\u597d\u4e86\u3002\n","b"},
	  {"\u7ad9\u4f4f\uff0c\u95ee\u4f60\u4e00\u4e2a\u95ee\u9898\u3002\n","n"},
	  {"\u4f60\u5bf9\u671d\u5ef7\u7684\u756a\u8304\u653f\u7b56\u6709\u4ec0\u4e48\u770b\u6cd5\u3002\n","n"},
	  {"\u6211\u89c9\u5f97\u756a\u8304\u5f88\u597d\u5403\u3002\n","b"},
	  {"\u611a\u6c11\uff0c\u611a\u4e0d\u53ef\u53ca\u3002\n","n"},
	};
	String[][] thirteenthDialogLines = new String[][] {
	  {"\u6ca1\u6709\u611a\u6c11\u8c01\u7ed9\u4f60\u79cd\u756a\u8304\u3002\n","b"},
	  {"\u6ca1\u6709\u56fd\u5bb6\u8c01\u7ed9\u4f60\u4fdd\u5e73\u5b89\u3002\n","b"},
	  {"\u5c31\u4f1a\u8eb2\u5728\u7535\u8111\u91cc\u9762\u80e1\u8bf4\u516b\u9053\u3002\n","b"},
	  {"\u8fd9\u4f4d\u82f1\u96c4\u8bf4\u5f97\u597d\u3002\n","n"},
	  {"\u4e94\u4e2a\u756a\u8304\u4e0b\u809a\uff0c\u6211\u4ec0\u4e48\u90fd\u660e\u767d\u4e86\u3002\n","n"},
	  {"\u8bf4\u8bf4\u5fc3\u5f97\u3002\n","b"},
	  {"\u756a\u8304\u771f\u597d\u5403\uff0c\u4eff\u4f5b\u5e26\u6211\u56de\u5230\u521d\u604b\u3002\n","n"},
	  {"\u5403\u9971\u559d\u8db3\uff0c\u6211\u7a81\u7136\u89c9\u5f97\u4e0d\u518d\u6124\u6012\u3002\n","n"},
	  {"\u628a\u56fd\u738b\u8fd8\u7ed9\u6211\u3002\n","b"},
	  {"\u770b\u5b88\u56fd\u738b\u7684\u90a3\u5bb6\u4f19\u6d17\u6fa1\u53bb\u4e86\uff0c\u56fd\u738b\u65e9\u8dd1\u6389\u5566\u3002\n","n"},
	};
	String[][] fourteenthDialogLines = new String[][] {
	  {"\u524d\u65b9\u767d\u832b\u832b\u7684\u5996\u6c14\u51b2\u5929\uff0c\u5fc5\u65e0\u5584\u7c7b\u3002\n","b"},
	  {"\u597d\u91cd\u7684\u5996\u6c14\uff0c\u6b64\u9f20\u9700\u8981\u5c0f\u5fc3\u5e94\u4ed8\u3002\n","b"},
	  {"\u556a\u556a\u556a\u3002\n","o"},
	  {"\u539f\u6765\u8fd9\u767d\u832b\u832b\u7684\u4e00\u7247\u662f\u534a\u5e74\u6ca1\u6d17\u7684\u81ed\u9f20\u6bdb\u3002\n","b"},
	  {"\u547c\u547c\u3002\n","o"},
	  {"\u547c\u547c\u3002\n","b"},
	};
	String[][] fifteenthDialogLines = new String[][] {
	  {"\u547c\u547c\uff0c\u597d\u7d2f\uff0c\u6211\u6295\u964d\u3002\n","o"},
	  {"\u4f60\u5c31\u6ca1\u6709\u5c0a\u4e25\u5417\u3002\n","b"},
	  {"\u4f60\u5c31\u4e0d\u4e3a\u4f60\u5988\u5988\u60f3\u60f3\uff0c\u4e0d\u4e3a\u4f60\u7238\u7238\u60f3\u60f3\u3002\n","b"},
	  {"\u62dc\u6258\u8bf7\u8ba4\u771f\u548c\u6211\u51b3\u6597\u3002\n","b"},
	  {"\u547c\u547c\uff0c\u7761\u7740\u4e86\u3002\n","o"},
	  {"\u8036\uff0c\u80dc\u5229\u3002\n","b"},
	  {"\u73b0\u5728\u53ea\u5269\u7f6a\u9b41\u7978\u9996\u8d2a\u5a6a\u9f20\u4e86\u3002\n","b"},
	  {"\u8d44\u6599\u663e\u793a\u4ed6\u8eb2\u5728\u5929\u4e0a\u3002\n","b"},
	};
	String[][] sixteenthDialogLines = new String[][] {
	  {"\u83e9\u63d0\u672c\u65e0\u6811\uff0c\u660e\u955c\u4ea6\u975e\u53f0\u3002\n","p"},
	  {"\u672c\u6765\u65e0\u4e00\u7269\uff0c\u4f55\u5904\u60f9\u5c18\u57c3\u3002\n","b"},
	  {"\u9f20\u738b\u7aef\u7684\u597d\u5174\u81f4\u3002\n","b"},
	  {"\u51e1\u95f4\u4fd7\u4e16\u5728\u8fd9\u4e91\u7aef\u91cc\u770b\u90fd\u50cf\u5c18\u571f\u4e00\u6837\n","p"},
	  {"\u4ec0\u4e48\u540d\u5229\u4e89\u7aef\u4ece\u8fd9\u91cc\u5760\u4e0b\uff0c\u8fde\u5f71\u4e5f\u770b\u4e0d\u89c1\u3002\n","p"},
	  {"\u8fd9\u4e48\u8bf4\u9f20\u738b\u6709\u9000\u5175\u4e4b\u610f\u3002\n","b"},
	  {"\u6211\u5728\u8fd9\u4e91\u7aef\u770b\u7684\u6e05\u6e05\u695a\u695a\u3002\n","p"},
	  {"\u73b0\u5728\u4e5f\u60f3\u7684\u660e\u660e\u767d\u767d\u3002\n","p"},
	  {"\u4ec0\u4e48\u9886\u5730\u738b\u4f4d\uff0c\u4ec0\u4e48\u7f8e\u98df\u4f73\u9f20\u3002\n","p"},
	  {"\u90fd\u50cf\u8fd9\u6d6e\u4e91\u4e00\u6837\u3002\n","p"},
	  {"\u9f20\u738b\u786e\u5b9e\u660e\u767d\u4e86\u3002\n","b"},
	  {"\u8fd9\u5c18\u4e16\u95f4\u7684\u4e00\u5207\uff0c\u90fd\u6bd4\u4e0d\u4e0a\u756a\u8304\u554a\u3002\n","p"},
	  {"\u5514\uff0c\u756a\u8304\uff1f\n","b"},
	  {"\u5bf9\uff0c\u6211\u8981\u628a\u8fd9\u5730\u7403\u4e0a\u7684\u756a\u8304\u90fd\u5e26\u8d70\u3002\n","p"},
	  {"\u756a\u8304\u7edd\u4e0d\u4f1a\u7b54\u5e94\u7684\uff01\n","b"},
	};
	String[][] seventeenthDialogLines = new String[][] {
	  {"\u770b\u62db\uff0c\u95ea\u7535\u756a\u8304\u3002\n","b"},
	  {"\u554a\u554a\u554a\u554a\u554a\u554a\u554a\u3002\n","p"},
	  {"\u5509\uff01\u537f\u672c\u4f73\u4eba\uff0c\u5948\u4f55\u505a\u8d3c\u3002\n","b"},
	};
	// Each dialogue screen shows one line and one portrait, chosen by input.dialogIndex.
	// Screen 20 and the x06 screens use pageIndex instead.
	switch (screen) {
	    case 7:
	    case 207:
	    case 307:
	    case 407:
	    case 507:
	    case 607:
	    case 707:
		// Stage-loss screens share one single-line array and always show the portrait images[19].
		dialogCount = fourthDialogLines.length; 
		// wrapText runs only while the flag is set. The flag must be set again, and lineTotal
		// cleared, before another dialogue line is wrapped; otherwise the old lines stay.
		if (dialogPending) {
		    for (int i = 0; i < fourthDialogLines.length; i++) { 
			if (input.dialogIndex==i) {
			    wrapText(fourthDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		} 
		// Portrait y sits below three background tile rows, centred in the rest of the height.
		// Example: with 50-pixel tiles, a 208-pixel screen and a 30-pixel portrait, y = 150 + (208
		// - 150 - 30) / 2 = 164. Every portrait and text line on the dialogue screens is placed
		// from this same y.
		canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT); 
		break;
	    case 17:
		dialogCount = dialogLines.length; 
		if (dialogPending) {
		    for (int i = 0; i < dialogLines.length; i++) { 
			if (input.dialogIndex==i) {
			   wrapText(dialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		}
		for (int i = 0; i < dialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			// Tags are compared with ==, which matches here because both sides are string literals
			// and Java interns literals. A tag built at run time would never match.
			if (dialogLines[i][1]=="a") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[10], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (dialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}else if (dialogLines[i][1]=="c") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2,images[31],frameOffsets[0][0],frameOffsets[0][1],frameSizes[0][0],frameSizes[0][1]);
			}else if (dialogLines[i][1]=="d") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2,images[31],frameOffsets[1][0],frameOffsets[1][1],frameSizes[1][0],frameSizes[1][1]);
			}else if (dialogLines[i][1]=="e") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2,images[31],frameOffsets[2][0],frameOffsets[2][1],frameSizes[2][0],frameSizes[2][1]);
			}else if (dialogLines[i][1]=="f") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2,images[31],frameOffsets[3][0],frameOffsets[3][1],frameSizes[3][0],frameSizes[3][1]);
			}else if (dialogLines[i][1]=="g") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2,images[31],frameOffsets[4][0],frameOffsets[4][1],frameSizes[4][0],frameSizes[4][1]);
			}else if (dialogLines[i][1]=="h") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2,images[31],frameOffsets[5][0],frameOffsets[5][1],frameSizes[5][0],frameSizes[5][1]);
			}else if (dialogLines[i][1]=="i") {
			    // Tag "i" uses frame 6, drawn 2 pixels right of and 3 pixels below the other
			    // portraits.
			    drawImageClipped(canvas, 5+2, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2+3,images[31],frameOffsets[6][0],frameOffsets[6][1],frameSizes[6][0],frameSizes[6][1]);
			}else if (dialogLines[i][1]=="aa") {
			    // Tag "aa" uses frame 8 and tag "bb" uses frame 7.
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2,images[31],frameOffsets[8][0],frameOffsets[8][1],frameSizes[8][0],frameSizes[8][1]);
			}else if (dialogLines[i][1]=="bb") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2,images[31],frameOffsets[7][0],frameOffsets[7][1],frameSizes[7][0],frameSizes[7][1]);
			}
		    }
		}
		break; 
	    case 18:
		dialogCount = secondDialogLines.length; 
		// Pre-boss screens (18 and the c04 screens) use secondDialogPending, and the others use
		// dialogPending. paint sets both back to true on stage, boss and pause screens.
		if (secondDialogPending) {
		    for (int i = 0; i < secondDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(secondDialogLines[i][0], 150 - 12);
			}
		    }
		    secondDialogPending = false;
		} 
		for (int i = 0; i < secondDialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			if (secondDialogLines[i][1]=="a") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[10], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (secondDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		}
		break;
	    case 19:
		dialogCount = thirdDialogLines.length; 
		if (dialogPending) {
		    for (int i = 0; i < thirdDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(thirdDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		} 
		for (int i = 0; i < thirdDialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			if (thirdDialogLines[i][1] == "a") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[10], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (thirdDialogLines[i][1] == "b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}else if (thirdDialogLines[i][1] == "c") {
				canvas.drawImage(images[18], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		}
		break;
	    case 20:
	    case 206:
	    case 306:
	    case 406:
	    case 506:
	    case 606:
	    case 706:
		dialogCount = fifthDialogLines.length; 
		if (dialogPending) {
		    for (int i = 0; i < fifthDialogLines.length; i++) { 
			// This array has one line, so only pageIndex 0 wraps any text.
			if (pageIndex == i) {
			    wrapText(fifthDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		} 
		canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT); 
		break;
	    case 204:
		dialogCount = sixthDialogLines.length; 
		if (secondDialogPending) {
		    for (int i = 0; i < sixthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(sixthDialogLines[i][0], 150 - 12);
			}
		    }
		    secondDialogPending = false;
		} 
		for (int i = 0; i < sixthDialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			if (sixthDialogLines[i][1]=="j") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[11], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (sixthDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		}
		break;
	    case 205:
		dialogCount = seventhDialogLines.length;
		if (dialogPending) {
		    for (int i = 0; i < seventhDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(seventhDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		} 
		for (int i = 0; i < seventhDialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			if (seventhDialogLines[i][1]=="j") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[11], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (seventhDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}else if (seventhDialogLines[i][1]=="k") {
			    canvas.drawImage(images[35], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);    
			}
		    }
		}
		break;
	    case 304:
		dialogCount = eighthDialogLines.length;
		if (secondDialogPending) {
		    for (int i = 0; i < eighthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(eighthDialogLines[i][0], 150 - 12);
			}
		    }
		    secondDialogPending = false;
		}
		for (int i = 0; i < eighthDialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			if (eighthDialogLines[i][1]=="j") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[12], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (eighthDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		} 
		break;
	    case 305:
		dialogCount = ninthDialogLines.length; 
		if (dialogPending) {
		    for (int i = 0; i < ninthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(ninthDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		} 
		for (int i = 0; i < ninthDialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			if (ninthDialogLines[i][1]=="j") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[12], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (ninthDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}else if (ninthDialogLines[i][1]=="l") {
			    canvas.drawImage(images[20], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		}
		break;
	    case 404:
		dialogCount = tenthDialogLines.length; 
		if (secondDialogPending) {
		    for (int i = 0; i < tenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(tenthDialogLines[i][0], 150 - 12);
			}
		    }
		    secondDialogPending = false;
		}
		for (int i = 0; i < tenthDialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			if (tenthDialogLines[i][1]=="m") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[13], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (tenthDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		}
		break;
	    case 405:  
		dialogCount = eleventhDialogLines.length; 
		if (dialogPending) {
		    for (int i = 0; i < eleventhDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(eleventhDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		}
		for (int i = 0; i < eleventhDialogLines.length; i++) { 
		    if (input.dialogIndex == i) { 
			if (eleventhDialogLines[i][1]=="m") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[13], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (eleventhDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		}
		break;
	    case 504:  
		dialogCount = twelfthDialogLines.length;
		if (secondDialogPending) {
		    for (int i = 0; i < twelfthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(twelfthDialogLines[i][0], 150 - 12);
			}
		    }
		    secondDialogPending = false;
		}
		for (int i = 0; i < twelfthDialogLines.length; i++) { 
			if (input.dialogIndex == i) { 
			    if (twelfthDialogLines[i][1]=="n") {
				drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[14], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			    }else if (twelfthDialogLines[i][1]=="b") {
				canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			    }
			}
		}
		break;
	    case 505: 
		dialogCount = thirteenthDialogLines.length; 
		if (dialogPending) {
		    for (int i = 0; i < thirteenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(thirteenthDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		}
		for (int i = 0; i < thirteenthDialogLines.length; i++) { 
		    if (input.dialogIndex == i) {
			if (thirteenthDialogLines[i][1]=="n") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[14], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (thirteenthDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		}
		break;
	    case 604: 
		dialogCount = fourteenthDialogLines.length;
		if (secondDialogPending) {
		    for (int i = 0; i < fourteenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(fourteenthDialogLines[i][0], 150 - 12);
			}
		    }
		    secondDialogPending = false;
		}
		for (int i = 0; i < fourteenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    if (fourteenthDialogLines[i][1]=="o") {
				drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[15], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			    }else if (fourteenthDialogLines[i][1]=="b") {
				canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			    }
			}
		}
		break;
	    case 605: 
		dialogCount = fifteenthDialogLines.length;
		if (dialogPending) {
		    for (int i = 0; i < fifteenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(fifteenthDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		}
		for (int i = 0; i < fifteenthDialogLines.length; i++) { 
		    if (input.dialogIndex == i) { 
			if (fifteenthDialogLines[i][1]=="o") {
			    drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[15], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			}else if (fifteenthDialogLines[i][1]=="b") {
			    canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			}
		    }
		}
		break;
	    case 704: 
		dialogCount = sixteenthDialogLines.length; 
		if (secondDialogPending) {
		    for (int i = 0; i < sixteenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(sixteenthDialogLines[i][0], 150 - 12);
			}
		    }
		    secondDialogPending = false;
		}
		for (int i = 0; i < sixteenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    if (sixteenthDialogLines[i][1] == "p") {
				drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[16], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			    }else if (sixteenthDialogLines[i][1]=="b") {
				canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			    }
			}
		}
		break;
	    case 705: 
		dialogCount = seventeenthDialogLines.length; 
		if (dialogPending) {
		    for (int i = 0; i < seventeenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    wrapText(seventeenthDialogLines[i][0], 150 - 12);
			}
		    }
		    dialogPending = false;
		}
		for (int i = 0; i < seventeenthDialogLines.length; i++) { 
			if (input.dialogIndex == i) {
			    if (seventeenthDialogLines[i][1] == "p") {
				drawImageClipped(canvas, 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, images[16], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
			    }else if (seventeenthDialogLines[i][1]=="b") {
				canvas.drawImage(images[19], 5, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2, Graphics.TOP | Graphics.LEFT);
			    }
			}
		}
		break;
	    default: 
		break;
	}
	canvas.setFont(font);
	canvas.setColor(0);
	// 将信息绘制到屏幕上，每页两行
	canvas.setFont(font);
	if (screen!=18) {
	    for (int i = 0; lineTotal % 2 < 2 && pageIndex > lineTotal/2 - 1 ? i < lineTotal % 2 : i < 2; i++) {
	    // Lines start at x 37, 5 pixels above the portrait top, and sit 18 pixels apart; lines[i +
	    // 2 * pageIndex] picks this page's pair.
	    drawOutlinedText(canvas, 18+19, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2+i*18-5, lines[i + 2*pageIndex], 0, 0xffffff, Graphics.TOP | Graphics.LEFT);
	    }
	} else {
	    for (int i = 0; lineTotal % 2 < 2 && pageIndex > lineTotal/2 - 1 ? i < lineTotal % 2 : i < 2; i++) {
	    drawOutlinedText(canvas, 18+19, images[1].getHeight()*3+(height-images[1].getHeight()*3-images[19].getHeight())/2+i*18-5, lines[i + 2*pageIndex], 0, 0xffffff, Graphics.TOP | Graphics.LEFT);
	    }
	}
    }
    //绘制hud
    private void drawHud(Graphics canvas) {
	// Draws the status bar below the three tile rows: icons from images[21] with tomatoes, time,
	// enemies, and bricks or memory cards. It also counts timeLeft down, so it must run once per
	// stage or boss frame for the clock to move.
	canvas.drawImage(images[22],0,images[1].getHeight()*3
		    +images[28].getHeight(),  Graphics.TOP | Graphics.LEFT);
	
	    // Along the bar, tomatoes sit at the left edge, enemies at a quarter of images[22]'s
	    // width, time at half and the last counter at three quarters.
	    drawImageClipped(canvas,  3, images[1].getHeight()*3+(images[22].getHeight()-frameSizes[6][1]
			    )/2 + 3+3+images[28].getHeight(),images[21],
			    hudIconOffsets[1][0], hudIconOffsets[1][1], hudIconSizes[1][0],
			    hudIconSizes[1][1]);
	
	    drawImageClipped(canvas,  3+2* images[22].getWidth()/4,  images[1].getHeight()*3+(images[22].getHeight()-frameSizes[7][1]
			    )/2 + 3+3+images[28].getHeight(),images[21],hudIconOffsets[2][0], hudIconOffsets[2][1], hudIconSizes[2][0],hudIconSizes[2][1]);

	    // Boss screens show the memory card icon and count where normal stages show the brick icon
	    // and count.
	    if (screen != 6 && screen != 203 && screen != 303
		    && screen != 403 && screen != 503 && screen != 603
		    && screen != 703) {
		drawImageClipped(canvas,   3+3* images[22].getWidth()/4,  images[1].getHeight()*3+(images[22].getHeight()-frameSizes[8][1]
			    )/2 + 3+3+images[28].getHeight(),images[21],hudIconOffsets[3][0], hudIconOffsets[3][1], hudIconSizes[3][0],hudIconSizes[3][1]);
	    } else {
		drawImageClipped(canvas, 3+3* images[22].getWidth()/4,  images[1].getHeight()*3+(images[22].getHeight()-frameSizes[9][1]
			    )/2 + 3+3+images[28].getHeight(),images[21],hudIconOffsets[4][0], hudIconOffsets[4][1], hudIconSizes[4][0],hudIconSizes[4][1]);
	    }
	    drawImageClipped(canvas,  images[22].getWidth()/4+3,  images[1].getHeight()*3+(images[22].getHeight()-hudIconSizes[0][1]
			    )/2 - 2+3+images[28].getHeight(),images[21],hudIconOffsets[0][0], hudIconOffsets[0][1], hudIconSizes[0][0],hudIconSizes[0][1]);
	    canvas.drawString(tomatoes + "", 3+frameSizes[6][0]+1, 5+ images[1].getHeight()*3+(images[22].getHeight()-frameSizes[8][1]
		    )/2 +images[28].getHeight(),Graphics.TOP | Graphics.LEFT); 

	    if (screen != 6 && screen != 203 && screen != 303
		    && screen != 403 && screen != 503 && screen != 603
		    && screen != 703) {
		canvas.drawString(brickCount + "", 3+3* images[22].getWidth()/4+frameSizes[7][0],  images[1].getHeight()*3+(images[22].getHeight()-frameSizes[8][1]
			    )/2 + 5+images[28].getHeight(),Graphics.TOP | Graphics.LEFT); 

	    } else {
		canvas.drawString(memoryCardCount + "", 3+3* images[22].getWidth()/4+frameSizes[7][0],  images[1].getHeight()*3+(images[22].getHeight()-frameSizes[8][1]
			    )/2 + 5+images[28].getHeight(),Graphics.TOP | Graphics.LEFT); 

	    }
	    // Clamped to 0 and stored back, so a count that went negative is both shown and kept as 0.
	    enemyCount = enemyCount >= 0 ? enemyCount : 0;
	    canvas.drawString(enemyCount + "", 3+images[22].getWidth()/4+hudIconSizes[0][0]+8,  images[1].getHeight()*3+(images[22].getHeight()-frameSizes[8][1]
			    )/2 + 5+images[28].getHeight(),Graphics.TOP | Graphics.LEFT); 

	    // 普通关卡每10步减一秒，头目关卡每5步减一秒
	    if (screen != 6 && screen != 203 && screen != 303
		    && screen != 403 && screen != 503 && screen != 603
		    && screen != 703) {
		// timeLeft drops whenever midlet.stepCount is a multiple of 10 on normal stages, or of 5
		// on boss stages, and the test is made once per call. resetStage sets stepCount to 0,
		// which is a multiple of both, so the first HUD draw after a reset takes timeLeft from 60
		// to 59 if stepCount has not moved yet.
		if (midlet.stepCount % 10 == 0) {
		    timeLeft--;
		}
	    } else {
		if (midlet.stepCount % 5 == 0) {
		    timeLeft--;
		}
	    }
	    // Only values 0 to 99 are drawn. Two-digit values are drawn as separate digits 9 pixels
	    // apart. Example: 47 puts "4" at the base x + 1 and "7" at the base x + 10.
	    if(timeLeft>=0 && timeLeft<10)
	    canvas.drawString(timeLeft + "", 3+2* images[22].getWidth()/4+frameSizes[6][0]+1, images[1].getHeight()*3
			    +(images[22].getHeight()-frameSizes[8][1])/2+images[28].getHeight()+3+2,
			    Graphics.TOP | Graphics.LEFT);
	    else if(timeLeft>=10 && timeLeft<=99) {
		    // 绘制十位数
		    canvas.drawString(timeLeft / 10 + "", 3+2* images[22].getWidth()/4+frameSizes[6][0]+1,
				     5+ images[1].getHeight()*3
				    +(images[22].getHeight()-frameSizes[8][1])/2+images[28].getHeight(),
				    Graphics.TOP | Graphics.LEFT); 
		    // 绘制个位数
		    canvas.drawString(timeLeft % 10 + "", 3+2* images[22].getWidth()/4+frameSizes[6][0]+10, images[1].getHeight()*3
			    +(images[22].getHeight()-frameSizes[8][1])/2+images[28].getHeight()+3+2,
			    Graphics.TOP | Graphics.LEFT);
	    }
    }
    //绘制冒险手册
    private void drawManual(Graphics canvas) {
	// Loads text resource 6 once per dialogPending cycle through loadText, which wraps it into
	// lines[] counted by manualLineCount. It then draws the eight lines of manualPage on a green
	// background. Pages 4, 5, 6, 8 and 9 add target and item sprites beside the text. The bottom
	// shows a label and page marks: the down mark alone on page 0, the up mark alone on page 13,
	// and both elsewhere.
	if (dialogPending) {
	    loadText(6, 150);
	    dialogPending = false;
	}
	// 背景色
	canvas.setColor(48, 147, 0); 
	canvas.fillRect(0, 0, width, height);
	canvas.setFont(font);
	canvas.setColor(0);
	// Same page rule as drawDialog, with eight lines: a page past the last full one shows
	// manualLineCount % 8 lines. Example: 50 lines give six full pages and 2 lines on page 6.
	for (int i = 0; manualLineCount % 8 < 8 && manualPage > manualLineCount/8 - 1 ? i < manualLineCount % 8 : i < 8; i++) {
	    drawOutlinedText(canvas, 18, 20+i*22, lines[i + 8*manualPage], 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	}
	if (manualPage==4) {
	    drawImageClipped(canvas, 10,86,images[31],frameOffsets[0][0],frameOffsets[0][1],frameSizes[0][0],frameSizes[0][1]);
	    drawImageClipped(canvas, 10,130,images[31],frameOffsets[1][0],frameOffsets[1][1],frameSizes[1][0],frameSizes[1][1]);
	}
	if (manualPage==5) {
	    drawImageClipped(canvas, 10,20,images[31],frameOffsets[2][0],frameOffsets[2][1],frameSizes[2][0],frameSizes[2][1]);
	    drawImageClipped(canvas, 10,130,images[31],frameOffsets[3][0],frameOffsets[3][1],frameSizes[3][0],frameSizes[3][1]);
	    drawImageClipped(canvas, 10,169,images[31],frameOffsets[4][0],frameOffsets[4][1],frameSizes[4][0],frameSizes[4][1]);
	}
	if (manualPage==6) {
	    drawImageClipped(canvas, 10,20,images[31],frameOffsets[5][0],frameOffsets[5][1],frameSizes[5][0],frameSizes[5][1]);
	}
	if (manualPage==8) {
	    drawImageClipped(canvas, 10,169,images[31],frameOffsets[6][0],frameOffsets[6][1],frameSizes[6][0],frameSizes[6][1]);
	}
	if (manualPage==9) {
	    drawImageClipped(canvas, 10,18,images[31],frameOffsets[7][0],frameOffsets[7][1],frameSizes[7][0],frameSizes[7][1]);
	    drawImageClipped(canvas, 10,59,images[31],frameOffsets[8][0],frameOffsets[8][1],frameSizes[8][0],frameSizes[8][1]);
	    drawImageClipped(canvas, 10,149,images[31],frameOffsets[9][0],frameOffsets[9][1],frameSizes[9][0],frameSizes[9][1]);
	}
	drawOutlinedText(canvas, width-30,height-16,"\u8fd4\u56de", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	if (manualPage == 0) {
	    drawOutlinedText(canvas, centerX,height-16-3,"\u2193", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	}else if (manualPage == 13) {
	    drawOutlinedText(canvas, centerX,height-16+6,"\u2191", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	}else {
	    drawOutlinedText(canvas, centerX +4,height-16-3,"\u2193", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	    drawOutlinedText(canvas, centerX -4,height-16+6,"\u2191", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	}
    }
    //绘制信息栏
    private void drawStats(Graphics canvas) {
	    // Stats screen reached from the pause menu. It shows lives, tomatoes and bricks, the
	    // current stage's boss portrait and remaining boss health, the stage's enemy count, time
	    // and memory cards. The current stage is the stageFlags row whose column 0 is 1.
	    canvas.drawImage(images[33], 0, 0, Graphics.TOP | Graphics.LEFT);
	    // 使用translate方法在y轴的负方向上向上移动4
	    canvas.translate(0, -4);
	    // The translate above shifts everything drawn after it 4 pixels up, for the rest of this
	    // paint on this Graphics, including the bottom label.
	    canvas.setFont(font);
	    canvas.setColor(0);
	    canvas.drawImage(images[19], 9, 34, Graphics.TOP | Graphics.LEFT);
	    drawOutlinedText(canvas, 38,38,"\u5854\u59c6", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	    drawOutlinedText(canvas, 110,38,"\u751f\u547d:"+lives+"/5", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	    drawImageClipped(canvas, 12,75,images[21],hudIconOffsets[1][0],hudIconOffsets[1][1],hudIconSizes[1][0],hudIconSizes[1][1]);
	    drawOutlinedText(canvas, 38,74,"\u756a\u8304:"+tomatoes, 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	    drawImageClipped(canvas, 12,110,images[21],hudIconOffsets[3][0],hudIconOffsets[3][1],hudIconSizes[3][0],hudIconSizes[3][1]);
	    drawOutlinedText(canvas, 38,109,"\u677f\u7816:"+brickCount, 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	    // 当前关卡的头目和关卡名
	    for (int i = 0; i < stageFlags.length; i++) {
		if (stageFlags[i][0] == 1) {
			// Rows 2k and 2k+1 belong to chapter k+1, so a normal stage and its boss show the same
			// portrait, images[10 + k], and the same labels.
			switch (i) {
			case 0:
			case 1:
			    drawImageClipped(canvas, 8, 137,  images[10], 0, 0, 25, 25);
			    drawOutlinedText(canvas, 38,142,"\u6deb\u6b32\u9f20", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    drawOutlinedText(canvas, 63,24,"\u52c7\u593a\u5a07\u59bb", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 2:
			case 3:
			    drawImageClipped(canvas, 8, 137, images[11], 0, 0, 25, 25);
			    drawOutlinedText(canvas, 38,142,"\u5ac9\u5992\u9f20", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    drawOutlinedText(canvas, 63,24,"\u9616\u5bb6\u56e2\u5706", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 4:
			case 5:
			    drawImageClipped(canvas, 8, 137, images[12], 0, 0, 25, 25);
			    drawOutlinedText(canvas, 38,142,"\u9a84\u50b2\u9f20", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    drawOutlinedText(canvas, 63,24,"\u521d\u9732\u950b\u8292", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 6:
			case 7:
			    drawImageClipped(canvas, 8, 137, images[13], 0, 0, 25, 25);
			    drawOutlinedText(canvas, 38,142,"\u9955\u992e\u9f20", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    drawOutlinedText(canvas, 47,24,"\u9f20\u4ee5\u98df\u4e3a\u5929", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 8:
			case 9:
			    drawImageClipped(canvas, 8, 137, images[14], 0, 0, 25, 25);
			    drawOutlinedText(canvas, 38,142,"\u66b4\u6012\u9f20", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    drawOutlinedText(canvas, 63,24,"\u4e07\u9f20\u83ab\u654c", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 10:
			case 11:
			    drawImageClipped(canvas, 8, 137, images[15], 0, 0, 25, 25);
			    drawOutlinedText(canvas, 38,142,"\u61d2\u60f0\u9f20", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    drawOutlinedText(canvas, 63,24,"\u6da4\u6d4a\u626c\u6e05", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 12:
			case 13:
			    drawImageClipped(canvas, 8, 137, images[16], 0, 0, 25, 25);
			    drawOutlinedText(canvas, 38,142,"\u8d2a\u5a6a\u9f20", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    drawOutlinedText(canvas, 63,24,"\u9a71\u9664\u9791\u864f", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			default:
			    break;
			}
		    }
		}
	    canvas.setColor(0);
	    // Remaining boss health is 5 minus the correct rounds so far, so 2 hits shows 3/5.
	    drawOutlinedText(canvas, 110,142,"\u751f\u547d:"+(5-bossHits)+"/5", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	    drawImageClipped(canvas, 13, 175,images[21],hudIconOffsets[0][0],hudIconOffsets[0][1],hudIconSizes[0][0],hudIconSizes[0][1]);
	    // Normal-stage rows show the enemies left against the total that initStageLayout gives
	    // that stage (15, 25, 30 or 35); boss rows show 0 against the same total.
	    for (int i = 0; i < stageFlags.length; i++) {
		if (stageFlags[i][0] == 1) {
			switch (i) {
			case 0:
			case 2:
			    // The assignment inside the string clamps a negative enemyCount to 0 and stores
			    // it, as drawHud does.
			    drawOutlinedText(canvas, 38,174,"\u654c\u9f20:"+(enemyCount=enemyCount>=0?enemyCount:0)+"/15", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 1:
			case 3:
			    drawOutlinedText(canvas, 38,174,"\u654c\u9f20:0/15", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 4:
			case 6:
			    drawOutlinedText(canvas, 38,174,"\u654c\u9f20:"+(enemyCount=enemyCount>=0?enemyCount:0)+"/25", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 5:
			case 7:
			    drawOutlinedText(canvas, 38,174,"\u654c\u9f20:0/25", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 8:
			case 10:
			    drawOutlinedText(canvas, 38,174,"\u654c\u9f20:"+(enemyCount=enemyCount>=0?enemyCount:0)+"/30", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 9:
			case 11:
			    drawOutlinedText(canvas, 38,174,"\u654c\u9f20:0/30", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 12:
			    drawOutlinedText(canvas, 38,174,"\u654c\u9f20:"+(enemyCount=enemyCount>=0?enemyCount:0)+"/35", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			case 13:
			    drawOutlinedText(canvas, 38,174,"\u654c\u9f20:0/35", 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
			    break;
			default:
			    break;
			}
		    }
		}
	    drawImageClipped(canvas, 92, 74,images[21],hudIconOffsets[2][0],hudIconOffsets[2][1],hudIconSizes[2][0],hudIconSizes[2][1]);
	    drawOutlinedText(canvas, 110,73, "\u65f6\u95f4:"+timeLeft, 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	    drawImageClipped(canvas, 92, 108,images[21],hudIconOffsets[4][0],hudIconOffsets[4][1],hudIconSizes[4][0],hudIconSizes[4][1]);
	    drawOutlinedText(canvas, 107,107, "\u8bb0\u5fc6\u5361:"+memoryCardCount, 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	    // 绘制选项和文字
	    drawOutlinedText(canvas, width-35,height-16+4-5,"\u8fd4\u56de", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
    }
    /**
     * Shows its fixed message on a green background in nine-character pieces, one per row and 22
     * pixels apart, with a label in each bottom corner.
     */
    final void drawSaveWarning(Graphics canvas) {
	String text = "\u5df2\u7ecf\u6709\u6e38\u620f\u5b58\u6863\u5b58\u5728\uff0c\u5f00\u59cb\u65b0\u6e38\u620f\u4f1a\u6e05\u9664\u5b58\u6863\u4ee5\u53ca\u5192\u9669\u76f8\u518c\uff0c\u786e\u5b9a\u7ee7\u7eed\u4e48\uff1f";
	// 背景色
	canvas.setColor(48, 147, 0);
	canvas.fillRect(0, 0, width, height);
	canvas.setFont(font);
	canvas.setColor(0); // 设置文本颜色为黑色
	// 每行9个字
	for (int i = 0; i <text.length()/9+1; i++) {
	    // Draws text.length() / 9 + 1 pieces, with each end index capped at the length. Example:
	    // 40 characters give five pieces, the last holding 4; a length that is a multiple of 9
	    // adds one empty piece.
	    drawOutlinedText(canvas, 18,40+i*22,  text.substring(i*9,(i+1)*9>text.length()?text.length():(i+1)*9), 0, 0xffffff,Graphics.TOP | Graphics.LEFT);
	}
	drawOutlinedText(canvas, 4,height-16-1,"\u786e\u5b9a", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	drawOutlinedText(canvas, width-30-1,height-16-1,"\u8fd4\u56de", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
    }
    //生命条
    private void drawLivesBar(Graphics graphics) {
	// Draws the left lives/5 of images[28] under the play area. Example: lives 3 draws 3/5 of its
	// width. Lives outside 1 to 5 match no step of the loop, so nothing is drawn.
	for (int i = 1; i <= 5; i++) {
	    if (lives==i) {
    		    drawImageClipped(graphics, 0, images[1].getHeight()*3, images[28], 0, 0,  images[28].getWidth()*i/5, images[28].getHeight());
	    }
	}
    }
    //绘制关卡选择
    private void drawLevelSelect(Graphics canvas) {
	// Draws the stage map: seven cell frames, the first stage picture always, and one more picture
	// per unlockedLevel, then the cursor at stageIndex. The cursor's branch also loads that
	// stage's starting time, lives, enemies and tomatoes into the live counters. saveGame runs at
	// the end, so the record is written on every paint of this screen.
	canvas.drawImage(images[33], 0, 0, Graphics.TOP | Graphics.LEFT);
	for (int i = 0; i < 3; i++) {
	    drawImageClipped(canvas,62,12+66*i,images[17],cellOffsets[7][0],cellOffsets[7][1],cellSizes[7][0],cellSizes[7][1]);
	}
	for (int i = 0; i < 2; i++) {
	    drawImageClipped(canvas,3,52+66*i,images[17],cellOffsets[7][0],cellOffsets[7][1],cellSizes[7][0],cellSizes[7][1]);
	}
	for (int i = 0; i < 2; i++) {
	    drawImageClipped(canvas,118,52+66*i,images[17],cellOffsets[7][0],cellOffsets[7][1],cellSizes[7][0],cellSizes[7][1]);
	}
	drawImageClipped(canvas, 63, 145,images[17],cellOffsets[0][0],cellOffsets[0][1],cellSizes[0][0],cellSizes[0][1]);
	// 已解锁的关卡
	if (unlockedLevel>=1) {
	    drawImageClipped(canvas, 4, 119,images[17],cellOffsets[1][0],cellOffsets[1][1],cellSizes[1][0],cellSizes[1][1]);
	}
	if (unlockedLevel>=2) {
	    drawImageClipped(canvas, 119, 119,images[17],cellOffsets[2][0],cellOffsets[2][1],cellSizes[2][0],cellSizes[2][1]);
	}
	if (unlockedLevel>=3) {
	    drawImageClipped(canvas, 62, 79,images[17],cellOffsets[3][0],cellOffsets[3][1],cellSizes[3][0],cellSizes[3][1]);
	}
	if (unlockedLevel>=4) {
	    drawImageClipped(canvas, 4, 53,images[17],cellOffsets[4][0],cellOffsets[4][1],cellSizes[4][0],cellSizes[4][1]);
	}
	if (unlockedLevel>=5) {
	    drawImageClipped(canvas, 119, 53,images[17],cellOffsets[5][0],cellOffsets[5][1],cellSizes[5][0],cellSizes[5][1]);
	}
	if (unlockedLevel>=6) {
	    drawImageClipped(canvas, 63, 13,images[17],cellOffsets[6][0],cellOffsets[6][1],cellSizes[6][0],cellSizes[6][1]);
	}

	// 当前关卡的参数和光标
	if (stageIndex==0) {
	    // These values match the freshStart values initStageLayout uses for the chapter's normal
	    // stage; stageIndex k is chapter k+1.
	    timeLeft=60;
	    lives=5;
	    enemyCount=15;
	    tomatoes=35;
	    canvas.drawImage(images[30], 82, 119, Graphics.TOP | Graphics.LEFT);
	} else if (stageIndex==1) {
	    timeLeft=60;
	    lives=5;
	    enemyCount=15;
	    tomatoes=35;
	    canvas.drawImage(images[30], 23, 93, Graphics.TOP | Graphics.LEFT);
	}else if (stageIndex==2) {
	    timeLeft=60;
	    lives=5;
	    enemyCount=25;
	    tomatoes=55;
	    canvas.drawImage(images[30], 139, 93, Graphics.TOP | Graphics.LEFT);
	}else if (stageIndex==3) {
	    timeLeft=60;
	    lives=5;
	    enemyCount=25;
	    tomatoes=55;
	    canvas.drawImage(images[30], 81, 57, Graphics.TOP | Graphics.LEFT);
	}
	else if (stageIndex==4) {
	    timeLeft=60;
	    lives=5;
	    enemyCount=30;
	    tomatoes=70;
	    canvas.drawImage(images[30], 24, 29, Graphics.TOP | Graphics.LEFT);
	}else if (stageIndex==5) {
	    timeLeft=60;
	    lives=5;
	    enemyCount=30;
	    tomatoes=70;
	    canvas.drawImage(images[30], 139, 29, Graphics.TOP | Graphics.LEFT);
	}else if (stageIndex>=6) {
	    timeLeft=60;
	    lives=5;
	    enemyCount=35;
	    tomatoes=65;
	    // Cursor values above 6 are pulled back to 6, the last stage.
	    stageIndex=6;
	    canvas.drawImage(images[30], 81, 0, Graphics.TOP | Graphics.LEFT);
	}
	// 绘制选项和文字
	drawOutlinedText(canvas, 4,height-16-1,"\u786e\u5b9a", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	drawOutlinedText(canvas, width-30-1,height-16-1,"\u83dc\u5355", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	saveGame();
    }
    //绘制冒险菜单
    private void drawAdventureMenu(Graphics canvas) {
	    // Adventure menu: background, two side images, and only the selected label at a fixed
	    // spot. It resets pageIndex and stageFlags[0][0] on every paint, so whatever is entered
	    // next starts at page 0 and without the level select marker.
	    pageIndex = 0;
	    stageFlags[0][0] = 0;
	    String[] optionLabels = { "\u65b0\u7684\u5192\u9669", "\u65e7\u68a6\u91cd\u7eed", "\u5192\u9669\u76f8\u518c", "\u5192\u9669\u624b\u518c", "\u7ed3\u675f\u5192\u9669" };
	    canvas.drawImage(images[32], 0, 0, Graphics.TOP | Graphics.LEFT);
	    // 选项两侧的图片
	    canvas.drawImage(images[27], centerX-40-5, 189, Graphics.TOP | Graphics.LEFT);
	    // The right image is placed past the pixel width of the first label's four characters plus
	    // a gap, so it sits on the label's other side.
	    canvas.drawImage(images[27], centerX-43+font.substringWidth("\u65b0\u7684\u5192\u9669",0,4)+22-5, 189, Graphics.TOP | Graphics.LEFT);
	    canvas.setColor(0,0,0);
	    for (int i = 0; i < optionLabels.length; i++) {
	        if (menuSelection == i) {
			    drawOutlinedText(canvas, 59, 184, optionLabels[i], 0xCC, 0xffffff, Graphics.TOP | Graphics.LEFT);
	        }
	    }
    }
    //绘制暂停菜单
    private void drawPauseMenu(Graphics canvas) {
	    // Centres the pause panel images[25] on a white rectangle and writes the four labels 26
	    // pixels apart. The selected label is redrawn in red, and on the level select
	    // (stageFlags[0][0] == -1) label 1 is redrawn in grey.
	    String[] menuLabels = { "\u7ee7\u7eed\u6e38\u620f", "\u5173\u5361\u4fe1\u606f", "\u5192\u9669\u624b\u518c", "\u8fd4\u56de\u9996\u9875" };
	    int top = (height - images[25].getHeight()) / 2, left = (width - images[25].getWidth()) / 2;
	    canvas.setColor(0xffffff);
	    canvas.fillRect(left, top, images[25].getWidth(),images[25].getHeight());
	    canvas.drawImage(images[25], left, top, Graphics.TOP | Graphics.LEFT);
	    canvas.setColor(0);
	    canvas.setFont(font);
	    for (int i = 0; i < menuLabels.length; i++) {
		canvas.drawString(menuLabels[i], left+8-2, top+6+26*i+2,Graphics.TOP | Graphics.LEFT);
	    }
	    canvas.setColor(255,0,0);
	    // Drawn over the black copy of the same text, so the red replaces it.
	    canvas.drawString(menuLabels[pauseSelection], left+8-2, top+6+26*pauseSelection+2,Graphics.TOP | Graphics.LEFT);
	    // 关卡选择界面中，关卡信息置灰
	    if (stageFlags[0][0]==-1) {
		canvas.setColor(204,204,204);
		canvas.drawString(menuLabels[1], left+8-2, top+6+26+2,Graphics.TOP | Graphics.LEFT);
	    }
    }
    /**
     * Rise for actor 0: shows the top 0, h/5 and 3h/5 pixels of the normal frame with their bottom
     * on the hole, where h is the row's frame height. Example: h 25 gives 0, 5 and 15. After the
     * third step the state becomes 2 and actorTicks is back at 0. Nothing happens until
     * midlet.stepCount reaches 11; actors 1 and 2 wait for 15 and 18, so the three first appear at
     * different times.
     */
    final void riseActor0(Graphics canvas) {
	int[] dropFrameHeights = {0,frameSizes[actors[0].rowIndex][1]/5,frameSizes[actors[0].rowIndex][1]*3/5};
	if (midlet.stepCount>=11) {
	    drawImageClipped(canvas, actors[0].x,actors[0].y-dropFrameHeights[actorTicks[0]],images[31],frameOffsets[actors[0].rowIndex][0],frameOffsets[actors[0].rowIndex][1],frameSizes[actors[0].rowIndex][0],  dropFrameHeights[actorTicks[0]]);
	    actorTicks[0]++;
	    if (actorTicks[0] == (dropFrameHeights.length)){
		    actors[0].states[0] = 2;
	    }
	    actorTicks[0] %= (dropFrameHeights.length);
	}
    }
    /**
     * Rise animation for actor 1; same steps as riseActor0, starting once stepCount reaches
     * 15.
     */
    final void riseActor1(Graphics canvas) { 
	int[] dropFrameHeights = {0,frameSizes[actors[1].rowIndex][1]/5,frameSizes[actors[1].rowIndex][1]*3/5};
	if (midlet.stepCount>=15) {
	    drawImageClipped(canvas, actors[1].x,actors[1].y-dropFrameHeights[actorTicks[1]],images[31],frameOffsets[actors[1].rowIndex][0],frameOffsets[actors[1].rowIndex][1],frameSizes[actors[1].rowIndex][0],  dropFrameHeights[actorTicks[1]]);
	    actorTicks[1]++;
	    if (actorTicks[1] == (dropFrameHeights.length)){
		    actors[1].states[1] = 2;
	    }
	    actorTicks[1] %= (dropFrameHeights.length);
	}
    }
    /**
     * Actor 2's copy of riseActor0, starting once stepCount reaches 18.
     */
    final void riseActor2(Graphics canvas) {
	int[] dropFrameHeights = {0,frameSizes[actors[2].rowIndex][1]/5,frameSizes[actors[2].rowIndex][1]*3/5};
	if (midlet.stepCount>=18) {
	    drawImageClipped(canvas, actors[2].x,actors[2].y-dropFrameHeights[actorTicks[2]],images[31],frameOffsets[actors[2].rowIndex][0],frameOffsets[actors[2].rowIndex][1],frameSizes[actors[2].rowIndex][0],  dropFrameHeights[actorTicks[2]]);
	    actorTicks[2]++;
	    if (actorTicks[2] == (dropFrameHeights.length)){
		actors[2].states[2] = 2;
	    }
	    actorTicks[2] %= (dropFrameHeights.length);
	}
    }
    /**
     * Fall after a resolved hit: draws the fall frame at heights h, 5h/6 and so on down to 0, in
     * seven steps. Example: h 25 gives 25, 20, 16, 12, 8, 4 and 0. On the seventh step the hole is
     * freed and the actor goes idle. Rows 0 to 2 take one from enemyCount, rows 3 to 5 take a
     * life, and item rows 6 to 9 change neither.
     */
    final void fallActor0(Graphics canvas) {
	int[] dropFrameHeights = {frameSizes[actors[0].rowIndex][1],frameSizes[actors[0].rowIndex][1]*5/6,frameSizes[actors[0].rowIndex][1]*4/6,frameSizes[actors[0].rowIndex][1]*3/6,frameSizes[actors[0].rowIndex][1]*2/6,frameSizes[actors[0].rowIndex][1]/6,0};
	drawImageClipped(canvas, actors[0].x,actors[0].y-dropFrameHeights[actorTicks[0]],images[31],frameOffsets[actors[0].rowIndex][4],frameOffsets[actors[0].rowIndex][5],frameSizes[actors[0].rowIndex][0],  dropFrameHeights[actorTicks[0]]);
	actorTicks[0]++;
	if (actorTicks[0] == (dropFrameHeights.length)){
	    // Only this actor's grid marked the hole, so clearing it here makes the hole pass all
	    // three spawn checks again.
	    actors[0].grid[pickedSlots[0]][2]=0;
		    actors[0].states[0]=0;
	    if (actors[0].rowIndex==0||actors[0].rowIndex==1||actors[0].rowIndex==2) {
		    enemyCount--;
	    }else if (actors[0].rowIndex==3||actors[0].rowIndex==4||actors[0].rowIndex==5) {
		    lives--;
	    }
	}
	actorTicks[0] %= (dropFrameHeights.length);
    }
    /**
     * Actor 1's copy of fallActor0.
     */
    final void fallActor1(Graphics canvas) {
	int[] dropFrameHeights = {frameSizes[actors[1].rowIndex][1],frameSizes[actors[1].rowIndex][1]*5/6,frameSizes[actors[1].rowIndex][1]*4/6,frameSizes[actors[1].rowIndex][1]*3/6,frameSizes[actors[1].rowIndex][1]*2/6,frameSizes[actors[1].rowIndex][1]*1/6,0};
	drawImageClipped(canvas, actors[1].x,actors[1].y-dropFrameHeights[actorTicks[1]],images[31],frameOffsets[actors[1].rowIndex][4],frameOffsets[actors[1].rowIndex][5],frameSizes[actors[1].rowIndex][0],  dropFrameHeights[actorTicks[1]]);
	actorTicks[1]++;
	if (actorTicks[1] == (dropFrameHeights.length)){
	    actors[1].grid[pickedSlots[1]][2]=0;
		    actors[1].states[1]=0;
	    if (actors[1].rowIndex==0||actors[1].rowIndex==1||actors[1].rowIndex==2) {
		    enemyCount--;
	    }else if (actors[1].rowIndex==3||actors[1].rowIndex==4||actors[1].rowIndex==5) {
		    lives--;
	    }
	}
	actorTicks[1] %= (dropFrameHeights.length);
    }
    /**
     * Actor 2's copy of fallActor0.
     */
    final void fallActor2(Graphics canvas) {
	int[] dropFrameHeights = {frameSizes[actors[2].rowIndex][1],frameSizes[actors[2].rowIndex][1]*5/6,frameSizes[actors[2].rowIndex][1]*4/6,frameSizes[actors[2].rowIndex][1]*3/6,frameSizes[actors[2].rowIndex][1]*2/6,frameSizes[actors[2].rowIndex][1]*1/6,0};
	drawImageClipped(canvas, actors[2].x,actors[2].y-dropFrameHeights[actorTicks[2]],images[31],frameOffsets[actors[2].rowIndex][4],frameOffsets[actors[2].rowIndex][5],frameSizes[actors[2].rowIndex][0],  dropFrameHeights[actorTicks[2]]);
	actorTicks[2]++;
	if (actorTicks[2] == (dropFrameHeights.length)){
	    actors[2].grid[pickedSlots[2]][2]=0;
		    actors[2].states[2]=0;
	    if (actors[2].rowIndex==0||actors[2].rowIndex==1||actors[2].rowIndex==2) {
		    enemyCount--;
	    }else if (actors[2].rowIndex==3||actors[2].rowIndex==4||actors[2].rowIndex==5) {
		    lives--;
	    }
	}
	actorTicks[2] %= (dropFrameHeights.length);
    }
    /**
     * Sink after the wait runs out: the normal frame at heights 3h/5, h/5 and 0, which is the rise
     * played backwards. Example: h 25 gives 15, 5 and 0. When it ends, the hole is freed and the
     * actor goes idle. A row 0 to 2 target that sinks costs a life; other rows cost nothing.
     */
    final void sinkActor0(Graphics canvas) {
	int[] dropFrameHeights = {frameSizes[actors[0].rowIndex][1]*3/5,frameSizes[actors[0].rowIndex][1]/5,0};
	drawImageClipped(canvas, actors[0].x,actors[0].y-dropFrameHeights[actorTicks[0]],images[31],frameOffsets[actors[0].rowIndex][0],frameOffsets[actors[0].rowIndex][1],frameSizes[actors[0].rowIndex][0],  dropFrameHeights[actorTicks[0]]);
	actorTicks[0]++;
	if (actorTicks[0] == (dropFrameHeights.length)){
	    actors[0].grid[pickedSlots[0]][2]=0;
		    actors[0].states[0]=0;
	    if (actors[0].rowIndex==0||actors[0].rowIndex==1||actors[0].rowIndex==2) {
		    lives--;
	    }
	}
	actorTicks[0] %= (dropFrameHeights.length);
    }
    /**
     * Actor 1's copy of sinkActor0.
     */
    final void sinkActor1(Graphics canvas) {
	int[] dropFrameHeights = {frameSizes[actors[1].rowIndex][1]*3/5,frameSizes[actors[1].rowIndex][1]/5,0};
	drawImageClipped(canvas, actors[1].x,actors[1].y-dropFrameHeights[actorTicks[1]],images[31],frameOffsets[actors[1].rowIndex][0],frameOffsets[actors[1].rowIndex][1],frameSizes[actors[1].rowIndex][0],  dropFrameHeights[actorTicks[1]]);
	actorTicks[1]++;
	if (actorTicks[1] == (dropFrameHeights.length)){
	    actors[1].grid[pickedSlots[1]][2]=0;
		    actors[1].states[1]=0;
	    if (actors[1].rowIndex==0||actors[1].rowIndex==1||actors[1].rowIndex==2) {
		    lives--;
	    }
	}
	actorTicks[1] %= (dropFrameHeights.length);
    }
    /**
     * Actor 2's copy of sinkActor0.
     */
    final void sinkActor2(Graphics canvas) {
	int[] dropFrameHeights = {frameSizes[actors[2].rowIndex][1]*3/5,frameSizes[actors[2].rowIndex][1]/5,0};
	drawImageClipped(canvas, actors[2].x,actors[2].y-dropFrameHeights[actorTicks[2]],images[31],frameOffsets[actors[2].rowIndex][0],frameOffsets[actors[2].rowIndex][1],frameSizes[actors[2].rowIndex][0],  dropFrameHeights[actorTicks[2]]);
	actorTicks[2]++;
	if (actorTicks[2] == (dropFrameHeights.length)){
	    actors[2].grid[pickedSlots[2]][2]=0;
		    actors[2].states[2]=0;
	    if (actors[2].rowIndex==0||actors[2].rowIndex==1||actors[2].rowIndex==2) {
		    lives--;
	    }
	}
	actorTicks[2] %= (dropFrameHeights.length);
    }
    /**
     * Hit animation: draws the row's hit frame at full size, with a swing frame from images[34] on
     * top for sprite rows 0 to 5; item rows 6 to 9 show the hit frame only. actorTicks cycles 0,
     * 1, 2. It is shared with rise, fall and sink and is not cleared on a state change, so a fall
     * that follows a swing starts at the step the swing left.
     */
    final void swingActor0(Graphics canvas) {
	drawImageClipped(canvas, actors[0].x,actors[0].y-frameSizes[actors[0].rowIndex][1],images[31],frameOffsets[actors[0].rowIndex][2],frameOffsets[actors[0].rowIndex][3],frameSizes[actors[0].rowIndex][0],frameSizes[actors[0].rowIndex][1]);
	if (actors[0].rowIndex !=6 &&actors[0].rowIndex !=7&&actors[0].rowIndex !=8&&actors[0].rowIndex !=9) {
	    drawImageClipped(canvas, actors[0].x,actors[0].y-frameSizes[actors[0].rowIndex][1],images[34],   swingFrames[actorTicks[0]][0], swingFrames[actorTicks[0]][1], swingFrames[actorTicks[0]][2], swingFrames[actorTicks[0]][3]);
	}
	actorTicks[0]++;
	if (actorTicks[0] == 3) {
	    actorTicks[0] = 0;
	}
	actorTicks[0] %= 3;
    }
    /**
     * Actor 1's copy of swingActor0.
     */
    final void swingActor1(Graphics canvas) {
	drawImageClipped(canvas, actors[1].x,actors[1].y-frameSizes[actors[1].rowIndex][1],images[31],frameOffsets[actors[1].rowIndex][2],frameOffsets[actors[1].rowIndex][3],frameSizes[actors[1].rowIndex][0],frameSizes[actors[1].rowIndex][1]);
	if (actors[1].rowIndex !=6 &&actors[1].rowIndex !=7&&actors[1].rowIndex !=8&&actors[1].rowIndex !=9) {
	    drawImageClipped(canvas, actors[1].x,actors[1].y-frameSizes[actors[1].rowIndex][1],images[34],   swingFrames[actorTicks[1]][0], swingFrames[actorTicks[1]][1], swingFrames[actorTicks[1]][2], swingFrames[actorTicks[1]][3]);
	}
	actorTicks[1]++;
	if (actorTicks[1] == 3){
	    actorTicks[1] = 0;
	}
	actorTicks[1] %= 3;
    }
    /**
     * Actor 2's copy of swingActor0.
     */
    final void swingActor2(Graphics canvas) {
	drawImageClipped(canvas, actors[2].x,actors[2].y-frameSizes[actors[2].rowIndex][1],images[31],frameOffsets[actors[2].rowIndex][2],frameOffsets[actors[2].rowIndex][3],frameSizes[actors[2].rowIndex][0],frameSizes[actors[2].rowIndex][1]);
	if (actors[2].rowIndex !=6 &&actors[2].rowIndex !=7&&actors[2].rowIndex !=8&&actors[2].rowIndex !=9) {
	    drawImageClipped(canvas, actors[2].x,actors[2].y-frameSizes[actors[2].rowIndex][1],images[34],   swingFrames[actorTicks[2]][0], swingFrames[actorTicks[2]][1], swingFrames[actorTicks[2]][2], swingFrames[actorTicks[2]][3]);
	}
	actorTicks[2]++;
	if (actorTicks[2]==3){
	    actorTicks[2] = 0;
	}
	actorTicks[2] %= 3;
    }
    
    /**
     * Steady frame of a visible target, bottom on the hole's y; drawActor1 and drawActor2 do the
     * same for the other two actors.
     */
    final void drawActor0(Graphics canvas) {
	drawImageClipped(canvas, actors[0].x,actors[0].y-frameSizes[actors[0].rowIndex][1],images[31],frameOffsets[actors[0].rowIndex][0],frameOffsets[actors[0].rowIndex][1],frameSizes[actors[0].rowIndex][0],frameSizes[actors[0].rowIndex][1]);
    }
	final void drawActor1(Graphics canvas) {
		drawImageClipped(canvas, actors[1].x,actors[1].y-frameSizes[actors[1].rowIndex][1],images[31],frameOffsets[actors[1].rowIndex][0],frameOffsets[actors[1].rowIndex][1],frameSizes[actors[1].rowIndex][0],frameSizes[actors[1].rowIndex][1]);
    }
	final void drawActor2(Graphics canvas) {
		drawImageClipped(canvas, actors[2].x,actors[2].y-frameSizes[actors[2].rowIndex][1],images[31],frameOffsets[actors[2].rowIndex][0],frameOffsets[actors[2].rowIndex][1],frameSizes[actors[2].rowIndex][0],frameSizes[actors[2].rowIndex][1]);
	}
   
    //绘制结局
    private void drawEnding(Graphics canvas) {
	// Ending screen. On every paint it resets unlockedLevel and stageIndex, wraps the text once at
	// width 150 while storyPending is set, and pages the lines as drawManual does, with a label
	// and one page mark at the bottom.
	unlockedLevel=0;
	stageIndex=0;
	String text = "\u8d2a\u5a6a\u9f20\u88ab\u4e00\u4e2a\u71c3\u70e7\u7740\u7231\u4e0e\u5e0c\u671b\u7684\u756a\u8304\u51fb\u4e2d\u8111\u95e8\uff0c\u4ece\u4e91\u5c42\u6389\u4e86\u4e0b\u6765\uff0c\u6454\u8fdb\u6ce5\u6f6d\u91cc\u3002\u5854\u59c6\u6551\u8d77\u4ed6\u7684\u65f6\u5019\uff0c\u4ed6\u90a3\u8eab\u5916\u661f\u9f20\u6bdb\u5df2\u7ecf\u88ab\u6ce1\u6389\u4e86\u3002\u8d2a\u5a6a\u9f20\u9192\u6765\u540e\uff0c\u5931\u53bb\u4e86\u8bb0\u5fc6\u3002\u5854\u59c6\u544a\u8bc9\u4ed6\uff0c\u4ed6\u662f\u4e00\u53ea\u9f39\u9f20\u3002\u4e8e\u662f\u8d2a\u5a6a\u9f20\u5c31\u53d8\u6210\u4e86\u4e00\u53ea\u9f39\u9f20\u5728\u5730\u7403\u4e0a\u5feb\u4e50\u7684\u751f\u6d3b\u7740\u3002\n";
	if (storyPending) {
	    wrapText(text, 150);
	    storyPending = false;
	}
	// 背景色
	canvas.setColor(48,147,0); 
	canvas.fillRect(0,0,width,height);
	// 将信息绘制到屏幕上，每页8行
	canvas.setFont(font);
	canvas.setColor(0);
	// Eight lines per page, as in drawManual. Example: lineTotal 11 shows 8 lines on page 0 and
	// 3 on page 1.
	for (int i = 0; lineTotal % 8 < 8 && pageIndex > lineTotal/8 - 1 ? i < lineTotal % 8 : i < 8; i++) {
	    drawOutlinedText(canvas, 18, 17+i*20, lines[i + 8*pageIndex], 0, 0xffffff, Graphics.TOP | Graphics.LEFT);
	}
	drawOutlinedText(canvas, 8,height-16,"\u786e\u5b9a",0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	if (pageIndex == 0) {
	    drawOutlinedText(canvas, centerX,height-16-3,"\u2193",0xCC,0xffffff,Graphics.TOP | Graphics.LEFT);
	}else {
	    drawOutlinedText(canvas, centerX,height-16+6,"\u2191",0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	}
    }    //绘制角色相册
    /**
     * Collection book: a 4x5 grid of boxes, filled white where collected, with a selection frame
     * on selectedColumn and selectedRow. Below it goes the selected cell's text, if that cell is
     * collected, and each collected cell gets a picture. The text is wrapped at width 170 only
     * while itemDialogPending is set, so whatever moves the selection must set that flag and clear
     * lineTotal, or the old text stays.
     */
    private void drawCollectionBook(Graphics canvas) {
	String[][] listItems = new String[][] {
	  {"\u654f\u59c6\uff1a\u5854\u59c6\u7684\u552f\u4e00\u5f31\u70b9\uff0c\u5979\u8eab\u4e0a\u5bc4\u653e\u6709\u5854\u59c6\u7684\u5168\u90e8\u7231\u60c5\u3002\n",
	   "\u5854\u59c6\u59c6\uff1a\u5854\u59c6\u548c\u654f\u59c6\u7684\u513f\u5b50\uff0c\u975e\u5e38\u53ef\u7231\u3002\n",
	   "\u6751\u957f\uff1a\u5854\u59c6\u7684\u6751\u957f\uff0c\u80cc\u7740\u6751\u9f20\u5077\u5077\u85cf\u4e86\u5f88\u591a\u7cae\u98df\u3002\n",
	   "\u6deb\u6b32\u9f20\uff1a\u9f20\u738b\u661f\u7684\u524d\u950b\uff0c\u7e41\u6b96\u529b\u6781\u5f3a\uff0c\u548c\u4efb\u4f55\u9f20\u79cd\u7686\u80fd\u7e41\u6b96\u3002\n",
	   "\u5ac9\u5992\u9f20\uff1a\u9f20\u738b\u661f\u5927\u5c06\uff0c\u5e38\u5ac9\u5992\u5f97\u54ac\u7259\u5207\u9f7f\uff0c\u6240\u4ee5\u7259\u53e3\u4e0d\u597d\u3002\n"},
	  {"\u9a84\u50b2\u9f20\uff1a\u9f20\u738b\u661f\u5927\u5c06\uff0c\u9a84\u50b2\u5f97\u8d70\u8def\u603b\u662f\u4ef0\u7740\u5934\uff0c\u5e38\u88ab\u77f3\u5934\u7eca\u5012\u3002\n",
	   "\u9955\u992e\u9f20\uff1a\u9f20\u738b\u661f\u5927\u5c06\uff0c\u80c3\u53e3\u5f88\u5927\uff0c\u6700\u8fd1\u7231\u4e0a\u5403\u756a\u8304\u3002\n",
	   "\u66b4\u6012\u9f20\uff1a\u9f20\u738b\u661f\u5927\u5c06\uff0c\u8001\u505a\u51fa\u751f\u6c14\u7684\u6837\u5b50\uff0c\u5176\u5b9e\u53ea\u4f1a\u5413\u4eba\u3002\n",
	   "\u61d2\u60f0\u9f20\uff1a\u9f20\u738b\u661f\u5927\u5c06\uff0c\u559c\u6b22\u6ce1\u5728\u6d74\u7f38\u91cc\u6253\u9f3e\u3002\n",
	   "\u8d2a\u5a6a\u9f20\uff1a\u9f20\u738b\u661f\u7687\u5e1d\uff0c\u8eb2\u5728\u4e91\u7aef\u64cd\u7eb5\u4fb5\u7565\u6218\u4e89\u3002\n"},
	  {"\u9f20\u4e09\u513f\uff1a\u8fde\u4e00\u4e2a\u756a\u8304\u90fd\u5403\u4e0d\u4e0b\u7684\u5c0f\u6742\u5175\u3002\n",
	   "\u9f20\u4e8c\uff1a\u5403\u5230\u4e24\u4e2a\u756a\u8304\u5c31\u4e0d\u80fd\u884c\u7684\u6742\u5175\u5c0f\u961f\u957f\u3002\n",
	   "\u9f20\u5927\uff1a\u8fde\u5403\u4e09\u4e2a\u756a\u8304\u624d\u4f1a\u6491\u6b7b\u7684\u7855\u9f20\uff0c\u628a\u5854\u59c6\u5413\u4e86\u4e00\u5927\u8df3\u3002\n",
	   "\u5c0f\u4ed3\u9f20\uff1a\u88ab\u5916\u661f\u4ed3\u9f20\u6293\u4f5c\u9f20\u8d28\u7684\u5c0f\u4ed3\u9f20\uff0c\u5e38\u8dd1\u51fa\u6765\u6dfb\u4e71\u3002\n",
	   "\u4ed3\u9f20\u5988\u5988\uff1a\u51fa\u6765\u627e\u5b69\u5b50\u7684\u4ed3\u9f20\u5988\u5988\u3002\n"},
	  {"\u4ed3\u9f20\u7238\u7238\uff1a\u51fa\u6765\u627e\u8001\u5a46\u7684\u4ed3\u9f20\u7238\u7238\uff0c\u4e3a\u4e86\u5403\u756a\u8304\u5e38\u5e38\u5206\u5fc3\u3002\n",
	   "\u65f6\u949f\uff1a\u4f7f\u666e\u901a\u5173\u5361\u6218\u6597\u65f6\u95f4\u5ef6\u957f10\u79d2\n",
	   "\u756a\u8304\uff1a\u795e\u8d50\u4e88\u7684\u5229\u5668\uff0c\u6c38\u8fdc\u6254\u4e0d\u5b8c\u3002\n",
	   "\u677f\u7816\uff1a\u4e00\u677f\u7816\u80fd\u62cd\u6b7b\u4e5d\u53ea\u4ed3\u9f20\u3002\n",
	   "\u8bb0\u5fc6\u5361\uff1a\u5730\u7403\u79d1\u6280\u51fa\u54c1\uff0c\u8bb0\u5fc6\u9f20\u5c06\u7684\u4e00\u4e3e\u4e00\u52a8\uff0c\u5e76\u7ed9\u4e88\u6253\u51fb\u3002\n"},
	};
		canvas.setColor(48,147,0); 
		canvas.fillRect(0,0,width,height);
		for (int i = 0; i < listItems.length; i++) {
		for (int j = 0; j < listItems[0].length; j++) {
			// Cell j of row i sits at x = 4 + width / 5 * j and y = 10 + 33i. Example: width 176
			// puts the columns at x 4, 39, 74, 109 and 144.
			drawImageClipped(canvas,4+width/5*j, 10+33*i, images[23], 0, 0, 29, 29); // 格子边框
			if (collected[i][j]==true) {
				canvas.setColor(0xffffff);
		   		canvas.fillRect(4+width/5*j, 10+33*i,28,28);
			}
		}
		}
		// The frame's row step is images[23]'s height + 4, the same 33 pixels as the boxes when
		// that image is 29 pixels tall.
		drawImageClipped(canvas,4+width/5*selectedColumn, 10+(images[23].getHeight()+4)*selectedRow, images[23], 29, 0, 29, 28); // 选中框
		for (int i = 0; i < listItems.length; i++) {
		    for (int j = 0; j < listItems[0].length; j++) {
			if (selectedColumn==j&&selectedRow==i) {
				if (itemDialogPending) {
				    wrapText(listItems[i][j], 170);
				    itemDialogPending = false;
				}
				if (collected[i][j]==true) {
				    canvas.setFont(font);
				    canvas.setColor(0);
				    // Draws every wrapped line, 18 pixels apart from y 142; this screen does no
				    // paging.
				    for (int k = 0; k < lineTotal;k++) {
					drawOutlinedText(canvas, 4, 142+k*18, lines[k], 0, 0xffffff, Graphics.TOP | Graphics.LEFT);
				    }
				}
			}
		  }
		}
		// Row 0 shows three portraits and the first two boss sheets, row 1 the other five boss
		// sheets, and rows 2 and 3 target and item frames from images[31].
		if (collected[0][0]==true) {
		    canvas.drawImage(images[18], 6, 11, 0);
		}
		if (collected[0][1]==true) {
		    canvas.drawImage(images[35], 6+width/5*1, 12, 0);
		}

		if (collected[0][2]==true) {
		    canvas.drawImage(images[20], 6+width/5*2, 12, 0);
		}
		if (collected[0][3]==true) {
		    drawImageClipped(canvas, 6+width/5*3, 12, images[10], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
		}
		if (collected[0][4]==true) {
		    drawImageClipped(canvas, 6+width/5*4, 12, images[11], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
		}
		if (collected[1][0]==true) {
		    drawImageClipped(canvas, 6,11+(images[23].getHeight()+4), images[12], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
		}
		if (collected[1][1]==true) {
		    drawImageClipped(canvas, 6+width/5*1,11+(images[23].getHeight()+4), images[13], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
		}
		if (collected[1][2]==true) {
		    drawImageClipped(canvas, 6+width/5*2,11+(images[23].getHeight()+4), images[14], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
		}
		if (collected[1][3]==true) {
		    drawImageClipped(canvas, 6+width/5*3,11+(images[23].getHeight()+4), images[15], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
		}
		if (collected[1][4]==true) {
		    drawImageClipped(canvas, 6+width/5*4,11+(images[23].getHeight()+4), images[16], bossFrames[0][0],bossFrames[0][1], bossFrameSize[0][0], bossFrameSize[0][1]);
		}
		// Rows 2 and 3 place their pictures in fixed steps of 35 pixels (36 for one cell) from x
		// 6, at y 78 and 111.
		if (collected[2][0]==true) {
		    drawImageClipped(canvas, 6,  78, images[31],  0,0,25,25);
		}
		if (collected[2][1]==true) {
		    drawImageClipped(canvas, 6+35, 78, images[31],  0, 25,25,25);
		}
		if (collected[2][2]==true) {
		    drawImageClipped(canvas, 6+35+35, 78, images[31],  0, 50,25,25);
		}
		if (collected[2][3]==true) {
		    drawImageClipped(canvas, 6+35*3, 78, images[31],  0, 75,25,25);
		}
		if (collected[2][4]==true) {
		    drawImageClipped(canvas, 6+35*4, 78, images[31],  0, 100,25,25);
		}
		if (collected[3][0]==true) {
		    drawImageClipped(canvas, 6,  111, images[31],  0, 125,25,25);
		}
		if (collected[3][1]==true) {
		    drawImageClipped(canvas, 6+36, 111, images[31],  frameOffsets[6][0], frameOffsets[6][1], frameSizes[0][0], frameSizes[0][0]);
		}
		if (collected[3][2]==true) {
		    drawImageClipped(canvas, 6+35+35, 111, images[31],  frameOffsets[7][0], frameOffsets[7][1], frameSizes[0][0], frameSizes[0][0]);
		}
		if (collected[3][3]==true) {
		    drawImageClipped(canvas, 6+35*3, 111, images[31],  frameOffsets[8][0], frameOffsets[8][1], frameSizes[0][0], frameSizes[0][0]);
		}
		if (collected[3][4]==true) {
		    drawImageClipped(canvas, 6+35*4+1, 111, images[31],  frameOffsets[9][0], frameOffsets[9][1], frameSizes[9][0], frameSizes[9][0]);
		}     
       drawOutlinedText(canvas, width-30,height-16,"\u8fd4\u56de", 0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
    }
    //绘制开场故事
    private void drawOpeningStory(Graphics canvas) {
	// Opening story: the same wrap-once and eight-line paging as drawEnding, with lines starting
	// at y 23 and a label at the bottom left.
	String text = "\u5730\u7403\u9f20\u5386\u9762\u5305\u5e74\u5976\u916a\u6708\u7206\u7c73\u82b1\u65e5\uff0c\u5916\u661f\u4ed3\u9f20\u5168\u9762\u5165\u4fb5\u5730\u7403\uff1b\u5730\u7403\u4ed3\u9f20\u6070\u9022\u658b\u6212\uff0c\u56e0\u9965\u997f\u65e0\u529b\u5168\u4f53\u88ab\u4fd8\u3002\u6b63\u5728\u5077\u5403\u756a\u8304\u7684\u5854\u59c6\u6210\u4e3a\u5168\u5730\u7403\u6700\u6709\u6218\u6597\u529b\u7684\u4ed3\u9f20\uff0c\u5f53\u4ed6\u5411\u4f24\u5bb3\u81ea\u5df1\u59bb\u513f\u7684\u5916\u661f\u4ed3\u9f20\u6254\u51fa\u7b2c\u4e00\u5757\u756a\u8304\u65f6\uff0c\u82f1\u96c4\u8bde\u751f\u4e86\u3002\n";
	if (storyPending) {
	    wrapText(text, 150);
	    storyPending = false;
	}
	// 背景色
	canvas.setColor(48,147,0); 
	canvas.fillRect(0,0,width,height);
	// 将信息绘制到屏幕上，每页8行
	canvas.setFont(font);
	canvas.setColor(0);
	for (int i = 0; lineTotal % 8 < 8 && pageIndex > lineTotal/8 - 1 ? i < lineTotal % 8 : i < 8; i++) {
	    drawOutlinedText(canvas, 18, 23+i*20, lines[i + 8*pageIndex], 0, 0xffffff, Graphics.TOP | Graphics.LEFT);
	}
	drawOutlinedText(canvas, 6,height-16-2,"\u786e\u5b9a",0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	if (pageIndex == 0) {
	    drawOutlinedText(canvas, centerX,height-16-3,"\u2193",0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	}else {
	    drawOutlinedText(canvas, centerX,height-16+6,"\u2191",0xCC, 0xffffff,Graphics.TOP | Graphics.LEFT);
	}
    }
	// 等待几帧后回到当前选中的关卡
	private void advanceToStage(Graphics canvas) {
		// Waits three calls, then on the fourth sends screen to the stage marked in stageFlags:
		// the level select if row 0 holds -1, otherwise the normal or boss screen of the row
		// marked 1. Example: row 5 marked leads to chapter three's boss, screen 303. If no row is
		// marked, screen is unchanged and the wait starts over.
		if (idleTicks < 3) {
			idleTicks++;
			return;
		}else {
			idleTicks=0;
			for (int i = 0; i < stageFlags.length; i++) {
				// This test does not depend on i, so a -1 in row 0 wins over any marked row.
				if (stageFlags[0][0]==-1) {
					screen = 5;
				}else {
				    if (stageFlags[i][0] == 1) {
				    switch (i) {
				    case 0:
					    screen = 3;
					    break;
				    case 1:
					    screen = 6;
					    break;
				    case 2:
					    screen = 201;
					    break;
		    			case 3:
		    			    screen = 203;
		    			    break;
		    			case 4:
		    			    screen = 301;
		    			    break;
		    			case 5:
		    			    screen = 303;
		    			    break;
		    			case 6:
		    			    screen = 401;
		    			    break;
		    			case 7:
		    			    screen = 403;
		    			    break;
		    			case 8:
		    			    screen = 501;
		    			    break;
		    			case 9:
		    			    screen = 503;
		    			    break;
		    			case 10:
		    			    screen = 601;
		    			    break;
		    			case 11:
		    			    screen = 603;
		    			    break;
		    			case 12:
		    			    screen = 701;
		    			    break;
		    			case 13:
		    			    screen = 703;
		    			    break;
				    default:
					    break;
				    }
				}
			   }
			}
		}
	}
    // 绘制带描边的文本函数
    public final void drawOutlinedText(Graphics canvas, int x, int y, String text,
		    int outlineColor, int textColor, int anchor) {
	// 设置描边颜色和字体
	canvas.setColor(outlineColor);
	// This replaces whatever font the caller set, so the setFont calls before drawOutlinedText
	// have no effect on its output.
	canvas.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	// 绘制文本的描边
	canvas.drawString(text, x + 1, y, anchor);
	canvas.drawString(text, x - 1, y, anchor);
	canvas.drawString(text, x, y + 1, anchor);
	canvas.drawString(text, x, y - 1, anchor);
	canvas.drawString(text, x + 1, y + 1, anchor);
	canvas.drawString(text, x - 1, y - 1, anchor);
	canvas.drawString(text, x + 1, y - 1, anchor);
	canvas.drawString(text, x - 1, y + 1, anchor);
	// 设置文本主要颜色并绘制文本
	canvas.setColor(textColor);
	// The eight copies in the outline colour, each one pixel off in a different direction, form a
	// border; this last draw in the text colour covers their middle.
	canvas.drawString(text, x, y, anchor);
    }
    // 游戏中被切到后台时打开暂停菜单
    protected final void hideNotify() {
	// Called by the platform when the canvas leaves the display. A running stage or boss screen
	// switches to the pause menu, 12; every other screen keeps its state.
	switch (screen) {
	case 3:
	case 6:
	case 201:
	case 203:
	case 301:
	case 303:
	case 401:
	case 403:
	case 501:
	case 503:
	case 601:
	case 603:
	case 701:
	case 703:
	    screen = 12;
	    break;
	default:
	    break;
	}
    }
/**
 * Runs after each normal-stage frame. Running out of time or lives is tested first: it sends the
 * chapter's stage-loss screen and puts time back to 60 and lives to 5. Only otherwise does
 * clearing every enemy send screen 1, the boss intro, with needReset and freshStart set so the
 * boss starts with a fresh layout and counts. A last target falling on the frame the clock reaches
 * 0 therefore counts as a loss.
 */
private void checkStageEnd() {
    if(timeLeft <= 0 || lives <= 0) {
	switch (screen) {
	case 3:
	    screen =7;
	    break;
	    case 201:
	    screen = 207;
	    break;
	    case 301:
	    screen = 307;
	    break;
	    case 401:
	    screen = 407;
	    break;
	    case 501:
	    screen = 507;
	    break;
	    case 601:
	    screen = 607;
	    break;
	    case 701:
	    screen = 707;
	    break;
	    default:
	    break;
	}
	timeLeft = 60;
	lives = 5;   
    }else if(enemyCount <= 0) {
		    needReset = true;
		    freshStart = true;
		    screen = 1;
    }
}
    // 检查头目关卡是否失败
private void checkBossStageEnd() {
	// Boss screens only check for failure here; winning is handled at the end of the drop
	// animation in drawBoss.
	if (timeLeft <= 0 || lives <= 0) {
	    // Each boss screen c03 goes to its loss screen c06; chapter one goes from 6 to 20.
	    switch (screen) {
	    case 6:
		    screen = 20;
		    break;
	    case 203:
		    screen = 206;
		    break;
	    case 303:
		    screen = 306;
		    break;
	    case 403:
		    screen = 406;
		    break;
	    case 503:
		    screen = 506;
		    break;
	    case 603:
		    screen = 606;
		    break;
	    case 703:
		    screen = 706;
		    break;
	    default:
		    break;
	    }
	    // With freshStart set, the next initStageLayout loads full starting counts again.
	    timeLeft = 60;
	    lives = 5;  
	    freshStart = true;
	}
    }
	/**
	 * Reads the canvas size, creates the boss board and three actor boards along with pickedSlots
	 * and hitFlags, and loads the four images needed before the loading screens run. Any exception
	 * passes to the constructor, which prints it.
	 */
	private void init() throws Exception {
		width = this.getWidth();
		height = this.getHeight();
		centerX = this.getWidth() / 2;
	actorCount = 3;
	pickedSlots = new int[actorCount];
	hitFlags = new int[actorCount][2];
	boss = new Board();
	actors = new Board[actorCount];
	for (int i = 0; i < actorCount; i++) {
	    actors[i]= new Board();
	}
	images[26]=Image.createImage("/26.png");
	images[29]=Image.createImage("/29.png");
	images[33]=Image.createImage("/33.png");
	images[37]=Image.createImage("/37.png");
    } 
    /**
     * Key handling lives in InputHandler; this canvas only passes the key code on.
     */
    protected final void keyPressed(int keyCode) {
	input.handleKey(keyCode);
    }

    /**
     * Key releases go to InputHandler.resetCounter.
     */
    protected final void keyReleased(int keyCode) {
	input.resetCounter(keyCode);
    }
    /**
     * Restores per-stage values before a new attempt: lives 5, time 60, tomatoes 40, step and slot
     * counters 0, boss state 0, idle actor states and cleared animation steps. stageFlags column 0
     * is cleared from row 1 up while row 0 is kept, so the level select marker -1 survives. Hole
     * grids are not rebuilt here; initStageLayout does that.
     */
    final void resetStage() {
	    lives=5;
	    timeLeft=60;
	    tomatoes=40;
	    midlet.stepCount=0;
	    slotIndex=0;
	    bossHits=0;
	    boss.state=0;
	    // A boss stage can end before updateBoss zeroes pressCount; its presses must not count in the next one.
	    input.pressCount=0;
	    // Each actor's state sits at its own index in states, matching the indexes used by
	    // updateActors.
	    for (int i = 0; i < actorCount; i++) {
		    actors[i].states[i] = 0;
	    }
	    for (int i = 1; i < stageFlags.length; i++) {
		    stageFlags[i][0] = 0;
	    }
	    // animFrames.length is 3, so this clears actorTicks 0 to 2, one slot per actor.
	    for (int i = 0; i < animFrames.length; i++) {
		    actorTicks[i]=0;
	    }
	}     
	/**
	 * Dispatches on screen once per paint. Most cases draw and update in a fixed order and may
	 * change screen, and the new screen takes effect on the next paint. Cases also set flags, such
	 * as needReset and the pending text flags, that the next screen relies on.
	 */
	protected final void paint(Graphics canvas) {
		switch(screen) { 
		// First loading screen: paint 1 shows the logo, paints 2 to 4 load the images 1 to 15 that
		// are still null, and after paint 4 the screen moves to 99. The null check loads each
		// image only once across those paints.
		case 0:frameCount++;
		    canvas.setColor(0xffffff);
		    canvas.fillRect(0,0,width,height);
		    canvas.drawImage(images[26], 10, 51, 0);
		    if(frameCount>1)
			try {
			    for( int i = 1; i < 16; i++) { 
				    if (i !=26&&i !=29&&i !=33) {
				    	if (images[i] == null) {
						    	images[i] = Image.createImage("/"+i+".png");
					    }
				    }
			    }
			} catch(Exception e) {
			    e.printStackTrace();
			}
		    if(frameCount>3) {
			frameCount=0; 
			screen = 99;
		    }
		    break;
		// Boss intro: draws the marked normal stage's background (row 0 has no case here), a
		// banner and a label. On the 21st paint it moves on: to 18, the pre-boss talk, for chapter
		// one, and straight to the boss screen c03 for the other chapters.
		case 1:frameCount++;
		for (int i = 0; i < stageFlags.length; i++) {
		    if (stageFlags[i][0] == 1) { 
			// 根据当前关卡绘制背景
			switch (i) {
			case 2:
			    for (int m = 0; m < (height / images[1].getHeight()); m++) {
				    for (int n = 0; n < (width / images[1].getWidth()); n++) {
					drawImageClipped(canvas, m * images[1].getWidth() + 1, n * images[1].getHeight(), images[2], 0,0, images[1].getWidth(),images[1].getHeight());
				    }
			    }
			    break;
			case 4:
				for (int k = 0; k < (height / images[3].getHeight()); k++) {
				    for (int l = 0; l < (width / images[3].getWidth()); l++) {
					    canvas.drawImage(images[3], k * images[3].getWidth() + 1, l * images[3].getHeight(), Graphics.TOP | Graphics.LEFT);
				    }
				}
				break;
			case 6:
			    for (int k = 0; k < (height / images[4].getHeight()); k++) {
				    for (int l = 0; l < (width / images[4].getWidth()); l++) {
					    canvas.drawImage(images[4], k * images[4].getWidth() +1, l * images[4].getHeight(), Graphics.TOP | Graphics.LEFT);
				    }
			    }
			    break;
			case 8:
			    for (int k = 0; k < (height / images[4].getHeight()); k++) {
				    for (int l = 0; l < (width / images[4].getWidth()); l++) { 
					    canvas.drawImage(images[6], k * images[4].getWidth() +1, l * images[4].getHeight(), Graphics.TOP | Graphics.LEFT);
				    }
			    }
			    break;
			case 10:
			    for (int k = 0; k < (height / images[7].getHeight()); k++) {
				    for (int l = 0; l < (width / images[7].getWidth()); l++) { 
					    canvas.drawImage(images[7], k * images[7].getWidth() +1, l * images[7].getHeight(), Graphics.TOP | Graphics.LEFT);
				    }
			    }
			    break;
			case 12:
				for (int k = 0; k < (height / images[9].getHeight()); k++) {
				    for (int l = 0; l < (width / images[9].getWidth()); l++) { 
					    canvas.drawImage(images[9], k * images[9].getWidth() +1, l * images[9].getHeight(), Graphics.TOP | Graphics.LEFT);
				    }
				}
			    break;
			default:
			    break;
			}
		    }
		}
		// 绘制选项和文字
		canvas.drawImage(images[37],54,79,Graphics.TOP | Graphics.LEFT);
		canvas.setFont(font);
		canvas.drawString("\u5173\u672b\u6218",67,85,0);
		if(frameCount>20) {
		frameCount=0; 
		for (int i = 0; i < stageFlags.length; i++) {
		    if (stageFlags[i][0] == 1) { 
			switch (i) {
			case 0:
			    screen = 18;
			break;
			case 2:
			    screen = 203;
			break;
			case 4:
			    screen = 303;
			    break;
			case 6:
			    screen = 403;
			    break;
			case 8:
			    screen = 503;
			    break;
			case 10:
			    screen = 603;
			    break;
			case 12:
			    screen = 703;
			    break;
			default:
			    break;
			}
		    }
		}
		}
		break;
		// Adventure menu. On every paint it drops the two logo images, clears the boss win marks
		// in stageFlags column 1 from row 1 up, resets the stage, clears text state and sets
		// unlockedLevel to 0. Saved progress comes back only through loadGame.
		case 2:images[26] = null;
		images[29] = null; 
			 for (int i = 1; i < stageFlags.length; i++) {
			stageFlags[i][1]=0;
			}
	        needReset = true;
		    resetStage();
                    lineTotal=0;
		    dialogPending= true;
		    secondDialogPending= true;
		    drawAdventureMenu(canvas);
		    unlockedLevel=0; 
		    // Counts one game over per return from play; wasInGame is set by the stage, boss and
		    // level select screens and cleared here.
		    if (wasInGame) { 
			gameOverCount++;
			wasInGame = false;
		    }
		break;
		case 3:
		case 201:
		case 301:
		case 401:
		case 501:
		case 601:
		// Normal-stage frame. needReset makes the layout build once per entry, and text state is
		// cleared every frame so a loss talk that follows wraps its text fresh. The order is
		// background, actors, HUD (which also ticks the clock), lives bar, and then checkStageEnd,
		// which may change screen for the next paint.
		case 701: wasInGame = true;
		    if (needReset) { 
			initStageLayout();
			needReset=false;
		    }
		    dialogPending= true;
		    secondDialogPending= true;
        	    lineTotal=0;
		    pageIndex=0;
		    markStageSelected();
		    clearScreen(canvas);
		    drawBackground(canvas);
		    updateActors(canvas);
		    drawHud(canvas);
		    drawLivesBar(canvas);
		    checkStageEnd();
		break;
		case 4:clearScreen(canvas);
		    drawOpeningStory(canvas);
	        break;
		// Level select: on every paint it resets the stage, puts -1 in row 0 and clears text and
		// story state. drawLevelSelect then loads the cursor stage's counts and saves.
		case 5:clearScreen(canvas);
		    resetStage();
		    markStageSelected();
		    lineTotal=0;
		    dialogPending= true;
		    secondDialogPending= true;
	            storyPending=true;
		    drawLevelSelect(canvas);
		    menuSelection=0;
		    wasInGame = true;
		break;
		case 6:
		case 203:
		case 303:
		case 403:
		case 503:
		case 603:
		// Boss frame, with the same setup as a normal stage. drawHud runs before updateBoss, so
		// the clock ticks before this frame's boss step, and checkBossStageEnd runs last.
		case 703: wasInGame = true;
		    if (needReset) { 
			initStageLayout();
			needReset=false;
		    }
		    lineTotal=0;
		    dialogPending= true;
		    secondDialogPending= true;
		    markStageSelected();
		    clearScreen(canvas);
		    drawBackground(canvas);
		    drawHud(canvas);
		    updateBoss(canvas);
		    drawLivesBar(canvas);
		    checkBossStageEnd();
		    menuSelection=0;
		break;
		case 7:
		case 207:
		case 307:
		case 407:
		case 507:
		case 607:
		// Stage-loss talk: sets needReset, and sets stageIndex to the failed stage's chapter so
		// the level select cursor returns there; row 2k of stageFlags gives stageIndex k.
		case 707: needReset = true;
		    canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    for (int i = 0; i < stageFlags.length; i++) {
			if (stageFlags[i][0] == 1) { 
				     switch (i) {
				     case 0:
					 stageIndex=0; 
				    break;
				    case 2:
					stageIndex=1; 
				    break;
				    case 4:
					stageIndex=2;
					 break;
				    case 6:
					 stageIndex=3; 
					 break;
				    case 8:
					 stageIndex=4; 
					 break;
				    case 10:
					 stageIndex=5; 
					 break;
					case 12:
					 stageIndex=6; 
					 break;
				    default:
				    break;
				    }
			    }
			}
		break;
		// saveGame runs on each of the four paints advanceToStage needs before it changes screen.
		case 10:saveGame();
		    advanceToStage(canvas);
		break;
		// Loads the save, then routes to the marked stage as advanceToStage does, but with no
		// wait. With no saved record, loadGame sets screen 2 and loads nothing, so unless a row is
		// still marked from earlier play, screen stays 2.
		case 11:loadGame();
        	canvas.drawString(lives+"",20,20,0);
        	System.out.println("nnnn"+lives);
		for (int i = 0; i < stageFlags.length; i++) {
		    if (stageFlags[0][0]==-1) {
			screen = 5;
		    }else if (stageFlags[i][0] == 1) {
			switch (i) {
			case 0:
			    screen = 3;
			    break;
			case 1:
			    screen = 6;
			    break;
			case 2:
			    screen = 201;
			    break;
			case 3:
			    screen = 203;
			    break;
			case 4:
			    screen = 301;
			    break;
			case 5:
			    screen = 303;
			    break;
			case 6:
			    screen = 401;
			    break;
			case 7:
			    screen = 403;
			    break;
			case 8:
			    screen = 501;
			    break;
			case 9:
			    screen = 503;
			    break;
			case 10:
			    screen = 601;
			    break;
			case 11:
			    screen = 603;
			    break;
			case 12:
			    screen = 701;
			    break;
			case 13:
			    screen = 703;
			    break;
			default:
			    break;
			}
		    }
		}
		break;
		// Pause menu. Setting both pending flags and clearing lineTotal lets any dialogue shown
		// after resuming wrap its line again.
		case 12:dialogPending = true;
		    secondDialogPending = true;
		    lineTotal=0;
		    drawPauseMenu(canvas);
		break;
		case 13:drawStats(canvas);
		break;
		case 14:drawManual(canvas);
		break;
		case 15: drawCollectionBook(canvas);
		break;
		// Exit: asks the MIDlet to end.
		case 16:midlet.notifyDestroyed();
		break;
		case 17:canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
			break;
		case 18: 
		case 204:
		case 304:
		case 404:
		case 504:
		case 604:
		// Pre-boss talk. Every paint resets lives, time, step, slot and boss counters and sets
		// needReset, so the boss stage that follows builds its layout fresh.
		case 704:needReset = true;
                lives=5;
		    timeLeft=60;
		    midlet.stepCount=0;
		    slotIndex=0;
		    bossHits=0;
		    boss.state=0;
		    canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    drawBackground(canvas);
		    drawDialog(canvas);
        	 break;
		// Chapter one win talk: marks boss row 1 as won in column 1, fills two collection cells
		// and raises unlockedLevel to at least 1. The check keeps any higher level already
		// reached.
		case 19:canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    stageFlags[1][1] = 1;
		    collected[0][0] = true;
		    collected[0][3] = true;
		    needReset = true;
		    
                if 	(unlockedLevel<=1) { 
		    unlockedLevel=1;
            	    }
		break;
		// Boss-loss talk. Boss rows are odd, and row 2k+1 gives stageIndex k, so the cursor
		// returns to the chapter.
		case 20:
		case 206:
		case 306:
		case 406:
		case 506:
		case 606:
		case 706: canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    needReset = true;
		    for (int i = 0; i < stageFlags.length; i++) {
			if (stageFlags[i][0] == 1) { 
			        switch (i) {
					case 1:
					     stageIndex = 0;
				    break;
				    case 3:
					stageIndex = 1;
					 break;
				    case 5:
					stageIndex = 2;
					 break;
				    case 7:
					stageIndex = 3;
					 break;
				    case 9:
					stageIndex = 4;
					 break;
				    case 11:
					stageIndex = 5;
					 break;
				    case 13:
					stageIndex = 6;
					 break;
				    default:
				    break;
			        }
			    }
			}
		    break;
		// Second loading screen: same timing as screen 0, loading images 16 to 36, then on to the
		// adventure menu, screen 2.
		case 99: canvas.setColor(0xffffff);
		    canvas.fillRect(0,0,width,height);
		    frameCount++;
		    canvas.drawImage(images[29], 0, 5, 0);
		    if(frameCount>1)
			try {
			    for( int i = 16; i < 37; i++) { 
				    if (i !=26&&i !=29&&i !=33) {
				    	if (images[i] == null) {
						    	images[i] = Image.createImage("/"+i+".png");
					    }
				    }
			    }
			} catch(Exception e) {
			    e.printStackTrace();
			}
			if(frameCount>3) {
			frameCount=0; 
			screen = 2;
		    } 
		break;
		case 111:drawEnding(canvas); 
		break;
		// Wins for chapters two to seven follow screen 19: mark the boss row in column 1, fill
		// collection cells, point the cursor at the chapter, and raise unlockedLevel to that
		// chapter's level. Screen 705 leaves unlockedLevel as it is.
		case 205:canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    stageFlags[3][1] = 1;
		    collected[0][1] = true;
		    collected[0][4] = true;
		    needReset = true;
		    stageIndex=1; 
		    if (unlockedLevel<=2 ) { 
			unlockedLevel=2;
		    }
		break;
		case 305:canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    stageFlags[5][1] = 1;
		    collected[0][2] = true;
		    collected[1][0] = true;
		    needReset = true;
		    stageIndex=2;
                if (unlockedLevel<=3) { 
				unlockedLevel=3;
	        }
		break;
		case 405:canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    stageFlags[7][1] = 1;
		    collected[1][1] = true;
		    needReset = true;
		    stageIndex=3;
		    if (unlockedLevel<=4 ) { 
		      unlockedLevel=4;
		    }
		break;
		case 505:canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    stageFlags[9][1] = 1;
		    collected[1][2] = true;
		    needReset = true;
		    stageIndex=4;
		if (unlockedLevel<=5) { 
	        	unlockedLevel=5;
	         }
		break;
		case 605:canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    stageFlags[11][1] = 1;
		    collected[1][3] = true;
		    needReset = true;
		    stageIndex=5;
		    if (unlockedLevel<=6) { 
			unlockedLevel=6;
		    }
		break;
		case 705:canvas.setColor(61, 167, 61);
		    canvas.fillRect(0, 0, width, height);
		    // 绘制背景
		    drawBackground(canvas);
		    drawDialog(canvas);
		    stageFlags[13][1] = 1;
		    collected[1][4] = true;
		    needReset = true;
		    stageIndex=6;
		break;
		case 708:drawSaveWarning(canvas);
		break;
		default:break;
		}
	}
	/**
	 * Tries to bring actor 0 up in a random hole. It appears only if that hole is free in all
	 * three actors' grids, so two actors never share a hole even though each keeps its own grid
	 * copy. If the hole is taken, states[0] stays 0 and another try happens on a later idle frame.
	 */
	final void spawnActor0() {
	    // Picks a hole from 0 to 8.
	    pickedSlots[0] = Math.abs(random.nextInt()) % 9;
	    if (actors[0].grid[pickedSlots[0]][2] == 0&& 
		    actors[1].grid[pickedSlots[0]][2] == 0&& 
		    actors[2].grid[pickedSlots[0]][2] == 0) {
		// Each test draws two new random numbers, one for the lower bound and one for the upper,
		// so a branch is taken only when two separate draws fall on the right sides. The first
		// lower test holds for every value but one, giving row 0 about a 36 in 100 chance; each
		// later row needs both of its draws to fit. If no branch matches, rowIndex keeps its value
		// from the previous spawn.
		if (Math.abs(random.nextInt()) % 100 >= 0&& 
			Math.abs(random.nextInt()) % 100 <= 35) {
		    actors[0].rowIndex=0;
		} else if (Math.abs(random.nextInt()) % 100 >= 36&& 
			Math.abs(random.nextInt()) % 100 <= 45) {
		    actors[0].rowIndex=1;
		} else if (Math.abs(random.nextInt()) % 100 >= 46&& 
			Math.abs(random.nextInt()) % 100 <= 50) {
		    actors[0].rowIndex=2;
		} else if (Math.abs(random.nextInt()) % 100 >= 51&& 
			Math.abs(random.nextInt()) % 100 <= 68) {
		    actors[0].rowIndex=3;
		} else if (Math.abs(random.nextInt()) % 100 >= 69&& 
			Math.abs(random.nextInt()) % 100 <= 74) {
		    actors[0].rowIndex=4;
		} else if (Math.abs(random.nextInt()) % 100 >= 75&& 
			Math.abs(random.nextInt()) % 100 <= 78) {
		    actors[0].rowIndex=5;
		} else if (Math.abs(random.nextInt()) % 100 >= 79&& 
			Math.abs(random.nextInt()) % 100 <= 84) {
		    // In the 79 to 84 band, the time item (row 6) appears only when fewer than 45 seconds
		    // remain; otherwise row 7 is used.
		    if (timeLeft<45) {
		    actors[0].rowIndex=6;
		}else {
		    actors[0].rowIndex=7;
		}
		} else if (Math.abs(random.nextInt()) % 100 >= 85&& 
			Math.abs(random.nextInt()) % 100 <= 89) {
		    actors[0].rowIndex=7;
		} else if (Math.abs(random.nextInt()) % 100 >= 90&& 
			Math.abs(random.nextInt()) % 100 <= 95) {
		    actors[0].rowIndex=8;
		} else if (Math.abs(random.nextInt()) % 100 >= 96&& 
			Math.abs(random.nextInt()) % 100 <= 100) {
		    actors[0].rowIndex=9;
		}
		// Outside screen 701, rows 1 and 2 are placed only while neither other actor has rowIndex
		// 2. Otherwise the actor stays idle (state 0) this time. Screen 701 has no such limit.
		if (screen !=701) {
		    if (actors[0].rowIndex==1||actors[0].rowIndex==2) {
			if (actors[1].rowIndex!=2&&actors[2].rowIndex!=2) {
			    // x and y take the hole's position. Drawing subtracts the frame height from y,
			    // so y is the bottom edge of the sprite.
			    actors[0].x = actors[0].grid[pickedSlots[0]][0];
			    actors[0].y=actors[0].grid[pickedSlots[0]][1];
			    actors[0].grid[pickedSlots[0]][2]=1;
			    actors[0].states[0]=1;
			}else {
			    actors[0].states[0]=0;
			}
		    }else {
			actors[0].x = actors[0].grid[pickedSlots[0]][0];
			actors[0].y=actors[0].grid[pickedSlots[0]][1];
			actors[0].grid[pickedSlots[0]][2]=1;
			actors[0].states[0]=1;
		    }
		}else {
		    actors[0].x = actors[0].grid[pickedSlots[0]][0];
		    actors[0].y=actors[0].grid[pickedSlots[0]][1];
		    actors[0].grid[pickedSlots[0]][2]=1;
		    actors[0].states[0]=1;
		}
	    }else {
		    // The hole is taken in some actor's grid, so this actor stays idle and tries again
		    // later.
		    actors[0].states[0]=0;
	    }
	}

	/**
	 * Same as spawnActor0 for actor 1: the hole must be free in all three grids, the row is drawn
	 * the same way, and the same limit on rows 1 and 2 applies.
	 */
	final void spawnActor1() {
	    pickedSlots[1] = Math.abs(random.nextInt()) % 9;
	    if (actors[0].grid[pickedSlots[1]][2] == 0&& 
		    actors[1].grid[pickedSlots[1]][2] == 0&& 
		    actors[2].grid[pickedSlots[1]][2] == 0) {
		if (Math.abs(random.nextInt()) % 100 >= 0&& 
			Math.abs(random.nextInt()) % 100 <= 35) {
		    actors[1].rowIndex=0;
		} else if (Math.abs(random.nextInt()) % 100 >= 36&& 
			Math.abs(random.nextInt()) % 100 <= 45) {
		    actors[1].rowIndex=1;
		} else if (Math.abs(random.nextInt()) % 100 >= 46&& 
			Math.abs(random.nextInt()) % 100 <= 50) {
		    actors[1].rowIndex=2;
		} else if (Math.abs(random.nextInt()) % 100 >= 51&& 
			Math.abs(random.nextInt()) % 100 <= 68) {
		    actors[1].rowIndex=3;
		} else if (Math.abs(random.nextInt()) % 100 >= 69&& 
			Math.abs(random.nextInt()) % 100 <= 74) {
		    actors[1].rowIndex=4;
		} else if (Math.abs(random.nextInt()) % 100 >= 75&& 
			Math.abs(random.nextInt()) % 100 <= 78) {
		    actors[1].rowIndex=5;
		} else if (Math.abs(random.nextInt()) % 100 >= 79&& 
			Math.abs(random.nextInt()) % 100 <= 84) {
		    if (timeLeft<45) {
		    actors[1].rowIndex=6;
		}else {
		    actors[1].rowIndex=7;
		}
		} else if (Math.abs(random.nextInt()) % 100 >= 85&& 
			Math.abs(random.nextInt()) % 100 <= 89) {
		    actors[1].rowIndex=7;
		} else if (Math.abs(random.nextInt()) % 100 >= 90&& 
			Math.abs(random.nextInt()) % 100 <= 95) {
		    actors[1].rowIndex=8;
		} else if (Math.abs(random.nextInt()) % 100 >= 96&& 
			Math.abs(random.nextInt()) % 100 <= 100) {
		    actors[1].rowIndex=9;
		}
		if (screen !=701) {
		    if (actors[1].rowIndex==1||actors[1].rowIndex==2) {
			if (actors[0].rowIndex!=2&&actors[2].rowIndex!=2) {
			    actors[1].x = actors[1].grid[pickedSlots[1]][0];
			    actors[1].y=actors[1].grid[pickedSlots[1]][1];
			    actors[1].grid[pickedSlots[1]][2]=1;
			    actors[1].states[1]=1;
			}else {
			    actors[1].states[1]=0;
			}
		    }else {
			actors[1].x = actors[1].grid[pickedSlots[1]][0];
			actors[1].y=actors[1].grid[pickedSlots[1]][1];
			actors[1].grid[pickedSlots[1]][2]=1;
			actors[1].states[1]=1;
		    }
		}else {
		    actors[1].x = actors[1].grid[pickedSlots[1]][0];
		    actors[1].y=actors[1].grid[pickedSlots[1]][1];
		    actors[1].grid[pickedSlots[1]][2]=1;
		    actors[1].states[1]=1;
		}
	    }else {
		    actors[1].states[1]=0;
	    }
	}
	/**
	 * Same as spawnActor0 for actor 2, checking actors 0 and 1 for row 2.
	 */
	final void spawnActor2() {
	    pickedSlots[2] = Math.abs(random.nextInt()) % 9;
	    if (actors[0].grid[pickedSlots[2]][2] == 0&& 
		    actors[1].grid[pickedSlots[2]][2] == 0&& 
		    actors[2].grid[pickedSlots[2]][2] == 0) {
		if (Math.abs(random.nextInt()) % 100 >= 0&& 
			Math.abs(random.nextInt()) % 100 <= 35) {
		    actors[2].rowIndex=0;
		} else if (Math.abs(random.nextInt()) % 100 >= 36&& 
			Math.abs(random.nextInt()) % 100 <= 45) {
		    actors[2].rowIndex=1;
		} else if (Math.abs(random.nextInt()) % 100 >= 46&& 
			Math.abs(random.nextInt()) % 100 <= 50) {
		    actors[2].rowIndex=2;
		} else if (Math.abs(random.nextInt()) % 100 >= 51&& 
			Math.abs(random.nextInt()) % 100 <= 68) {
		    actors[2].rowIndex=3;
		} else if (Math.abs(random.nextInt()) % 100 >= 69&& 
			Math.abs(random.nextInt()) % 100 <= 74) {
		    actors[2].rowIndex=4;
		} else if (Math.abs(random.nextInt()) % 100 >= 75&& 
			Math.abs(random.nextInt()) % 100 <= 78) {
		    actors[2].rowIndex=5;
		} else if (Math.abs(random.nextInt()) % 100 >= 79&& 
			Math.abs(random.nextInt()) % 100 <= 84) {
		    if (timeLeft<45) {
		    actors[2].rowIndex=6;
		}else {
		    actors[2].rowIndex=7;
		}
		} else if (Math.abs(random.nextInt()) % 100 >= 85&& 
			Math.abs(random.nextInt()) % 100 <= 89) {
		    actors[2].rowIndex=7;
		} else if (Math.abs(random.nextInt()) % 100 >= 90&& 
			Math.abs(random.nextInt()) % 100 <= 95) {
		    actors[2].rowIndex=8;
		} else if (Math.abs(random.nextInt()) % 100 >= 96&& 
			Math.abs(random.nextInt()) % 100 <= 100) {
		    actors[2].rowIndex=9;
		}
		if (screen !=701) {
		    if (actors[2].rowIndex==1||actors[2].rowIndex==2) {
			if (actors[0].rowIndex!=2&&actors[1].rowIndex!=2) {
			    actors[2].x = actors[2].grid[pickedSlots[2]][0];
			    actors[2].y=actors[2].grid[pickedSlots[2]][1];
			    actors[2].grid[pickedSlots[2]][2]=1;
			    actors[2].states[2]=1;
			}else {
			    actors[2].states[2]=0;
			}
		    }else {
			actors[2].x = actors[2].grid[pickedSlots[2]][0];
			actors[2].y=actors[2].grid[pickedSlots[2]][1];
			actors[2].grid[pickedSlots[2]][2]=1;
			actors[2].states[2]=1;
		    }
		}else {
		    actors[2].x = actors[2].grid[pickedSlots[2]][0];
		    actors[2].y=actors[2].grid[pickedSlots[2]][1];
		    actors[2].grid[pickedSlots[2]][2]=1;
		    actors[2].states[2]=1;
		}
	    }else {
		    actors[2].states[2]=0;
	    }
	}
    // 选择攻击槽位
    private void chooseAttackSlot() {
	// Starts a boss slot: picks a random hole, stores it as slot slotIndex of the round, clears
	// every slot's hit mark, moves the boss there and sets state 1 so drawBoss shows it. The same
	// hole can come up more than once in a round.
	attackSlot = Math.abs(random.nextInt()) % 9;
	attackSlots[slotIndex][0]=attackSlot;
	for (int i = 0; i < attackSlots.length; i++) {
	    attackSlots[i][1]=0;
	}
	boss.x = boss.grid[attackSlot][0];
	boss.y = boss.grid[attackSlot][1];
	// boss.rowIndex is drawn at random here but is not read by the drawing in drawBoss.
	boss.rowIndex = Math.abs(random.nextInt()) % 9;
	boss.state = 1;
    }
 // 加载文本资源并换行
    final void loadText(int fileNumber, int maxWidth) {
	// Reads resource "/N.bin", decodes it as UTF-8 and wraps it into lines[] with wrapFileText. A
	// missing resource does nothing; any other failure is printed.
	try {
	    InputStream inputStream = getClass().getResourceAsStream("/"+fileNumber+".bin");
	    if(inputStream != null) {
		wrapFileText(decodeUtf8(readStream(inputStream)),maxWidth);
		inputStream.close();
	    }
	} catch (Exception exception) {
	    exception.printStackTrace();
	}
    }
    /**
     * Reads the whole stream into a new array. The buffer starts one byte larger than available(),
     * so a read of every advertised byte still leaves room and the next read can return -1. When
     * the buffer fills exactly, it grows by 1024 before the next read, so read is never called
     * with zero length. Example: available 100 gives a 101-byte buffer; 100 bytes are read, then
     * -1, and a 100-byte copy is returned.
     */
    public final byte[] readStream(InputStream stream) throws IOException {
	byte[] buffer = new byte[stream.available() + 1];
	int total = 0;
	int read;
	while ((read=stream.read(buffer, total, buffer.length - total)) != -1) {
	    if ((total += read) == buffer.length) {
		byte[] grown = new byte[buffer.length + 1024];
		System.arraycopy(buffer, 0, grown, 0, total);
		buffer = grown;
	    }
	}
	byte[] result = new byte[total];
	System.arraycopy(buffer, 0, result, 0, total);
	System.gc();
	return result;
    }
 // 游戏数据读取
    public final void loadGame() {
	// Reads the record written by saveGame straight into the live fields, in the same order. An
	// empty store sends screen to 2 and returns with nothing loaded. If the record ends early, the
	// fields read so far keep their new values and the rest keep their old ones, because the
	// IOException is swallowed.
	RecordStore recordStore = null;
	byte[] byteArray = null;
	ByteArrayInputStream byteStream = null;
	DataInputStream dataStream = null;
	try {
	    // 尝试打开或创建RecordStore
	    recordStore = RecordStore.openRecordStore("mice", true);
	    // 检查是否有存档记录
	    if (recordStore.getNumRecords() == 0) {//存档为空
		// The store was opened with create set to true, so a first run ends up here with an empty
		// store rather than an exception.
		screen = 2;
	    } else {// 如果有存档，读取存档数据
		byteArray = recordStore.getRecord(1);// 获取第一个存档记录
	    }
	} catch (RecordStoreException e) {
	} finally {
	    if (recordStore != null) {
		try {
		    recordStore.closeRecordStore();// 关闭RecordStore
		} catch (RecordStoreNotOpenException e){
		} catch (RecordStoreException e) {
		}
	    }
	}
	if(byteArray==null) {
	    return;
	}
	try {
	    // 创建字节数组输入流和数据输入流
	    byteStream = new ByteArrayInputStream(byteArray);
	    // Fields must be read in exactly saveGame's write order; a change to one method needs the
	    // same change in the other.
	    dataStream = new DataInputStream(byteStream);
	    // 按照保存时的顺序读取数据
	    brickCount = dataStream.readInt();
	    enemyCount = dataStream.readInt();
	    lives = dataStream.readInt();
	    memoryCardCount = dataStream.readInt();
	    timeLeft = dataStream.readInt();
	    tomatoes = dataStream.readInt();
	    bossHits = dataStream.readInt();

	    // 载入关卡状态
	    for (int i = 0; i < stageFlags.length; i++) {
		// Two columns per row, the width of stageFlags, read row by row as saveGame wrote them.
		for (int j = 0; j < 2; j++) {
		    stageFlags[i][j] = dataStream.readInt();
		}
	    }
	    for (int i = 0; i < collected.length; i++) {
		for (int j = 0; j < collected[0].length; j++) {
		    collected[i][j] = dataStream.readBoolean();
		}
	    }
	    // The level comes last, after the 20 collection booleans.
	    unlockedLevel = dataStream.readInt();
	} catch (IOException e) {
	} finally {
	    // 关闭输入流
	    if (dataStream != null) {
		try {
		    dataStream.close();
		} catch (IOException e) {
		}
	    }
	    if (byteStream != null) {
		try {
		    byteStream.close();
		} catch (IOException e) {
		}
	    }
	}
    }
    /**
     * Each actor i runs its own state in actors[i].states[i]. State 0 is idle and tries to spawn,
     * 1 rises, 2 stays visible, 3 plays the hit animation and resolves the hit, 4 falls after
     * being beaten, and 5 sinks back after being missed.
     */
    private void updateActors(Graphics canvas) {
	switch(actors[0].states[0]) {
        case 0:waitCounters[0] = 0;
        	// Actor 0 tries to spawn only when the random value is even, about half its idle
        	// frames; actors 1 and 2 try on every idle frame.
        	if (Math.abs(random.nextInt()) % 100 %2==0) {
		    spawnActor0();
		}
        break;
        case 1:riseActor0(canvas);
        break;
        // A visible target sinks (state 5) after waitFrames frames. Example: waitFrames 16 on
        // screen 3 keeps it up for 16 frames. The counter is compared with ==, and it is reset on
        // entering state 0 and when a tougher target comes back to this state.
        case 2:waitCounters[0]++;
		if(waitCounters[0]==waitFrames) {
		    hitFlags[0][1]=0;
		    actors[0].states[0]=5;
		}
		drawActor0(canvas);
        break;
        // The hit animation runs until animFrames exceeds hitFrames, which is hitFrames +
        // 1 frames. Example: hitFrames 10 on screen 3 gives 11 frames before the hit is
        // resolved.
        case 3:animFrames[0]++;
		// Actor 0 swings before resolving the hit, while actors 1 and 2 swing after; the same
		// frames are drawn either way.
		swingActor0(canvas);
		if (animFrames[0]>hitFrames) {
		    animFrames[0]=0;
        	   // Resolves the hit by sprite row. Row 6 adds 11 seconds, row 7 adds 11 tomatoes,
        	   // row 8 gives one brick and row 9 one memory card, and all four then fall. Rows 0
        	   // and 3 fall at once. Rows 1 and 4 fall once hitCounters reaches 2, and rows 2 and
        	   // 5 once it reaches 3; until then they go back to state 2 with a fresh wait. Each
        	   // row also fills its collection cell.
        	   if(actors[0].rowIndex==8) {
			    brickCount++;
			    actors[0].states[0]=4;
			    collected[3][3]=true;
			    hitCounters[0]=0;
		    } else if(actors[0].rowIndex==9) {
			    memoryCardCount++;
			    actors[0].states[0]=4;
			    collected[3][4]=true;
			    hitCounters[0]=0;
		    } else if (actors[0].rowIndex==6) {
			timeLeft+=11; 
			actors[0].states[0]=4;
			collected[3][1]=true;
                	hitCounters[0]=0;
		    } else if(actors[0].rowIndex==7) {
			tomatoes+=11; 
			actors[0].states[0]=4;
			collected[3][2]=true;
		    	hitCounters[0]=0;
		    } else if(actors[0].rowIndex==0) {
			actors[0].states[0]=4;
			collected[2][0]=true;
	      		hitCounters[0]=0;
		    } else if(actors[0].rowIndex==1) {
			collected[2][1]=true;
			// Example: hitCounters[0] at 1 sends the target back to state 2; at 2 it is reset and
			// the target falls.
			if (hitCounters[0]<2) {
			    actors[0].states[0]=2;
			    waitCounters[0] = 0;
			}else {
			    hitCounters[0]=0;
			    actors[0].states[0]=4;
			}
		    } else if(actors[0].rowIndex==2) {
			collected[2][2]=true; 
			if (hitCounters[0]<3) {
			    actors[0].states[0]=2;
			    waitCounters[0] = 0;
			}else {
			    hitCounters[0]=0;
			    actors[0].states[0]=4;
			}
            	    } else if(actors[0].rowIndex==3) {
			collected[2][3]=true; 
                    	actors[0].states[0]=4;
      			hitCounters[0]=0;
	            } else if(actors[0].rowIndex==4) {
			collected[2][4]=true;
			if (hitCounters[0]<2) {
			    actors[0].states[0]=2;
			    waitCounters[0] = 0;
			}else {
                    	    hitCounters[0]=0;
			    actors[0].states[0]=4;
			}
		    } else if(actors[0].rowIndex==5) {
			collected[3][0]=true;
			if (hitCounters[0]<3) {
			    actors[0].states[0]=2;
			    waitCounters[0] = 0;
			}else {
                    	    hitCounters[0]=0;
			    actors[0].states[0]=4;
			}
		    }
		}
        break;
        case 4:fallActor0(canvas);
        break;
        case 5: sinkActor0(canvas);
        break;
        default:break;
        }
	// Actor 1 runs the same state machine with states[1] and its own counters.
	switch(actors[1].states[1]) {
        case 0:waitCounters[1] = 0; 
        	spawnActor1();
        break;
        case 1:riseActor1(canvas);
        break;
        case 2:waitCounters[1]++;
		if(waitCounters[1]==waitFrames) {
		    hitFlags[1][1]=0;
		    actors[1].states[1]=5;
		}
		drawActor1(canvas); 
        break;
        case 3:animFrames[1]++;
		// Actor 1 resolves the hit first and swings afterwards in the same call.
		if (animFrames[1]>hitFrames) {
			animFrames[1]=0;
        	   if(actors[1].rowIndex==8) {
			    collected[3][3]=true; 
			    brickCount++;
			    actors[1].states[1]=4;
			    hitCounters[1]=0;
		    } else if(actors[1].rowIndex==9) {
			    collected[3][4]=true;
			    memoryCardCount++;
			    actors[1].states[1]=4;
			    hitCounters[1]=0;
		    } else if (actors[1].rowIndex==6) {
			collected[3][1]=true; 
			timeLeft+=11; 
			hitCounters[1]=0;
		    	actors[1].states[1]=4;
		    } else if(actors[1].rowIndex==7) {
			collected[3][2]=true; 
			tomatoes+=11; 
			actors[1].states[1]=4;
			hitCounters[1]=0;
		    } else if(actors[1].rowIndex==0) {
			collected[2][0]=true; 
			actors[1].states[1]=4;
                 	hitCounters[1]=0;
		    } else if(actors[1].rowIndex==1) {
			collected[2][1]=true;
	                if (hitCounters[1]<2) {
			    actors[1].states[1]=2;
			    waitCounters[1] = 0;
			}else {
			    hitCounters[1]=0;
			    actors[1].states[1]=4;
			}
		    } else if(actors[1].rowIndex==2) {
			collected[2][2]=true;
			if (hitCounters[1]<3) {
			    actors[1].states[1]=2;
			    waitCounters[1] = 0;
			}else {
			    hitCounters[1]=0;
			    actors[1].states[1]=4;
			}
		    } else if(actors[1].rowIndex==3) {
			collected[2][3]=true;
			actors[1].states[1]=4;
			hitCounters[1]=0;
		    } else if(actors[1].rowIndex==4) {
			collected[2][4]=true;
			if (hitCounters[1]<2) {
			    actors[1].states[1]=2;
			    waitCounters[1] = 0;
			}else {
                		hitCounters[1]=0;
			    actors[1].states[1]=4;
			}
		    } else if(actors[1].rowIndex==5) {
			collected[3][0]=true;
			if (hitCounters[1]<3) {
			    actors[1].states[1]=2;
			    waitCounters[1] = 0;
			}else {
			    hitCounters[1]=0;
			    actors[1].states[1]=4;
			}
		    }
		}
		swingActor1(canvas);
        break;
        case 4:fallActor1(canvas);
        break;
        case 5: sinkActor1(canvas);
        break;
        default:
		break;
        }
	// Actor 2 runs the same state machine with states[2] and its own counters.
	switch(actors[2].states[2]) {
        case 0:waitCounters[2] = 0;
        	spawnActor2();
        break;
        case 1:riseActor2(canvas);
        break;
        case 2:waitCounters[2]++;
		if(waitCounters[2]==waitFrames) {
		    hitFlags[2][1]=0;
		    actors[2].states[2]=5;
		}
		drawActor2(canvas);
        break;
        case 3:animFrames[2]++;
		if (animFrames[2]>hitFrames) {
			animFrames[2]=0;
        		   if(actors[2].rowIndex==8) {
				    collected[3][3]=true; 
				    brickCount++;
				    actors[2].states[2]=4;
				    hitCounters[2]=0;
			    } else if(actors[2].rowIndex==9) {
				    collected[3][4]=true;
				    memoryCardCount++;
				    actors[2].states[2]=4;
				    hitCounters[2]=0;
			    } else if (actors[2].rowIndex==6) {
				collected[3][1]=true; 
				timeLeft+=11;
				actors[2].states[2]=4;
				hitCounters[2]=0;
			    } else if(actors[2].rowIndex==7) {
				collected[3][2]=true; 
				tomatoes+=11;
				actors[2].states[2]=4;
				hitCounters[2]=0;
			    } else if(actors[2].rowIndex==0) {
				collected[2][0]=true;
				actors[2].states[2]=4;
				hitCounters[2]=0;
			    } else if(actors[2].rowIndex==1) { 
				collected[2][1]=true;
				if (hitCounters[2]<2) {
				    actors[2].states[2]=2;
				    waitCounters[2] = 0;
				}else {
				    hitCounters[2]=0;
				    actors[2].states[2]=4;
				}
			    } else if(actors[2].rowIndex==2) {
				collected[2][2]=true; 
				if (hitCounters[2]<3) {
				    actors[2].states[2]=2;
				    waitCounters[2] = 0;
				}else {
				    hitCounters[2]=0;
				    actors[2].states[2]=4;
				}
			    } else if(actors[2].rowIndex==3) {
				collected[2][3]=true; 
				actors[2].states[2]=4;
				hitCounters[2]=0;
			    } else if(actors[2].rowIndex==4) {
				collected[2][4]=true; 
				if (hitCounters[2]<2) {
				    actors[2].states[2]=2;
				    waitCounters[2] = 0;
				}else {
			    		hitCounters[2]=0;
				    actors[2].states[2]=4;
				}
			    } else if(actors[2].rowIndex==5) {
				collected[3][0]=true;
				if (hitCounters[2]<3) {
				    actors[2].states[2]=2;
				    waitCounters[2] = 0;
				}else {
				    hitCounters[2]=0;
				    actors[2].states[2]=4;
				}
			    }
			}
		swingActor2(canvas);
        break;
        case 4: fallActor2(canvas);
        break;
        case 5:sinkActor2(canvas);
        break;
        default:break;
        }
    }
    // 头目关卡的出现顺序和按键判定
    private void updateBoss(Graphics canvas) {
	    // Runs a boss round. States 0 and 1 alternate to show the boss at attackSlots.length
	    // random holes, and state 5 then waits for the player's presses. A fully correct answer
	    // goes to state 2 and a miss to state 3, each a five-frame reaction; state 4 is the drop
	    // once five rounds are won. hitCount counts the slots whose column 1 is marked.
	    int hitCount = 0;
	    switch(boss.state) {
            case 0:chooseAttackSlot();
            break;
            case 1: 
		    drawBoss(canvas);
		// Example with three slots: slotIndex goes 1, 2, 3. At 3 the state becomes 5, and the
		// modulo sets slotIndex back to 0 for the next round.
		slotIndex++;
		if(slotIndex==attackSlots.length) {
		    boss.state=5;
		}else {
		    boss.state=0;
		}
		slotIndex %= attackSlots.length;
            break;
            case 2:  
            	// Presses made during a reaction frame are discarded so they cannot count toward
            	// the next round.
            	input.pressCount=0;
            	frameTick++;
            	drawBoss(canvas);
            	// The reaction plays for five frames (frameTick 1 to 5). On the fifth, enemyCount
            	// drops by one and a new round starts. Once bossHits reaches 5 the state goes to
            	// 4 instead, the drop animation.
            	if(frameTick%5==0) {
            	    enemyCount--;
            	    if (lives!=0) {
			if (bossHits<5) {
			    boss.state=0;
			}else {
			    boss.state=4;
			}
		    }
                }
            	frameTick %= 5;
            break;
            case 3: 
		    input.pressCount=0;
		    frameTick++;
               drawBoss(canvas);
		// After five reaction frames, a miss starts a new round, or leaves for the level select if
		// no lives are left.
		if(frameTick%5==0) {
		if(lives!=0) {
		    boss.state=0;
		}else {
		    screen=5;
		}
		}
		frameTick %= 5;
            break;
            // State 4 only draws; drawBoss advances the drop and changes screen when it ends.
            case 4: 
		    drawBoss(canvas);
            break;
            // Judged only once there is at least one press per slot and a key is waiting.
            // keyPending is cleared so the same presses are judged only once.
            case 5:if(input.pressCount>=attackSlots.length&&input.keyPending) {
               		input.keyPending = false;
                	for (int i = 0; i < attackSlots.length; i++) {
			if (attackSlots[i][1] == 1) {
	                    hitCount++;
			}
                	}
                	// Every slot hit: bossHits goes up by one and the state goes to 2. Any miss
                	// costs one of the player's lives and the state goes to 3.
                	if (hitCount >= attackSlots.length) {
			    bossHits++;
			    boss.state=2;
			}else {
			    lives--;
			    boss.state=3;
			}
		}
            break;
            default:break;
        }
    }
    /**
     * Draws a clipWidth x clipHeight piece of image, starting at srcX, srcY, with its top-left at
     * x, y. The clip limits drawing to the target rectangle, and the image is shifted so the
     * source corner lands on x, y. The clip is then set back to the whole canvas, replacing any
     * clip the caller had. Example: source (25, 0) drawn at (18, 14) places the image at (-7, 14)
     * and shows only x 18 to 42.
     */
    public final void drawImageClipped(Graphics canvas, int x, int y, Image image, int srcX, int srcY, int clipWidth, int clipHeight) {
	// 设置裁剪区域
	canvas.setClip(x, y, clipWidth, clipHeight);
	// 绘制裁剪区域内的图像
	canvas.drawImage(image,x -srcX,y -srcY,Graphics.TOP | Graphics.LEFT);
	// 恢复裁剪区域为整个画布
	canvas.setClip(0,0,width,height);
    }
    /**
     * Marks the stage for the current screen in stageFlags column 0: 1 on its row and 0 on every
     * other row. Screen 3 is row 0 and screen 6 row 1; screens c01 and c03 are rows 2(c-1) and
     * 2(c-1)+1. Screen 5, the level select, puts -1 in row 0 and clears the rest. Other screens
     * change nothing.
     */
    private void markStageSelected() {
	switch (screen) {
        case 3: stageFlags[0][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
		    if (i!=0) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
        case 5: stageFlags[0][0] = -1;
		    for(int i=1;i<stageFlags.length;i++) {
		      stageFlags[i][0] = 0;
		    }
                  break;
        case 6: stageFlags[1][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if (i!=1) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case  201:stageFlags[2][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if (i!=2) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 203: stageFlags[3][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if (i!=3) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 301:stageFlags[4][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if(i!=4) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 303:stageFlags[5][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if (i!=5) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 401:stageFlags[6][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if(i!=6) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 403:stageFlags[7][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if (i!=7) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 501:stageFlags[8][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if(i!=8) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 503:stageFlags[9][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if(i!=9) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 601:stageFlags[10][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if(i!=10) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 603:stageFlags[11][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if(i!=11) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 701:stageFlags[12][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if(i!=12) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    case 703:stageFlags[13][0] = 1;
		    for(int i=0;i<stageFlags.length;i++) {
	            if(i!=13) {
		      stageFlags[i][0] = 0;
			}
		    }
                  break;
	    default:break;
	    }
    }
	// 初始化关卡参数和洞口坐标
	final void initStageLayout() {
		// Builds the layout for the current stage or boss screen. Normal stages set waitFrames and
		// hitFrames and give each actor a new 3x3 grid of {x, bottom y, taken} holes 58 pixels
		// apart. Boss stages build the boss grid and a round of attackSlots. When freshStart is
		// true, it also loads the starting time, lives, enemies and tomatoes; freshStart is not
		// cleared here.
		switch (screen) {
		case 3:
			if (freshStart) {
				    timeLeft = 60;
				    lives = 5;
				    enemyCount = 15;
				    tomatoes = 35;
			}
			// waitFrames (frames a target stays up) and hitFrames (hit animation length)
			// shrink by stage. They are 16/10 on 3, 14/8 on 201, 12/7 on 301, 10/6 on 401, 9/6 on
			// 501, 8/6 on 601 and 8/5 on 701.
			waitFrames = 16;
			hitFrames = 10;
			for (int i = 0; i < actorCount; i++) {
				// Each actor gets a new array, so its taken marks stay separate; the spawn methods
				// read all three grids.
				actors[i].grid = new int[][] {
						{18, 39 ,0}, {76, 39 ,0}, {134, 39 ,0},
						{18, 98 ,0}, {76, 98 ,0}, {134, 98 ,0},
						{18, 155 ,0}, {76, 155 ,0}, {134, 155 ,0}};
			}
		break;
		case 6:
			if (freshStart) {
				    timeLeft = 60;
				    lives = 5;
				    // Boss stages start enemyCount at 5, and updateBoss lowers it once per won
				    // round.
				    enemyCount = 5;
				    tomatoes = 35;
			}
			// The boss uses the same hole positions as the chapter's normal stage.
			boss.grid = new int[][] {
					{18, 39 ,0}, {76, 39 ,0}, {134, 39 ,0}, 
					{18, 98 ,0}, {76, 98 ,0}, {134, 98 ,0}, 
					{18, 155 ,0}, {76, 155 ,0}, {134, 155 ,0}};
			// The round length sets how many holes the boss shows and how many presses updateBoss
			// waits for: 3 for chapters one and two, 4 for three and four, 5 for five to seven.
			attackSlots = new int[][] {{0, 0}, {0, 0}, {0, 0}};
		break;
		case 201:
			waitFrames = 14;
			hitFrames = 8;
			if (freshStart) {
				    timeLeft = 60;
				    lives = 5;
				    enemyCount = 15;
				    tomatoes = 35;
			}
			for (int i = 0; i < actorCount; i++) {
				actors[i].grid = new int[][] {
						{11, 35 ,0}, {69, 35 ,0}, {127, 35 ,0},
						{11, 93 ,0}, {69, 93 ,0}, {127, 93 ,0},
						{11, 151 ,0}, {69, 151 ,0}, {127, 151 ,0}};
			}
		break;
	    case 203:
		if (freshStart) {
		    timeLeft = 60;
		    lives = 5;
		    enemyCount = 5;
		    tomatoes = 35;
		}
		boss.grid = new int[][] {
				{11, 35 ,0}, {69, 35 ,0}, {127, 35 ,0}, 
				{11, 93 ,0}, {69, 93 ,0}, {127, 93 ,0},				
				{11, 151 ,0}, {69, 151 ,0}, {127, 151 ,0}};
		attackSlots = new int[][] {{0, 0}, {0, 0}, {0, 0}};
	    break;
	    case 301:
		waitFrames = 12;
		hitFrames = 7;
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 25;
			    tomatoes = 55;
		}
		for (int i = 0; i < actorCount; i++) {
		    actors[i].grid = new int[][] {
			{15, 38 ,0}, {73, 38 ,0}, {131, 38 ,0},
			{15, 96 ,0}, {73, 96 ,0}, {131, 96 ,0},
			{15, 154 ,0}, {73, 154 ,0}, {131, 154 ,0}};
		}
	    break;
	    case 303:
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 5;
			    tomatoes = 35;
		}
		boss.grid = new int[][] {
			{15, 38 ,0}, {73, 38 ,0}, {131, 38 ,0},
			{15, 96 ,0}, {73, 96 ,0}, {131, 96 ,0},
			{15, 154 ,0}, {73, 154 ,0}, {131, 154 ,0}};
		attackSlots = new int[][] {{0, 0}, {0, 0}, {0, 0}, {0, 0}};
	    break;
	    case 401:
		hitFrames = 6;
		waitFrames = 10;
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 25;
			    tomatoes = 55;
		}
		for (int i = 0; i < actorCount; i++) {
	            actors[i].grid = new int[][] {
			{16, 39 ,0}, {74, 39 ,0}, {132, 39 ,0},
			{16, 97 ,0}, {74, 97 ,0}, {132, 97 ,0},	
			{16, 155 ,0}, {74, 155 ,0}, {132, 155 ,0}};
		}
	    break;
	    case 403:
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 5;
			    tomatoes = 35;
		}
		boss.grid = new int[][] {
			{16, 39 ,0}, {74, 39 ,0}, {132, 39 ,0},
			{16, 97 ,0}, {74, 97 ,0}, {132, 97 ,0},		
			{16, 155 ,0}, {74, 155 ,0}, {132, 155 ,0}};
		attackSlots = new int[][] {{0, 0}, {0, 0}, {0, 0}, {0, 0}};
	    break;
	    case 501:
		hitFrames = 6;
		waitFrames = 9;
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 30;
			    tomatoes = 70;
		}
		for (int i = 0; i < actorCount; i++) {
	            actors[i].grid = new int[][] {
			{16, 39 ,0}, {74, 39 ,0}, {132, 39 ,0},
			{16, 97 ,0}, {74, 97 ,0}, {132, 97 ,0},
			{16, 155 ,0}, {74, 155 ,0}, {132, 155 ,0}};
		}
	    break;
	    case 503:
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 5;
			    tomatoes = 35;
		}
		boss.grid = new int[][] {
			{16, 39 ,0}, {74, 39 ,0}, {132, 39 ,0},
			{16, 97 ,0}, {74, 97 ,0}, {132, 97 ,0}, 
			{16, 155 ,0}, {74, 155 ,0}, {132, 155 ,0}};
		attackSlots = new int[][] {{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
	    break;
	    case 601:
		hitFrames = 6;
		waitFrames = 8;
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 30;
			    tomatoes = 70;
		}
		for (int i = 0; i < actorCount; i++) {
	            actors[i].grid = new int[][] {
			{18, 39 ,0}, {76, 39 ,0}, {134, 39 ,0},
			{18, 97 ,0}, {76, 97 ,0}, {134, 97 ,0},
			{18, 155 ,0}, {76, 155 ,0}, {134, 155 ,0}};
		}
	    break;
	    case 603:
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 5;
			    tomatoes = 35;
		}
		boss.grid = new int[][] {
			{18, 39 ,0}, {76, 39 ,0}, {134, 39 ,0},
			{18, 97 ,0}, {76, 97 ,0}, {134, 97 ,0},
			{18, 155 ,0}, {76, 155 ,0}, {134, 155 ,0}};
		attackSlots = new int[][] {{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
	    break;
	    case 701:
		hitFrames = 5;
		waitFrames = 8;
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 35;
			    tomatoes = 65;
		}
		for (int i = 0; i < actorCount; i++) {
		    actors[i].grid = new int[][] {
			{17, 34 ,0}, {75, 34 ,0}, {133, 34 ,0},
			{17, 93 ,0}, {75, 93 ,0}, {133, 93 ,0},
			{17, 150 ,0}, {75, 150 ,0}, {133, 150 ,0}};
		}
	    break;
	    case 703:
		if (freshStart) {
			    timeLeft = 60;
			    lives = 5;
			    enemyCount = 5;
			    tomatoes = 35;
		}
		boss.grid = new int[][] {
			{17, 34 ,0}, {75, 34 ,0}, {133, 34 ,0},
			{17, 93 ,0}, {75, 93 ,0}, {133, 93 ,0},		
			{17, 150 ,0}, {75, 150 ,0}, {133, 150 ,0}};
		attackSlots = new int[][] {{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
	    break;
	    default:
		    break;
	}
    }
}
