package com.zalratec.btopbase.view;

/**
 * 翻页方向
 */

public enum PageTurnDirection {
    /**
     * 向右
     */
    RIGHT,
    /**
     * 向左
     */
    LEFT
}
