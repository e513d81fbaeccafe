/*
 * Gives five EntryPoint constants the case numbers 1 to 5, indexed by ordinal, so a switch can
 * look up a value with entryPoint.ordinal(). Any constant not assigned here keeps 0, the default
 * for an int array.
 */
package com.symelor.auth.host.view;

import app.nav.auth.EntryPoint;

// Ordinal lookup table used when switching over EntryPoint.
public final class AuthActionMapping {
    public static final int[] $SwitchMap$app$nav$auth$EntryPoint = new int[EntryPoint.values().length];

    static {
        $SwitchMap$app$nav$auth$EntryPoint[EntryPoint.ON_BOARD_USER.ordinal()] = 1;
        $SwitchMap$app$nav$auth$EntryPoint[EntryPoint.ADD_ADDRESS.ordinal()] = 2;
        $SwitchMap$app$nav$auth$EntryPoint[EntryPoint.REDIRECT.ordinal()] = 3;
        $SwitchMap$app$nav$auth$EntryPoint[EntryPoint.USER_ARRIVAL.ordinal()] = 4;
        $SwitchMap$app$nav$auth$EntryPoint[EntryPoint.SELECT_LOCALE.ordinal()] = 5;
    }
}
