/*
 * Turns each key press into changes on the shared RatGameCanvas by switching first on its screen
 * number and then on the key code. Menus move a selection index with wraparound, and confirm keys
 * set a new screen. Dialog screens turn two-line pages and count finished dialogs in dialogIndex.
 * Play screens compare number keys against stored slots and set success flags, hit counters and
 * item counts. The canvas holds the game state; this class keeps only pressCount, keyPending,
 * counter and dialogIndex, which persist between calls.
 */
import javax.microedition.lcdui.Canvas;

/** ユーザー入力をキー割当したアプリケーションとしての振る舞い */
final public class InputHandler {
	/**
	 * Must be assigned before handleKey runs, because every branch reads state.screen.
	 */
	RatGameCanvas state; /** ゲーム状態を持つキャンバス */
	/** 選択肢画面でキーが押されるとtrueとなる */
	boolean keyPending = false;

	/**
	 * Counts answer presses on boss screens and is used as a one-based index into attackSlots;
	 * handleKey only increments it.
	 */
	int pressCount = 0;
	/** 未クリアのステージ数の集計用 */
	int counter = 0;
	/** セリフ読み込みカウンタ */
	int dialogIndex = 0;


	/**
	 * Screens with no case here, and case 0, ignore the key. Handling is split by screen groups:
	 * 2xx to 7xx reuse the roles of the low screens, for example 201 to 701 share the round logic
	 * of screen 3, and 203 to 703 share the boss logic of screen 6.
	 */
	final void handleKey(int keyCode ) {
			switch (state.screen) {
				case 0:
					return;
				case 1:
					// Only key -6 acts. The loop looks for the stage flagged 1 at an even index
					// and jumps to that stage's opening dialog: 18 for index 0, x03 for later
					// ones. If several flags are 1, the highest matching index wins because later
					// iterations overwrite screen. frameCount is reset even when nothing matched.
					if (keyCode == -6) {
						for ( int i = 0; i < state.stageFlags.length; i++) {
							if ( state.stageFlags[i][0] == 1 ) {
								switch (i) {
									case 0:
										state.screen = 18;
										break;

									case 2:
										state.screen = 203;
										break;

									case 4:
										state.screen = 303;
										break;

									case 6:
										state.screen = 403;
										break;

									case 8:
										state.screen = 503;
										break;

									case 10:
										state.screen = 603;
										break;

									case 12:
										state.screen = 703;
										break;
								}
							}
						}
						state.frameCount = 0;
					} break;


				case 2:
					// menuSelection cycles over 0 to 4: key -1 at 0 gives 4, and key -2 at 4 gives
					// 0.
					if (keyCode == -1) {
						if (state.menuSelection == 0) {
                            state.menuSelection = 4;
                        } else {
                            state.menuSelection--;
                        }
					} else if (keyCode == -2) {
						if (state.menuSelection == 4) {
                            state.menuSelection = 0;
                        } else {
                            state.menuSelection++;
                        }
					} else if (keyCode == -6 || keyCode == -5) {
						// Selection 0 starts a new game, through screen 708 when gameOverCount is
						// at least 1 and screen 4 otherwise, and clears stageIndex and every
						// collected flag.
						if (state.menuSelection == 0) {
							if (state.gameOverCount >= 1) {
								state.screen = 708;
							} else {
								state.screen = 4;
							}
							state.stageIndex = 0;
							for (int i = 0; i < state.collected.length; i++) {
								// The inner bound uses the length of row 0 for every row, so all
								// rows of collected must be that long.
								for (int j = 0; j < state.collected[0].length; j++) {
									state.collected[i][j] = false;
								}
							}
						} else if (state.menuSelection == 1) {
                            state.freshStart = false;
							state.screen = 11;
						} else if (state.menuSelection == 2) {
							state.screen = 15;
						} else if (state.menuSelection == 3) {
							state.screen = 14;
						} else if (state.menuSelection == 4) {
							state.screen = 16;
						}
					}
					break;


				case 3:
				case 201:
				case 301:
				case 401:
				case 501:
				case 601:
				case 701:
					// Key -7 opens the pause menu at screen 12, and the same key is still checked
					// by the code below.
					if (keyCode == -7) {
						state.screen = 12;

					}//PAUSE
					// An actor's own status sits at states[i] for its actor index i, so actor 1 is
					// read at states[1]. Input goes further only when one of the first three
					// actors is in state 2 or 3.
					if (state.actors[0].states[0] == 2 || state.actors[1].states[1] == 2 || state.actors[2].states[2] == 2 || state.actors[0].states[0] == 3 || state.actors[1].states[1] == 3 || state.actors[2].states[2] == 3) {
						if (keyCode == Canvas.KEY_NUM0 ) {
							// 0キー: ブリックがあれば状態2の要素を状態3にする
							for (int i = 0; i < state.actorCount; i++) {
								// Every actor in state 2 becomes state 3 while a brick remains,
								// and its hit counter is set from rowIndex: 2 for rows 1 and 4,
								// and 3 for rows 2 and 5. Other rows keep their counter.
								if ( state.actors[i].states[i] == 2 ) {
									if ( state.brickCount > 0 ) {
										state.actors[i].states[i] = 3;
										if ( state.actors[i].rowIndex == 1 || state.actors[i].rowIndex == 4 ) {
											state.hitCounters[i] = 2;
										} else if ( state.actors[i].rowIndex == 2 || state.actors[i].rowIndex == 5 ) {
											state.hitCounters[i] = 3;
										}
									}
								}
							}
							// One brick is spent per press, however many actors changed, as long
							// as the count is above zero.
							if ( state.brickCount > 0 ) {
								state.brickCount--;
							}
						} else {
							// Any other key spends one tomato first. The check below runs only if
							// tomatoes are still left afterwards, so with exactly one tomato the
							// press uses it up and nothing is matched.
							if ( state.tomatoes > 0) {
								state.tomatoes--;
							}
							// 数字キー1〜9: 選ばれた番号と一致すれば成功、違えば押した番号を記録
							for (int i = 0; i < state.actorCount; i++) {
								if ( state.actors[i].states[i] == 2 || state.actors[i].states[i] == 3 ) {
									// The actor's picked slot selects a grid row, and column 2 of
									// that row must be 1 for the slot to take answers.
									if ( state.actors[i].grid[state.pickedSlots[i]][2] == 1 ) {
										if ( state.tomatoes > 0 ) {
											// Slot n, from 0 to 8, expects KEY_NUM of n + 1. A
											// correct key sets the actor to state 3 and adds one
											// hit. A wrong digit stores its zero-based number in
											// hitFlags[i][0] and sets hitFlags[i][1] to 1. For
											// example, slot 0 with key 4 stores 3. The KEY_NUM
											// constants are consecutive character codes, so j -
											// KEY_NUM1 gives that number.
											switch (state.pickedSlots[i]) {
												case 0:
													if (keyCode == Canvas.KEY_NUM1) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														// The loop starts at KEY_NUM2 because key 1 is the
														// right answer here. Non-digit keys match no j and
														// leave hitFlags as it was.
														for (int j = Canvas.KEY_NUM2; j <= Canvas.KEY_NUM9; j++) {
															if ( keyCode == j) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
												case 1:
													if (keyCode == Canvas.KEY_NUM2) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														// The right key is skipped inside the loop, so only
														// the wrong digits from 1 to 9 are recorded.
														for (int j = Canvas.KEY_NUM1; j <= Canvas.KEY_NUM9; j++) {
															if ( j != Canvas.KEY_NUM2 && keyCode == j) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
												case 2:
													if (keyCode == Canvas.KEY_NUM3) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														for (int j = Canvas.KEY_NUM1; j <= Canvas.KEY_NUM9; j++) {
															if ( j != Canvas.KEY_NUM3 && keyCode == j) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
												case 3:
													if (keyCode == Canvas.KEY_NUM4) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														for (int j = Canvas.KEY_NUM1; j <= Canvas.KEY_NUM9; j++) {
															if ( j != Canvas.KEY_NUM4 && keyCode == j) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
												case 4:
													if (keyCode == Canvas.KEY_NUM5) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														for (int j = Canvas.KEY_NUM1; j <= Canvas.KEY_NUM9; j++) {
															if ( j != Canvas.KEY_NUM5 && keyCode == j) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
												case 5:
													if (keyCode == Canvas.KEY_NUM6) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														for (int j = Canvas.KEY_NUM1; j <= Canvas.KEY_NUM9; j++) {
															if ( j != Canvas.KEY_NUM6 && keyCode == j) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
												case 6:
													if (keyCode == Canvas.KEY_NUM7) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														for (int j = Canvas.KEY_NUM1; j <= Canvas.KEY_NUM9; j++) {
															if ( j != Canvas.KEY_NUM7 && keyCode == j) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
												case 7:
													if (keyCode == Canvas.KEY_NUM8) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														for (int j = Canvas.KEY_NUM1; j <= Canvas.KEY_NUM9; j++) {
															if ( j != Canvas.KEY_NUM8 && keyCode == j) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
												case 8:
													if (keyCode == Canvas.KEY_NUM9) {
														state.actors[i].states[i] = 3;
														state.hitCounters[i] += 1;
													} else {
														// The loop stops before KEY_NUM9 because key 9 is
														// the right answer for slot 8.
														for (int j = Canvas.KEY_NUM1; j < Canvas.KEY_NUM9; j++) {
															if ( keyCode == j ) {
																state.hitFlags[i][0] = j - Canvas.KEY_NUM1;
																state.hitFlags[i][1] = 1;
															}
														}
													}
													break;
											}
										}
									}
								}
							}
						}
					}
					break;


				case 4:
					// Confirming moves to stage select at screen 5 and resets the dialog page
					// state there.
					if (keyCode == -6 || keyCode == -5) {
						state.screen = 5;
						state.lineTotal = 0;
						state.dialogPending = true;
						state.pageIndex = 0;

					} else if (keyCode == -1) {
						// pageIndex flips between 0 and 1 with either key: -1 at 0 gives 1, and -2
						// at 1 gives 0.
						if (state.pageIndex == 0) {
                            state.pageIndex = 1;
                        } else {
                            state.pageIndex--;
                        }

					} else if (keyCode == -2) {
						if (state.pageIndex == 1) {
                            state.pageIndex = 0;
                        } else {
                            state.pageIndex++;
                        }
					}
					break;
				case 5:
					// stageIndex moves without wrapping: key -1 raises it up to unlockedLevel, and
					// key -2 lowers it down to 0.
					if (keyCode == -1) {
						if (state.stageIndex == state.unlockedLevel) {
                            state.stageIndex = state.unlockedLevel;
                        } else {
                            state.stageIndex++;
                        }
					} else if (keyCode == -2) {
						if (state.stageIndex == 0) {
                            state.stageIndex = 0;
                        } else {
                            state.stageIndex--;
                        }
					}
					if (keyCode == -6 || keyCode == -5) {
						// Stage 0 opens dialog 17, and stages 1 to 6 open dialogs 204 to 704. A
						// higher index leaves the screen as it was, and stageIndex is still
						// cleared.
						if (state.stageIndex == 0) {
							state.screen = 17;

						} else if (state.stageIndex == 1) {
							state.screen = 204;

						} else if (state.stageIndex == 2) {
							state.screen = 304;

						} else if (state.stageIndex == 3) {
							state.screen = 404;

						} else if (state.stageIndex == 4) {
							state.screen = 504;

						} else if (state.stageIndex == 5) {
							state.screen = 604;

						} else if (state.stageIndex == 6) {
							state.screen = 704;
						}
						state.stageIndex = 0;
					} else if (keyCode == -7) {
						state.screen = 12;
					}
					break;


				case 6:
				case 203:
				case 303:
				case 403:
				case 503:
				case 603:
				case 703:
					//PAUSE
					if (keyCode == -7) {
						state.screen = 12;
					}
					// Answers are taken only while boss.state is 5. '0' with a memory card
					// in stock sets it to 2, a won round, and counts a boss hit instead of answering.
					if (state.boss.state == 5) {
						if (keyCode == Canvas.KEY_NUM0 ) {
							if (state.memoryCardCount > 0) {
								state.boss.state = 2;
								state.bossHits++;
								state.memoryCardCount--;
							}
						} else if (keyCode != -7 && keyCode != -10 && keyCode != -50) {
							pressCount++;
							keyPending = true;
							if ( pressCount <= state.attackSlots.length ) {
								// 押した数字キーが表の番号と一致すれば成功フラグを立てる
								for (int i = 0; i < state.attackSlots.length; i++) {
									// A slot value n matches KEY_NUM of n + 1. A match sets column
									// 1 of that row to 1, and a miss leaves the row unchanged.
									switch (state.attackSlots[pressCount - 1][0]) {
										case 0:
											if (keyCode == Canvas.KEY_NUM1) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
										case 1:
											if (keyCode == Canvas.KEY_NUM2) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
										case 2:
											if (keyCode == Canvas.KEY_NUM3) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
										case 3:
											if (keyCode == Canvas.KEY_NUM4) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
										case 4:
											if (keyCode == Canvas.KEY_NUM5) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
										case 5:
											if (keyCode == Canvas.KEY_NUM6) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
										case 6:
											if (keyCode == Canvas.KEY_NUM7) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
										case 7:
											if (keyCode == Canvas.KEY_NUM8) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
										case 8:
											if (keyCode == Canvas.KEY_NUM9) {
												state.attackSlots[pressCount - 1][1] = 1;
											}
											break;
									}
								}
							}
						}
					}
					break;


				case 7:
				case 207:
				case 307:
				case 407:
				case 507:
				case 607:
				case 707:
					// Confirming from these screens returns to stage select.
					if (keyCode == -6 || keyCode == -5) {
						state.screen = 5;
					}
					break;

				case 12:
					//PAUSEMENU
					if (keyCode == -1) {
						if (state.pauseSelection == 0) {
                            state.pauseSelection = 3;
                        } else if (state.stageFlags[0][0] == -1 ){
							if (state.pauseSelection == 2) {
                                state.pauseSelection = state.pauseSelection - 2;
                            } else {
                                state.pauseSelection--;
                            }
						} else {
							state.pauseSelection--;
						}
					} else if (keyCode == -2) {
						if (state.pauseSelection == 3) {
                            state.pauseSelection = 0;
                        } else if (state.stageFlags[0][0] == -1 ){
							if (state.pauseSelection == 0) {
                                state.pauseSelection = state.pauseSelection + 2;
                            } else {
                                state.pauseSelection++;
                            }
						} else {
							state.pauseSelection++;
						}
					} else if (keyCode == -6 || keyCode == -5) {
						// Resume jumps to the screen of the stage flagged 1: index 0 goes to 3 and
						// index 1 to 6, then even indexes go to the x01 round screens and odd ones
						// to the x03 boss screens. When stageFlags[0][0] is -1, each loop pass
						// forces stage select at screen 5 instead.
						if (state.pauseSelection == 0) {
							for ( int i = 0; i < state.stageFlags.length; i++) {
								if ( state.stageFlags[i][0] == 1 ) {
									switch (i) {
										case 0:
											state.screen = 3;
											break;
										case 1:
											state.screen = 6;
											break;
										case 2:
											state.screen = 201;
											break;
										case 3:
											state.screen = 203;
											break;
										case 4:
											state.screen = 301;
											break;
										case 5:
											state.screen = 303;
											break;
										case 6:
											state.screen = 401;
											break;
										case 7:
											state.screen = 403;
											break;
										case 8:
											state.screen = 501;
											break;
										case 9:
											state.screen = 503;
											break;
										case 10:
											state.screen = 601;
											break;
										case 11:
											state.screen = 603;
											break;
										case 12:
											state.screen = 701;
											break;
										case 13:
											state.screen = 703;
											break;
									}
								}
								if ( state.stageFlags[0][0] == -1 ) {
									state.screen = 5;
								}
							}
						} else if (state.pauseSelection == 1) {
							// Option 1 opens screen 13 only while some stage is flagged 1.
							// Otherwise the screen stays 12.
							for ( int i = 0; i < state.stageFlags.length; i++) {
								if ( state.stageFlags[i][0] == 1 ) {
									state.screen = 13;
								}
							}
						} else if (state.pauseSelection == 2) {
							state.screen = 14;
						} else if (state.pauseSelection == 3) {
							state.screen = 2;
						}
						// Every confirm resets the selection, so the menu reopens on option 0.
						state.pauseSelection = 0;
					} else if (keyCode == -7 || keyCode == -11) {
						for ( int i = 0; i < state.stageFlags.length; i++) {
							if ( state.stageFlags[i][0] == 1 ) {
								switch (i) {
									case 0:
										state.screen = 3;
										break;
									case 1:
										state.screen = 6;
										break;
									case 2:
										state.screen = 201;
										break;
									case 3:
										state.screen = 203;
										break;
									case 4:
										state.screen = 301;
										break;
									case 5:
										state.screen = 303;
										break;
									case 6:
										state.screen = 401;
										break;
									case 7:
										state.screen = 403;
										break;
									case 8:
										state.screen = 501;
										break;
									case 9:
										state.screen = 503;
										break;
									case 10:
										state.screen = 601;
										break;
									case 11:
										state.screen = 603;
										break;
									case 12:
										state.screen = 701;
										break;
									case 13:
										state.screen = 703;
										break;
								}
							}
							if ( state.stageFlags[0][0] == -1 ) {
								state.screen = 5;
							}
						}
					}
					break;

				case 13:
					// Key -7 returns to the flagged stage's screen. With no stage flagged 1 the
					// screen stays 13, since there is no fallback to 5 here.
					if ( keyCode == -7) {
						for (int i = 0; i < state.stageFlags.length ; i++) {
							if ( state.stageFlags[i][0] == 1 ) {
								switch (i) {
									case 0:
										state.screen = 3;
										break;
									case 1:
										state.screen = 6;
										break;
									case 2:
										state.screen = 201;
										break;
									case 3:
										state.screen = 203;
										break;
									case 4:
										state.screen = 301;
										break;
									case 5:
										state.screen = 303;
										break;
									case 6:
										state.screen = 401;
										break;
									case 7:
										state.screen = 403;
										break;
									case 8:
										state.screen = 501;
										break;
									case 9:
										state.screen = 503;
										break;
									case 10:
										state.screen = 601;
										break;
									case 11:
										state.screen = 603;
										break;
									case 12:
										state.screen = 701;
										break;
									case 13:
										state.screen = 703;
										break;
								}
							}
						}
					}
					break;

				case 14:
					// Leaving the manual counts stages flagged 0. When that count is 14 the game
					// goes to the title screen 2; otherwise it resumes the flagged stage. counter
					// is zeroed on both paths so the next exit counts from scratch.
					if (keyCode == -7 || keyCode == -5) {
						if (state.stageFlags[0][0] != -1 ) {
							for (int i = 0; i < state.stageFlags.length; i++) {
								if (state.stageFlags[i][0] == 0) {
									counter++;
								}
							}
							if (counter == 14) {
								state.screen = 2;
								counter = 0;
							} else {
								//飛び先となるステージがあるか判定
								counter = 0;//reset
								for (int i = 0; i < state.stageFlags.length; i++) {
									if (state.stageFlags[i][0] == 1) {
										switch (i) {
											case 0:
												state.screen = 3;
												break;
											case 1:
												state.screen = 6;
												break;
											case 2:
												state.screen = 201;
												break;
											case 3:
												state.screen = 203;
												break;
											case 4:
												state.screen = 301;
												break;
											case 5:
												state.screen = 303;
												break;
											case 6:
												state.screen = 401;
												break;
											case 7:
												state.screen = 403;
												break;
											case 8:
												state.screen = 501;
												break;
											case 9:
												state.screen = 503;
												break;
											case 10:
												state.screen = 601;
												break;
											case 11:
												state.screen = 603;
												break;
											case 12:
												state.screen = 701;
												break;
											case 13:
												state.screen = 703;
												break;
										}
									}
								}
							}
						} else {
							state.screen = 5;
						}
						// Page state is cleared on exit so the manual reopens at page 0 with its
						// text reloaded.
						state.manualLineCount = 0;
						state.manualPage = 0;//ページ初期化
						state.dialogPending = true;

					} else if (keyCode == -1) {
						if (state.manualPage == 0) {
							// The last page index is the line count divided by 8 and rounded up,
							// minus one: 16 lines give 1, and 17 lines give 2. Key -1 on page 0
							// wraps to that page.
							state.manualPage = (state.manualLineCount % 8 == 0 ?
                                state.manualLineCount / 8 - 1 : state.manualLineCount / 8);//余りがでればそこまでのページ数に+1
                        } else {
                            state.manualPage--;
                        }
					} else if (keyCode == -2) {
						// Key -2 on the last page, worked out as above, wraps back to page 0.
						if (state.manualPage == (state.manualLineCount % 8 == 0 ?
								state.manualLineCount / 8 - 1 : state.manualLineCount / 8)) {
                            state.manualPage = 0;
                        } else {
                            state.manualPage++;
                        }
					}
					break;


				case 15:
					System.out.println("ffff"+keyCode);
					// The cursor wraps over rows 0 to 3 and columns 0 to 4. Each move clears
					// lineTotal and marks the item dialog as pending.
					if (keyCode == -1) {
						state.lineTotal = 0;
						state.itemDialogPending = true;
						if (state.selectedRow == 0) {
                            state.selectedRow = 3;
                        } else {
                            state.selectedRow--;
                        }
					} else if (keyCode == -2) {
						state.lineTotal = 0;
						state.itemDialogPending = true;
						if (state.selectedRow == 3) {
                            state.selectedRow = 0;
                        } else {
                            state.selectedRow++;
                        }
					} else if (keyCode == -3) {
						state.lineTotal = 0;
						state.itemDialogPending = true;
						if (state.selectedColumn == 0) {
                            state.selectedColumn = 4;
                        } else {
                            state.selectedColumn--;
                        }
					} else if (keyCode == -4) {
						state.lineTotal = 0;
						state.itemDialogPending = true;
						if (state.selectedColumn == 4) {
                            state.selectedColumn = 0;
                        } else {
                            state.selectedColumn++;
                        }
					} else if (keyCode == -7 || keyCode == -11) {
						// Leaving returns to the title screen, with the item dialog state reset
						// the same way as a move.
						state.lineTotal = 0;
						state.itemDialogPending = true;
						state.screen = 2;
					}
					break;


				case 20:
				case 206:
				case 306:
				case 406:
				case 506:
				case 606:
				case 706:
					if (keyCode == -6 || keyCode == -5) {
						state.screen = 5;
					}
					break;

				case 111:
					// Key -6 returns to the title screen and marks the story as pending. The other
					// keys flip pageIndex between 0 and 1.
					if (keyCode == -6) {
						state.screen = 2;
						state.storyPending = true;
					} else if (keyCode == -1) {
						if (state.pageIndex == 0) {
							state.pageIndex = 1;
						} else {
							state.pageIndex--;
						}
					} else if (keyCode == -2) {
						if (state.pageIndex == 1) {
							state.pageIndex = 0;
						} else {
							state.pageIndex++;
						}
					}
					break;

				case 17:
					if ( keyCode == -6 || keyCode == -5) {
						// Two lines per page, so the page count is lineTotal / 2 rounded up: 5
						// lines give 3 pages. After the last page, dialogIndex counts one finished
						// dialog. After dialogCount dialogs, play moves to screen 3.
						state.pageIndex++;
						if (state.pageIndex == (state.lineTotal % 2 == 0 ?
                                state.lineTotal / 2 : state.lineTotal / 2 + 1)) {//行数の半分(切り上げ)のページを読み終えた場合
							state.dialogPending = true;
							state.pageIndex = 0;
							state.lineTotal = 0;
							// dialogIndex is reset both on finishing and on skipping, so the next dialog
							// sequence starts from 0.
							dialogIndex++;
							if (dialogIndex == state.dialogCount) {
								state.screen = 3;
								state.lineTotal = 0;
								state.pageIndex = 0;
								dialogIndex = 0;
                            }
                        }
					} else if ( keyCode == -7) {
						state.pageIndex = 0;
						state.lineTotal = 0;
						state.dialogPending = true;
						dialogIndex = 0;
						state.screen = 3;
					}
					break;
				case 18:
					if ( keyCode == -6 || keyCode == -5) {
						// The page count uses the same rounding as screen 17, but a finished
						// dialog sets secondDialogPending. After dialogCount dialogs, play moves
						// to the boss screen 6.
						state.pageIndex++;
						if (state.pageIndex == (state.lineTotal % 2 == 0 ?
                                state.lineTotal / 2 : state.lineTotal / 2 + 1)) {//行数の半分(切り上げ)のページを読み終えた場合
							state.pageIndex = 0;
							state.lineTotal = 0;
							state.secondDialogPending = true;
							dialogIndex++;
							if (dialogIndex == state.dialogCount) {
								dialogIndex = 0;
								state.lineTotal = 0;
								state.screen = 6;
                            }
                        }
					} else if ( keyCode == -7) {
						state.pageIndex = 0;
						dialogIndex = 0;
						state.lineTotal = 0;
						state.screen = 6;
					}
					break;
				case 204:
				case 304:
				case 404:
				case 504:
				case 604:
				case 704:
				case 705:
					if (keyCode == -6 || keyCode == -5) {
						state.pageIndex++;
						// When a dialog ends, 705 marks dialogPending and the other screens mark
						// secondDialogPending. After the last dialog, each x04 screen leads to its
						// x01 round screen and 705 leads to 111.
						if (state.pageIndex == (state.lineTotal % 2 == 0 ?
								state.lineTotal / 2 : state.lineTotal / 2 + 1)) {//行数の半分(切り上げ)のページを読み終えた場合
							state.pageIndex = 0;
							state.lineTotal = 0;
                            if (state.screen == 705) {
                                state.dialogPending = true;
                            } else {
                                state.secondDialogPending = true;
                            }
							dialogIndex++;
							if (dialogIndex == state.dialogCount) {
								dialogIndex = 0;
								state.lineTotal = 0;
								if (state.screen == 204) {
                                    state.screen = 201;
                                } else if (state.screen == 304) {
                                    state.screen = 301;
                                } else if (state.screen == 404) {
                                    state.screen = 401;
                                } else if (state.screen == 504) {
                                    state.screen = 501;
                                } else if (state.screen == 604) {
									state.screen = 601;
                                } else if (state.screen == 704) {
									state.screen = 701;
                                } else if (state.screen == 705) {
									state.screen = 111;
                                }
							}
                        }
					} else if (keyCode == -7) {
						// The skip key clears the page state and uses the same screen mapping as a
						// finished sequence.
						state.pageIndex = 0;
						dialogIndex = 0;
						state.lineTotal = 0;
						if (state.screen == 204) {
                            state.screen = 201;
                        } else if (state.screen == 304) {
                            state.screen = 301;
                        } else if (state.screen == 404) {
                            state.screen = 401;
                        } else if (state.screen == 504) {
                            state.screen = 501;
                        } else if (state.screen == 604) {
							state.screen = 601;
                        } else if (state.screen == 704) {
							state.screen = 701;
                        } else if (state.screen == 705) {
							state.screen = 111;
                        }
					}
					break;
				case 19:
				case 205:
				case 305:
				case 405:
				case 505:
				case 605:
					if (keyCode == -6 || keyCode == -5) {
						state.pageIndex++;
						// Pages are counted as for screen 17, and the last dialog returns to stage
						// select at screen 5.
						if (state.pageIndex == (state.lineTotal % 2 == 0 ?
								state.lineTotal / 2 : state.lineTotal / 2 + 1)) {//行数の半分(切り上げ)のページを読み終えた場合
							state.pageIndex = 0;
							state.lineTotal = 0;
							state.dialogPending = true;
							dialogIndex++;
							if (dialogIndex == state.dialogCount) {
								dialogIndex = 0;
								state.lineTotal = 0;
								state.screen = 5;
							}
                        }
					} else if (keyCode == -7) {
						state.pageIndex = 0;
						dialogIndex = 0;
						state.lineTotal = 0;
						state.screen = 5;
					}
					break;

				case 708:
					// Confirming goes on to screen 4. Keys -7 and -11 return to the title screen.
					if (keyCode == -6 || keyCode == -5) {
						state.screen = 4;
					} else if (keyCode == -7 || keyCode == -11) {
						state.screen = 2;
					}
					break;

			}
	}


	/**
	 * Zeroes counter only while the screen is 17, 18 or one of 204 to 704. Other screens leave it
	 * unchanged.
	 */
	final void resetCounter(int keyCode) {
		switch (state.screen) {
			case 17:
			case 18:
			case 204:
			case 304:
			case 404:
			case 504:
			case 604:
			case 704:
				counter = 0;
				break;
		}
	}
}
