/*
 * Section-title model holding a title, action text, a visibility flag, an interaction type and a
 * payload of any type. All of them can be read from outside, and they are compared field by field.
 */
package com.symelor.data.store.model2

class StoreDetailTitleAction {
    var title: Int = 0
        private set

    var actionVisibility: Boolean = false
        private set

    var actionText: Int = 0
        private set

    var interactionType: Int = 0
        private set

    var data: Any? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreDetailTitleAction) return false
        return title == other.title &&
            actionVisibility == other.actionVisibility &&
            actionText == other.actionText &&
            interactionType == other.interactionType &&
            data == other.data
    }

    override fun hashCode(): Int {
        // With title 2, the action visible and every other field 0 or null, the steps give 63,
        // 1953, 60543 and finally 1876833; data adds its own hashCode.
        var result = title
        result = result * 31 + (if (actionVisibility) 1 else 0)
        result = result * 31 + actionText
        result = result * 31 + interactionType
        return result * 31 + (data?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "StoreDetailTitleAction(title=$title, actionVisibility=$actionVisibility, actionText=$actionText, interactionType=$interactionType, data=$data)"
}
