/**
 * Holds one actor's grid, per-slot state values, row kind and position.
 */
public final class Board {

    int grid[][];
    /** 要素ごとの状態値 */
    public int states[] = {0, 0, 0, 0, 0};
    public int state = 0;
    /** 種別を表す値 */
    int rowIndex;
    int x;
    int y;
}
