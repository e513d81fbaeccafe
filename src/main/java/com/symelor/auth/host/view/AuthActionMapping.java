package com.symelor.auth.host.view;

import app.modules.navigation.model.AuthDestination;

// Ordinal lookup table used when switching over AuthDestination.
public final class AuthActionMapping {
    /**
     * Indexed by enum ordinal and sized from values(), so every constant has a slot. Unlisted
     * constants stay 0 and reach the switch default.
     */
    public static final int[] $SwitchMap$app$modules$navigation$model$AuthDestination = new int[AuthDestination.values().length];

    static {
        // Case numbers start at 1 so that 0 still means unmapped.
        $SwitchMap$app$modules$navigation$model$AuthDestination[AuthDestination.ON_BOARD_USER.ordinal()] = 1;
        $SwitchMap$app$modules$navigation$model$AuthDestination[AuthDestination.ADD_ADDRESS.ordinal()] = 2;
        $SwitchMap$app$modules$navigation$model$AuthDestination[AuthDestination.REDIRECT.ordinal()] = 3;
        $SwitchMap$app$modules$navigation$model$AuthDestination[AuthDestination.USER_ARRIVAL.ordinal()] = 4;
        $SwitchMap$app$modules$navigation$model$AuthDestination[AuthDestination.SELECT_LOCALE.ordinal()] = 5;
    }
}
