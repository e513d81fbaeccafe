/*
 * Maps HelpfulnessRating ordinals to case numbers, NOT_HELPFUL to 1 and HELPFUL to 2; any other
 * constant reads 0, the default for an int array.
 */
package com.symelor.data.faq.model;

// Ordinal lookup table used when switching over HelpfulnessRating.
public final class ReviewHelpfulnessSwitchMap {
    public static final int[] $SwitchMap$com$symelor$data$faq$local$model$HelpfulnessRating = new int[HelpfulnessRating.values().length];

    static {
        $SwitchMap$com$symelor$data$faq$local$model$HelpfulnessRating[HelpfulnessRating.NOT_HELPFUL.ordinal()] = 1;
        $SwitchMap$com$symelor$data$faq$local$model$HelpfulnessRating[HelpfulnessRating.HELPFUL.ordinal()] = 2;
    }
}
