/*
 * Plain holder for one int setting, written through pase.
 */
package com.yy.config;

public class CloseLoopTypeData {

    public int sendGiftClosedLoop;

    public void pase(int sendGiftClosedLoop) {
        this.sendGiftClosedLoop = sendGiftClosedLoop;
    }
}
