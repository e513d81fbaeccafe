/*
 * Radio-group view for picking an address label: Home, Work, or a typed Other label. Choosing
 * Other hides the three radio buttons and shows a text field with the keyboard. The cancel label
 * checks Home, which brings the buttons back. setLabel and getLabel convert between the checked
 * state and the label string.
 */
package com.symelor.sharedui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import app.extensions.getEmptyString
import app.modules.sharedui.R
import app.ui.util.getString as getTrimmedText
import app.ui.util.showKeyboard
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

class AddressLabelView : RadioGroup {

    /**
     * Each view is looked up on every access, so none can be used before the constructor inflates
     * the layout.
     */
    private val rbHome: RadioButton get() = findViewById(R.id.rbHome)
    private val rbWork: RadioButton get() = findViewById(R.id.rbWork)
    private val rbOther: RadioButton get() = findViewById(R.id.rbOther)
    private val clOthers: View get() = findViewById(R.id.clOthers)
    private val etOthers: EditText get() = findViewById(R.id.etOthers)
    private val tvCancel: TextView get() = findViewById(R.id.tvCancel)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    private fun initListeners() {
        // This listener handles user taps and setLabel alike, so restoring an Other label also
        // opens the text field.
        setOnCheckedChangeListener { _, id ->
            val isOthersSelected = id == rbOther.id
            clOthers.visibility = if (isOthersSelected) View.VISIBLE else View.GONE
            rbOther.visibility = if (isOthersSelected) View.GONE else View.VISIBLE
            rbHome.visibility = if (isOthersSelected) View.GONE else View.VISIBLE
            rbWork.visibility = if (isOthersSelected) View.GONE else View.VISIBLE
            if (isOthersSelected) {
                etOthers.requestFocus()
                // Posted to the field's queue so the keyboard is shown after this change of focus
                // and visibility.
                etOthers.post {
                    etOthers.showKeyboard()
                }
            }
        }
    }

    private fun configureLayout() {
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        tvCancel.setOnClickListener {
            rbHome.isChecked = true
        }
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_address_label, this, true)
        configureLayout()
        initListeners()
    }

    fun setLabel(label: String) {
        // Any string other than exactly Home or Work selects Other and fills the text field with
        // it.
        when (label) {
            "Home" -> rbHome.isChecked = true
            "Work" -> rbWork.isChecked = true
            else -> {
                rbOther.isChecked = true
                etOthers.setText(label)
            }
        }
    }

    fun getLabel(): String {
        return when (checkedRadioButtonId) {
            rbHome.id -> "Home"
            rbWork.id -> "Work"
            // Other returns the field's text as read by the imported getString helper.
            rbOther.id -> etOthers.getTrimmedText()
            else -> getEmptyString()
        }
    }
}
