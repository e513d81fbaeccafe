/*
 * Holds an optional title and subtitle with value-based equality, so instances with equal fields
 * compare and hash alike. Both setters are private to the class.
 */
package app.checkout.model

import java.io.Serializable

class OfferUiModel : OfferConverter, Serializable {

    var title: String? = null
        private set

    var subtitle: CharSequence? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferUiModel) return false
        return subtitle == other.subtitle &&
                title == other.title
    }

    override fun hashCode(): Int {
        // The hash is 31 times the title hash plus the subtitle hash, with null counting as 0,
        // using the same fields equals compares.
        return 31 * (title?.hashCode() ?: 0) + (subtitle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CheckOutOffOfferUiModel(title=$title, subtitle=$subtitle)"
    }
}
