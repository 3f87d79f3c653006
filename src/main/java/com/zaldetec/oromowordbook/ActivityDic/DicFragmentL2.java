/*
 * Overrides only the direction flag; lookUp and getWord then search the Oromo column.
 */
package com.zaldetec.oromowordbook.ActivityDic;

/**
 * Oromo to English: DicFragmentEn's lookup, from the other side of the dictionary.
 */
public class DicFragmentL2 extends DicFragmentEn {

    @Override
    boolean fromEnglish() {
        return false;
    }
}
