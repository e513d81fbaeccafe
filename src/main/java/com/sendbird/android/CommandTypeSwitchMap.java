/*
 * Builds two lookup tables that turn a CommandType constant's ordinal into a small int case
 * number, so a switch over command types can branch on an int. Both tables are filled once in the
 * static initializer and cover the same thirteen constants. They differ only in the numbers given
 * to READ, DLVR, SYEV, DELM and MTHD.
 */
package com.sendbird.android;

/**
 * Maps each {@link CommandType} ordinal to the case index used by switches over command types.
 */
public final class CommandTypeSwitchMap {
    /**
     * Sized by CommandType.values().length so every ordinal is a valid index; a constant not
     * assigned below keeps the default 0, which matches none of the cases 1 to 13.
     */
    public static final int[] $SwitchMap$com$sendbird$android$CommandType = new int[CommandType.values().length];
    /**
     * Has no initializer, so the static block must assign it exactly once before filling it.
     */
    public static final int[] $SwitchMap$com$sendbird$android$CommandType$;

    static {
        // MESG gets 1 and each following line one more, ending with MTHD at 13.
        $SwitchMap$com$sendbird$android$CommandType[CommandType.MESG.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.FILE.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.BRDM.ordinal()] = 3;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.ADMM.ordinal()] = 4;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.MEDI.ordinal()] = 5;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.FEDI.ordinal()] = 6;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.AEDI.ordinal()] = 7;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.MRCT.ordinal()] = 8;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.READ.ordinal()] = 9;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.DLVR.ordinal()] = 10;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.SYEV.ordinal()] = 11;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.DELM.ordinal()] = 12;
        $SwitchMap$com$sendbird$android$CommandType[CommandType.MTHD.ordinal()] = 13;
        $SwitchMap$com$sendbird$android$CommandType$ = new int[CommandType.values().length];
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.MESG.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.FILE.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.BRDM.ordinal()] = 3;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.ADMM.ordinal()] = 4;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.MEDI.ordinal()] = 5;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.FEDI.ordinal()] = 6;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.AEDI.ordinal()] = 7;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.MRCT.ordinal()] = 8;
        // From here the second table departs from the first: SYEV, DELM and MTHD take 9 to 11, and
        // READ and DLVR move to 12 and 13. READ therefore reads 9 in the first table but 12 in
        // this one.
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.SYEV.ordinal()] = 9;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.DELM.ordinal()] = 10;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.MTHD.ordinal()] = 11;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.READ.ordinal()] = 12;
        $SwitchMap$com$sendbird$android$CommandType$[CommandType.DLVR.ordinal()] = 13;
    }
}
