/*
 * Helpfulness states of a FAQ question; UNADDRESSED also absorbs unrecognised API values.
 */
package com.symelor.data.faq.model

enum class FaqQuestionStatus {
    UNADDRESSED,
    HELPFUL,
    NOT_HELPFUL
}
