/*
 * Plain holder for one boolean flag, isOpen, written through parser.
 */
package com.yy.config;

public class WeekCardTypeData {

    public boolean isOpen;

    public void parser(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
