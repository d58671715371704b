/*
 * Plain holder for one int flag, isOpen, written through parser.
 */
package com.yy.config;

public class IsShowDiamondTypeData {

    public int isOpen;

    public void parser(int isOpen) {
        this.isOpen = isOpen;
    }
}
