/*
 * Maps app events to Facebook event names and builds the parameter Bundle sent with each. Every
 * constant owns a single Bundle, created once when the enum loads. buildBundle fills and returns
 * that same object, so a second call on the same constant overwrites what the first returned, and
 * callers need to use the result before building again. Most builders clear the Bundle first, then
 * write fixed values plus at most one key read from params.
 */
package analytics

import android.os.Bundle
import app.extensions.getEmptyString
import java.util.Currency

enum class FacebookEvent(val bundle: Bundle = Bundle(), val eventName: String) {
    PURCHASE(eventName = "Purchase") {
        override fun buildBundle(params: Map<String, Any>): Bundle {
            // PURCHASE and CUSTOM return the shared Bundle without clearing or filling it, so it
            // holds whatever it already contains.
            return bundle
        }
    },
    CONTACT(eventName = "Contact") {
        override fun buildBundle(params: Map<String, Any>): Bundle {
            bundle.clear()
            // Calling toString on a nullable value gives the text "null" when Phone_Number is
            // absent, so this entry is always written.
            bundle.putString("Phone_Number", params["Phone_Number"].toString())
            return bundle
        }
    },
    COMPLETE_REGISTRATION(eventName = "fb_mobile_complete_registration") {
        override fun buildBundle(params: Map<String, Any>): Bundle {
            bundle.clear()
            bundle.putString("fb_registration_method", "unknown")
            return bundle
        }
    },
    SEARCH(eventName = "fb_mobile_search") {
        override fun buildBundle(params: Map<String, Any>): Bundle {
            bundle.clear()
            bundle.putString("fb_content_type", "unknown")
            bundle.putString("fb_content", "unknown")
            bundle.putString("fb_content_id", "unknown")
            bundle.putString("fb_search_string",params["Search_Term"].toString())
            bundle.putInt("fb_success", 1)
            return bundle
        }
    },
    INITIATE_CHECKOUT(eventName = "fb_mobile_initiated_checkout") {
        override fun buildBundle(params: Map<String, Any>): Bundle {
            bundle.clear()
            bundle.putString("fb_content", "multiple")
            bundle.putString("fb_content_id", "multiple")
            bundle.putString("fb_content_type", "product")
            // A missing count becomes the string "null" and toInt throws NumberFormatException,
            // while a value of 3 or "3" becomes 3.
            bundle.putInt("fb_num_items", params["Number_Of_Serviceable_Items"].toString().toInt())
            bundle.putInt("fb_payment_info_available", 1)
            // currencyCode here is always INR.
            bundle.putString("fb_currency", Currency.getInstance("INR").currencyCode)
            return bundle
        }
    },
    ADD_TO_CART(eventName = "fb_mobile_add_to_cart") {
        override fun buildBundle(params: Map<String, Any>): Bundle {
            bundle.clear()
            bundle.putString("fb_content", params["Product_Name"].toString())
            bundle.putString("fb_content_id", params["Product_Name"].toString())
            bundle.putString("fb_content_type", "product")
            bundle.putString("fb_currency", Currency.getInstance("INR").currencyCode)
            return bundle
        }
    },
    VIEW_CONTENT(eventName = "fb_mobile_content_view") {
        override fun buildBundle(params: Map<String, Any>): Bundle {
            bundle.clear()
            bundle.putString("fb_content_type", "Product")
            bundle.putString("fb_content", "none")
            bundle.putString("fb_content_id", "none")
            bundle.putString("fb_currency", Currency.getInstance("INR").currencyCode)
            return bundle
        }
    },
    CUSTOM(eventName = getEmptyString()) {
        override fun buildBundle(params: Map<String, Any>): Bundle {
            return bundle
        }
    };

    abstract fun buildBundle(params: Map<String, Any>): Bundle
}
